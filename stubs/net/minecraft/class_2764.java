// Stand-in for Minecraft: piston type.
package net.minecraft;

public enum class_2764 {
    field_12637, field_12634
}
