// Stand-in for Minecraft: world access, a type only.
package net.minecraft;

public interface class_1936 {
}
