// Stand-in for Minecraft: abstract block and its settings.
package net.minecraft;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 newState, class_1936 world, class_2338 pos, class_2338 posFrom) {
        return state;
    }

    public record class_2251(class_3619 pistonBehavior, boolean hasBlockEntity) {
    }
}
