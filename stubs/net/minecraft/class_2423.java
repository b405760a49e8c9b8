// Stand-in for Minecraft: nether portal block.
package net.minecraft;

public class class_2423 extends class_2248 {
    public static final class_2769<class_2350.class_2351> field_11310 = new class_2769<>();

    public class_2423(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11310, class_2350.class_2351.field_11048));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 newState, class_1936 world, class_2338 pos, class_2338 posFrom) {
        // Always keeps the portal; the game's portal can turn to air.
        return state;
    }
}
