/*
 * Replaces tryMove of class_2674 with a HEAD injection that sets a return value on every path.
 * Starting at pos, it first lists the blocks behind it that are linked by method_23367 and
 * method_23675, adding them to field_12245. It then walks forward along field_12243, adding each
 * block that passes method_11484, until it meets a state passing method_26215, an already listed
 * position, a field_15971 state or a refusal. The shared list is capped at 120 entries, and
 * field_12250 is never added to the chain.
 */
package net.fabricmc.example.mixin;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2665;
import net.minecraft.class_2674;
import net.minecraft.class_2680;
import net.minecraft.class_3619;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2674.class)
public class PistonHandlerMixin {
    @Shadow
    private class_1937 field_12249;
    @Shadow
    private class_2338 field_12250;
    @Shadow
    private boolean field_12247;
    @Shadow
    private class_2338 field_12244;
    @Shadow
    private class_2350 field_12243;
    /**
     * Positions gathered so far. tryMove appends to it and never lets it pass 120 entries.
     */
    @Shadow
    private List<class_2338> field_12245;
    /**
     * Receives forward positions whose method_26223 is field_15971. These end the scan without
     * entering field_12245.
     */
    @Shadow
    private List<class_2338> field_12246;
    @Shadow
    private class_2350 field_12248;

    @Shadow
    private static boolean method_23675(class_2680 block, class_2680 neighbor) {
        return false;
    }

    @Shadow
    private static boolean method_23367(class_2680 block) {
        return false;
    }

    @Shadow
    private void method_11539(int from, int to) {
    }

    @Shadow
    private boolean method_11538(class_2338 pos) {
        return false;
    }

    @Inject(
            at = @At("HEAD"), method = "tryMove", cancellable = true)
    private void tryMove(class_2338 pos, class_2350 dir, CallbackInfoReturnable<Boolean> ci) {

        class_2680 blockState = this.field_12249.method_8320(pos);
        // These early cases report success without touching either list.
        if (blockState.method_26215()) {
            ci.setReturnValue(true);
        } else if (!class_2665.method_11484(blockState, this.field_12249, pos, this.field_12243, false, dir)) {
            ci.setReturnValue(true);
        } else if (pos.equals(this.field_12250)) {
            ci.setReturnValue(true);
        } else if (this.field_12245.contains(pos)) {
            ci.setReturnValue(true);
        } else {
            int i = 1;
            // The pending count i plus the listed count may not exceed 120.
            if (i + this.field_12245.size() > 120) {
                ci.setReturnValue(false);
                return;
            }

            // Collect sticky blocks trailing behind the pushed block
            while (method_23367(blockState)) {
                class_2338 blockPos = pos.method_10079(this.field_12243.method_10153(), i);
                class_2680 previousState = blockState;
                blockState = this.field_12249.method_8320(blockPos);
                // The trailing chain stops at a state passing method_26215, one not linked to the
                // previous state by method_23675, one failing method_11484 against the opposite
                // direction, or field_12250. The stopping block isn't added.
                if (blockState.method_26215() || !method_23675(previousState, blockState) || !class_2665.method_11484(blockState, this.field_12249, blockPos, this.field_12243, false, this.field_12243.method_10153()) || blockPos.equals(this.field_12250)) {
                    break;
                }

                ++i;
                if (i + this.field_12245.size() > 120) {
                    ci.setReturnValue(false);
                    return;
                }
            }

            int j = 0;

            int l;
            // The chain is added farthest first, ending with pos itself (l = 0).
            for (l = i - 1; l >= 0; --l) {
                this.field_12245.add(pos.method_10079(this.field_12243.method_10153(), l));
                // j counts the entries appended in this call. It is passed to method_11539 and
                // bounds the check loop.
                ++j;
            }

            l = 1;

            while (true) {
                class_2338 forwardPos = pos.method_10079(this.field_12243, l);
                // Meeting an already listed position ends the scan. After method_11539(j, k),
                // entries 0 to k + j that pass method_23367 must also pass method_11538, or the
                // move fails.
                int k = this.field_12245.indexOf(forwardPos);
                if (k > -1) {
                    this.method_11539(j, k);

                    for (int m = 0; m <= k + j; ++m) {
                        class_2338 listedPos = this.field_12245.get(m);
                        if (method_23367(this.field_12249.method_8320(listedPos)) && !this.method_11538(listedPos)) {
                            ci.setReturnValue(false);
                            return;
                        }
                    }

                    ci.setReturnValue(true);
                    return;
                }

                blockState = this.field_12249.method_8320(forwardPos);
                // A state passing method_26215 ahead ends the scan with true.
                if (blockState.method_26215()) {
                    ci.setReturnValue(true);
                    return;
                }

                // Forward blocks are tested with true as the fifth argument, unlike the false used
                // for blocks behind pos.
                if (!class_2665.method_11484(blockState, this.field_12249, forwardPos, this.field_12243, true, this.field_12243) || forwardPos.equals(this.field_12250)) {
                    ci.setReturnValue(false);
                    return;
                }

                if (blockState.method_26223().equals(class_3619.field_15971)) {
                    this.field_12246.add(forwardPos);
                    ci.setReturnValue(true);
                    return;
                }

                // The size is checked before adding, so the list stays at 120 or fewer.
                if (this.field_12245.size() >= 120) {
                    ci.setReturnValue(false);
                    return;
                }

                this.field_12245.add(forwardPos);
                ++j;
                ++l;
            }
        }
    }
}
