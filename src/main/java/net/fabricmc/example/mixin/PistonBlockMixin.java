/*
 * Replaces two methods of class_2665 with HEAD injections that set a return value on every path,
 * so neither original body runs. isMovable decides whether a state may move, using the y range,
 * the move direction, method_26223 and method_31709. onSyncedBlockEvent handles event types 0, 1
 * and 2 through the shadowed method_11482 and method_11481, with field_12187 steering what is
 * placed.
 */
package net.fabricmc.example.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2665;
import net.minecraft.class_2667;
import net.minecraft.class_2669;
import net.minecraft.class_2680;
import net.minecraft.class_2764;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3619;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2665.class)
public class PistonBlockMixin extends class_2248 {
    /**
     * Read only in onSyncedBlockEvent. It picks field_12634 or field_12637 for field_12197, and
     * decides whether the position two ahead is examined.
     */
    @Shadow
    private boolean field_12187;

    public PistonBlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @Shadow
    private boolean method_11482(class_1937 world, class_2338 pos, class_2350 pistonFace) {
        return false;
    }

    @Shadow
    private boolean method_11481(class_1937 world, class_2338 pos, class_2350 dir, boolean retract) {
        return false;
    }

    @Inject(
            at = @At("HEAD"), method = "isMovable", cancellable = true)
    private static void isMovable(class_2680 blockState, class_1937 world, class_2338 blockPos, class_2350 direction, boolean canBreak, class_2350 pistonDir, CallbackInfoReturnable<Boolean> ci) {
        // Only positions with y in 0 to method_31605() - 1 that also pass method_11952 can move.
        if (blockPos.method_10264() >= 0 && blockPos.method_10264() <= world.method_31605() - 1 && world.method_8621().method_11952(blockPos)) {
            // States passing method_26215 return true before any edge check, so they move even at
            // y 0 or the top row.
            if (blockState.method_26215()) {
                ci.setReturnValue(true);
            } else if (direction == class_2350.field_11033 && blockPos.method_10264() == 0) {
                ci.setReturnValue(false);
            } else if (direction == class_2350.field_11036 && blockPos.method_10264() == world.method_31605() - 1) {
                ci.setReturnValue(false);
            } else {
                // field_10560 and field_10615 skip the field_15970 test and are refused only while
                // field_12191 is true. Other states fall through to the later checks unless they
                // are field_15970.
                if (!blockState.method_27852(class_2246.field_10560) && !blockState.method_27852(class_2246.field_10615)) {
                    // Push-only blocks can only be moved in the piston's own direction
                    if (blockState.method_26223().equals(class_3619.field_15970)) {
                        ci.setReturnValue(direction == pistonDir);
                        return;
                    }
                } else if (blockState.method_11654(class_2665.field_12191)) {
                    ci.setReturnValue(false);
                    return;
                }

                if (blockState.method_26223().equals(class_3619.field_15971)) {
                    ci.setReturnValue(!blockState.method_31709());
                    return;
                }

                // A field_15971 state, like most others, is movable only when method_31709 is
                // false, but field_10027 and field_10613 stay movable even when it is true.
                if (!blockState.method_26204().equals(class_2246.field_10027) && !blockState.method_26204().equals(class_2246.field_10613)) {
                    ci.setReturnValue(!blockState.method_31709());
                } else {
                    ci.setReturnValue(true);
                }
            }
        } else {
            ci.setReturnValue(false);
        }
    }

    @Inject(
            at = @At("HEAD"), method = "onSyncedBlockEvent", cancellable = true)
    private void onSyncedBlockEvent(class_2680 state, class_1937 world, class_2338 pos, int type, int data, CallbackInfoReturnable<Boolean> ci) {
        class_2350 direction = state.method_11654(class_2665.field_10927);
        if (!world.field_9236) {
            boolean shouldExtend = this.method_11482(world, pos, direction);
            // A type 1 or 2 event arriving while extension is wanted only sets field_12191 true
            // with flag 2 and reports false.
            if (shouldExtend && (type == 1 || type == 2)) {
                world.method_8652(pos, state.method_11657(class_2665.field_12191, true), 2);
                ci.setReturnValue(false);
                return;
            } else if (!shouldExtend && type == 0) {
                ci.setReturnValue(false);
                return;
            }
        }

        if (type == 0) {
            // If method_11481 with true fails, nothing is changed and false is returned.
            if (!this.method_11481(world, pos, direction, true)) {
                ci.setReturnValue(false);
                return;
            } else {
                world.method_8652(pos, state.method_11657(class_2665.field_12191, true), 67);
                // nextFloat() lies in [0, 1), so the pitch lies in [0.6, 0.85).
                world.method_8396(null, pos, class_3417.field_15134, class_3419.field_15245, 0.5F, world.field_9229.nextFloat() * 0.25F + 0.6F);
            }
        } else if (type == 1 || type == 2) {
            // A class_2669 block entity one step ahead gets method_11513 before this position is
            // replaced.
            class_2586 blockEntity = world.method_8321(pos.method_10093(direction));
            if (blockEntity instanceof class_2669) {
                ((class_2669) blockEntity).method_11513();
            }

            class_2680 blockState = class_2246.field_10008.method_9564().method_11657(class_2667.field_12196, direction).method_11657(class_2667.field_12197, this.field_12187 ? class_2764.field_12634 : class_2764.field_12637);
            world.method_8652(pos, blockState, 20);
            // data & 7 keeps the low three bits as the index passed to method_10143.
            world.method_8438(class_2667.method_11489(pos, blockState, this.method_9564().method_11657(class_2665.field_10927, class_2350.method_10143(data & 7)), direction, false, true));
            world.method_8408(pos, blockState.method_26204());
            blockState.method_30101(world, pos, 2);
            if (this.field_12187) {
                // This is the position two blocks ahead.
                class_2338 farPos = pos.method_10069(direction.method_10148() * 2, direction.method_10164() * 2, direction.method_10165() * 2);
                class_2680 farState = world.method_8320(farPos);
                boolean finishedPiston = false;
                if (farState.method_27852(class_2246.field_10008)) {
                    class_2586 farBlockEntity = world.method_8321(farPos);
                    if (farBlockEntity instanceof class_2669) {
                        class_2669 pistonBlockEntity = (class_2669) farBlockEntity;
                        // Only a block entity matching direction with method_11501 true is
                        // finished, and then the block one ahead is left alone.
                        if (pistonBlockEntity.method_11498() == direction && pistonBlockEntity.method_11501()) {
                            pistonBlockEntity.method_11513();
                            finishedPiston = true;
                        }
                    }
                }

                if (!finishedPiston) {
                    // On a type 1 event, method_11481 is called with false if the far state fails
                    // method_26215 and either passes method_11484 against the opposite direction
                    // or is field_10560 or field_10615. A type 2 event always clears the block one
                    // ahead.
                    if (type == 1 && !farState.method_26215() && (class_2665.method_11484(farState, world, farPos, direction.method_10153(), false, direction) || farState.method_27852(class_2246.field_10560) || farState.method_27852(class_2246.field_10615))) {
                        this.method_11481(world, pos, direction, false);
                    } else {
                        world.method_8650(pos.method_10093(direction), false);
                    }
                }
            } else {
                // Without field_12187, the block one ahead is always cleared with method_8650.
                world.method_8650(pos.method_10093(direction), false);
            }

            world.method_8396(null, pos, class_3417.field_15228, class_3419.field_15245, 0.5F, world.field_9229.nextFloat() * 0.15F + 0.6F);
        }

        // Types other than 0, 1 and 2 skip both branches yet still report true.
        ci.setReturnValue(true);
    }
}
