// Stand-in for Minecraft: player, a type only.
package net.minecraft;

public class class_1657 {
}
