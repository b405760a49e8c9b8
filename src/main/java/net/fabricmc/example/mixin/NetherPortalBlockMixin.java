/*
 * Replaces getStateForNeighborUpdate of class_2423 outright, because every path sets a return
 * value at the HEAD injection and so the original body never runs. The state is kept when the
 * update comes along an axis other than the block's field_11310 axis and that axis passes
 * method_10179, or when newState is field_10540, field_10316 or field_10008. Otherwise the default
 * state of field_10124 is returned.
 */
package net.fabricmc.example.mixin;

import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2423;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2423.class)
public class NetherPortalBlockMixin extends class_2248 {

    public NetherPortalBlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @Inject(at = @At("HEAD"), method = "getStateForNeighborUpdate", cancellable = true)
    public void getStateForNeighborUpdate(class_2680 state, class_2350 direction, class_2680 newState, class_1936 world, class_2338 pos, class_2338 posFrom, CallbackInfoReturnable<class_2680> ci) {
        class_2350.class_2351 directionAxis = direction.method_10166();
        class_2350.class_2351 portalAxis = state.method_11654(class_2423.field_11310);
        // An update along the block's own axis is never perpendicular, even when that axis passes
        // method_10179.
        boolean isPerpendicular = portalAxis != directionAxis && directionAxis.method_10179();
        if (isPerpendicular) {
            // The new neighbour isn't inspected here.
            ci.setReturnValue(state);
        } else if (!newState.method_27852(class_2246.field_10540) && !newState.method_27852(class_2246.field_10316) && !newState.method_27852(class_2246.field_10008)) {
            // Any other neighbour in the portal's plane breaks the portal block
            ci.setReturnValue(class_2246.field_10124.method_9564());
        } else {
            // The neighbouring block is obsidian, a nether portal or a moving piston.
            ci.setReturnValue(state);
        }
    }
}
