// Stand-in for Minecraft: piston block entity, a block on its way until finished.
package net.minecraft;

public class class_2669 extends class_2586 {
    private final class_2680 pushedState;
    private final class_2350 facing;
    private final boolean extending;

    class_2669(class_2338 pos, class_2680 pushedState, class_2350 facing, boolean extending) {
        super(pos);
        this.pushedState = pushedState;
        this.facing = facing;
        this.extending = extending;
    }

    public class_2350 method_11498() { return facing; }

    public boolean method_11501() { return extending; }

    /**
     * Always sets the state; the game first checks that a moving piston remains.
     */
    public void method_11513() { world.method_8652(pos, pushedState, 3); }
}
