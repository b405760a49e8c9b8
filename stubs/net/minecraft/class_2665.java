// Stand-in for Minecraft: piston block.
package net.minecraft;

import java.util.List;

public class class_2665 extends class_2248 {
    public static final class_2769<class_2350> field_10927 = new class_2769<>();
    public static final class_2769<Boolean> field_12191 = new class_2769<>();
    private boolean field_12187;

    public class_2665(boolean sticky, class_4970.class_2251 settings) {
        super(settings);
        field_12187 = sticky;
        method_9590(method_9564().method_11657(field_10927, class_2350.field_11043).method_11657(field_12191, false));
    }

    public static boolean method_11484(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction, boolean canBreak, class_2350 pistonDir) {
        // Always false; the game checks height, border and piston behaviour.
        return false;
    }

    /**
     * Does nothing here; the game extends or retracts the piston.
     */
    public boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) { return false; }

    private boolean method_11482(class_1937 world, class_2338 pos, class_2350 pistonFace) {
        for (class_2350 direction : class_2350.values()) {
            // Only field_10002 powers the piston here; the game reads redstone power, also around
            // the block above.
            if (direction != pistonFace && world.method_8320(pos.method_10093(direction)).method_27852(class_2246.field_10002)) {
                return true;
            }
        }
        return false;
    }

    // retract true pushes what is in front along dir; false pulls the block two ahead back by one.
    private boolean method_11481(class_1937 world, class_2338 pos, class_2350 dir, boolean retract) {
        List<class_2338> moved = new class_2674(world, pos, dir, retract).push();
        if (moved == null) {
            return false;
        }
        class_2350 motion = retract ? dir : dir.method_10153();
        List<class_2680> states = moved.stream().map(world::method_8320).toList();
        for (class_2338 from : moved) {
            world.method_8652(from, class_2246.field_10124.method_9564(), 18);
        }
        for (int i = 0; i < moved.size(); i++) {
            world.method_8652(moved.get(i).method_10093(motion), states.get(i), 2);
        }
        return true;
    }
}
