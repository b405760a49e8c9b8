// Stand-in for Minecraft: the world, block states and block entities by position.
package net.minecraft;

import java.util.*;

public class class_1937 implements class_1936 {
    public boolean field_9236;
    public final Random field_9229 = new Random();
    private final class_2784 border = new class_2784();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    /**
     * Fixed at 256 here; the game takes the height from the dimension.
     */
    public int method_31605() { return 256; }

    public class_2784 method_8621() { return border; }

    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        states.put(pos, state);
        if (!state.method_31709()) {
            blockEntities.remove(pos);
        }
        if ((flags & 16) == 0) {
            state.method_30101(this, pos, flags);
        }
        return true;
    }

    /**
     * Ignores move and sets air; the game leaves the fluid's block and flags the move.
     */
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.world = this;
        blockEntities.put(blockEntity.pos, blockEntity);
    }

    public void method_8408(class_2338 pos, class_2248 block) {
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }
}
