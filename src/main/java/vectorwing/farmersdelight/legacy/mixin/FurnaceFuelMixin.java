/*
 * Lets FuelRules override furnace burn times. Before vanilla logic runs, the item's key string is
 * looked up, and any non-negative result replaces vanilla's value.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vectorwing.farmersdelight.legacy.api.FuelRules;

@Mixin(TileEntityFurnace.class)
public abstract class FurnaceFuelMixin {
    @Inject(method = "getItemBurnTime(Lnet/minecraft/item/ItemStack;)I", at = @At("HEAD"), cancellable = true, require = 1)
    private static void farmersdelight$fuel(ItemStack stack, CallbackInfoReturnable<Integer> result) {
        // A null stack passes null to FuelRules.ticks instead of attempting the lookup.
        int ticks = FuelRules.ticks(
                stack == null ? null : Item.field_150901_e.func_177774_c(stack.func_77973_b()).toString()
        );
        // A negative value leaves the vanilla burn time in place
        if (ticks >= 0) {
            // Setting the return value cancels the method, so a result of 200, or even 0, is
            // returned as is.
            result.setReturnValue(ticks);
        }
    }
}
