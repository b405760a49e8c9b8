// Stand-in for Minecraft: sound.
package net.minecraft;

public class class_3414 {
}
