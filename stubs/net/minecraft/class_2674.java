// Stand-in for Minecraft: piston handler, gathers the blocks that a piston moves.
package net.minecraft;

import java.util.*;

public class class_2674 {
    private class_1937 field_12249;
    private class_2338 field_12250;
    private boolean field_12247;
    private class_2338 field_12244;
    private class_2350 field_12243;
    private List<class_2338> field_12245 = new ArrayList<>();
    private List<class_2338> field_12246 = new ArrayList<>();
    private class_2350 field_12248;

    public class_2674(class_1937 world, class_2338 pos, class_2350 dir, boolean retract) {
        field_12249 = world;
        field_12250 = pos;
        field_12248 = dir;
        field_12247 = retract;
        field_12243 = retract ? dir : dir.method_10153();
        field_12244 = pos.method_10079(dir, retract ? 1 : 2);
    }

    // Breaks what breaks; returns the blocks to move, or null where the push fails.
    public List<class_2338> push() {
        class_2680 state = field_12249.method_8320(field_12244);
        // Fails on any unmovable block; the game still lets a pushed destroy-behaviour block
        // through, to be broken.
        if (!class_2665.method_11484(state, field_12249, field_12244, field_12243, false, field_12248) || !method_11540(field_12244, field_12243)) {
            return null;
        }
        for (int i = 0; i < field_12245.size(); i++) {
            class_2338 pos = field_12245.get(i);
            if (method_23367(field_12249.method_8320(pos)) && !method_11538(pos)) {
                return null;
            }
        }
        field_12246.forEach(pos -> field_12249.method_8650(pos, false));
        return field_12245;
    }

    /**
     * Always false; the game walks the line and allows up to 12 blocks.
     */
    private boolean method_11540(class_2338 pos, class_2350 dir) { return false; }

    /**
     * Only field_10030 here; the game counts both slime and honey blocks.
     */
    private static boolean method_23367(class_2680 block) { return block.method_27852(class_2246.field_10030); }

    private static boolean method_23675(class_2680 block, class_2680 neighbor) { return method_23367(block) || method_23367(neighbor); }

    private void method_11539(int j, int k) {
        List<class_2338> newest = field_12245.subList(field_12245.size() - j, field_12245.size());
        List<class_2338> taken = new ArrayList<>(newest);
        newest.clear();
        field_12245.addAll(k, taken);
    }

    private boolean method_11538(class_2338 pos) {
        class_2680 state = field_12249.method_8320(pos);
        for (class_2350 direction : class_2350.values()) {
            class_2338 side = pos.method_10093(direction);
            if (direction.method_10166() != field_12243.method_10166() && method_23675(field_12249.method_8320(side), state) && !method_11540(side, direction)) {
                return false;
            }
        }
        return true;
    }
}
