// Stand-in for Minecraft: block state, a block and its property values.
package net.minecraft;

import java.util.*;

public record class_2680(class_2248 block, Map<class_2769<?>, Object> values) {
    public class_2248 method_26204() { return block; }

    public boolean method_27852(class_2248 other) { return block == other; }

    /**
     * Only field_10124 here; the game also counts cave air and void air.
     */
    public boolean method_26215() { return block == class_2246.field_10124; }

    public class_3619 method_26223() { return block.settings.pistonBehavior(); }

    public boolean method_31709() { return block.settings.hasBlockEntity(); }

    @SuppressWarnings("unchecked")
    public <T> T method_11654(class_2769<T> property) { return (T) values.get(property); }

    /**
     * Adds an absent property; the game throws instead, and reuses shared states.
     */
    public <T> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public void method_30101(class_1937 world, class_2338 pos, int flags) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbourPos = pos.method_10093(direction);
            class_2680 neighbour = world.method_8320(neighbourPos);
            class_2680 answer = neighbour.block.method_9559(neighbour, direction.method_10153(), this, world, neighbourPos, pos);
            if (!answer.equals(neighbour)) {
                world.method_8652(neighbourPos, answer, flags);
            }
        }
    }
}
