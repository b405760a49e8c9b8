// Stand-in for Minecraft: piston behaviour: normal, destroy, block, push only.
package net.minecraft;

public enum class_3619 {
    /**
     * The game also has an ignore value, placed before push only.
     */
    field_15974, field_15971, field_15972, field_15970
}
