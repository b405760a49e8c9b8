// Plays the game's part: a sticky piston with a row in front of it extends, then retracts.
package net.minecraft;

import java.util.Map;

public class Example {
    private static final class_1937 WORLD = new class_1937();
    private static final class_2338 POS = new class_2338(0, 64, 0), POWER = POS.method_10093(class_2350.field_11033);
    private static final class_2350 FACING = class_2350.field_11034;
    private static final class_2665 PISTON = (class_2665) class_2246.field_10615;
    private static final Map<class_2248, String> NAMES = Map.of(class_2246.field_10124, "air", PISTON, "sticky_piston", class_2246.field_10008, "moving_piston",
            class_2246.field_10340, "stone", class_2246.field_10540, "obsidian", class_2246.field_10316, "portal");

    public static void main(String[] args) {
        class_2680 portal = class_2246.field_10316.method_9564().method_11657(class_2423.field_11310, FACING.method_10166());
        class_2680[] row = {PISTON.method_9564().method_11657(class_2665.field_10927, FACING), class_2246.field_10340.method_9564(),
                class_2246.field_10540.method_9564(), portal, portal, class_2246.field_10540.method_9564()};
        for (int i = 0; i < row.length; i++) {
            WORLD.method_8652(POS.method_10079(FACING, i), row[i], 3);
        }
        print("before");
        WORLD.method_8652(POWER, class_2246.field_10002.method_9564(), 3);
        // In the game this handler runs from a queued block event after a neighbour change, but
        // here it is called directly, right after the block below the piston is placed.
        print("extend " + PISTON.method_9592(WORLD.method_8320(POS), WORLD, POS, 0, 0));
        WORLD.method_8650(POWER, false);
        print("retract " + PISTON.method_9592(WORLD.method_8320(POS), WORLD, POS, 1, FACING.ordinal()));
        if (WORLD.method_8321(POS) instanceof class_2669 moving) {
            moving.method_11513();
            print("finished");
        }
    }

    private static void print(String label) {
        for (int i = 0; i < 7; i++) {
            label += " " + NAMES.get(WORLD.method_8320(POS.method_10079(FACING, i)).method_26204());
        }
        System.out.println(label);
    }
}
