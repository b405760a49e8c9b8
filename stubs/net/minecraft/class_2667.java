// Stand-in for Minecraft: moving piston block.
package net.minecraft;

public class class_2667 extends class_2248 {
    public static final class_2769<class_2350> field_12196 = new class_2769<>();
    public static final class_2769<class_2764> field_12197 = new class_2769<>();

    public class_2667(class_4970.class_2251 settings) { super(settings); }

    public static class_2669 method_11489(class_2338 pos, class_2680 state, class_2680 pushedState, class_2350 facing, boolean extending, boolean source) {
        // Ignores state and source; the game passes both on.
        return new class_2669(pos, pushedState, facing, extending);
    }
}
