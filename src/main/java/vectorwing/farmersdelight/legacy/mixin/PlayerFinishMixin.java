/*
 * Brackets EntityPlayer.onItemUseFinish with two injections that share one unique field. The head
 * stores a stack derived from the one in use, and each return hands it to FoodEvents.finished and
 * then clears it.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.src.EntityPlayer;
import net.minecraft.src.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vectorwing.farmersdelight.legacy.FoodEvents;

@Mixin(EntityPlayer.class)
public abstract class PlayerFinishMixin {
    @Unique
    private ItemStack farmersdelight$food;

    @Inject(method = "onItemUseFinish()V", at = @At("HEAD"), require = 1)
    private void farmersdelight$before(final CallbackInfo callback) {
        final ItemStack stack = ((EntityPlayer) (Object) this).func_71011_bu();
        // Stores func_77946_l of the current stack, or null when none is in use, before the finish
        // logic runs.
        this.farmersdelight$food = stack == null ? null : stack.func_77946_l();
    }

    @Inject(method = "onItemUseFinish()V", at = @At("RETURN"), require = 1)
    private void farmersdelight$after(final CallbackInfo callback) {
        FoodEvents.finished((EntityPlayer) (Object) this, this.farmersdelight$food);
        // Clearing drops the reference until the next call's head sets it again.
        this.farmersdelight$food = null;
    }
}
