// Stand-in for Minecraft: sounds.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15134 = new class_3414();
    public static final class_3414 field_15228 = new class_3414();
}
