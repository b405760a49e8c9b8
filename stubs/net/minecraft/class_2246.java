// Stand-in for Minecraft: the blocks that the mod and the stand-in use.
package net.minecraft;

import static net.minecraft.class_3619.*;

import net.minecraft.class_4970.class_2251;

public class class_2246 {
    public static final class_2248 field_10124 = block(field_15974, false);
    public static final class_2248 field_10540 = block(field_15972, false);
    public static final class_2248 field_10316 = new class_2423(new class_2251(field_15972, false));
    public static final class_2248 field_10008 = new class_2667(new class_2251(field_15972, true));
    public static final class_2248 field_10560 = new class_2665(false, new class_2251(field_15974, false));
    public static final class_2248 field_10615 = new class_2665(true, new class_2251(field_15974, false));
    public static final class_2248 field_10027 = block(field_15972, true);
    public static final class_2248 field_10613 = block(field_15972, true);
    public static final class_2248 field_10340 = block(field_15974, false);
    public static final class_2248 field_10030 = block(field_15974, false);
    public static final class_2248 field_10002 = block(field_15974, false);

    /**
     * Blocks made here keep only a piston behavior and a block-entity flag, unlike the game's
     * blocks, whose settings also hold hardness, sounds and more.
     */
    private static class_2248 block(class_3619 pistonBehavior, boolean hasBlockEntity) {
        return new class_2248(new class_2251(pistonBehavior, hasBlockEntity));
    }
}
