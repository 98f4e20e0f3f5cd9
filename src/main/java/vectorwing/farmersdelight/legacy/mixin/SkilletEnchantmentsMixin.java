/*
 * Lets weapon-type enchantments go on skillets. The canApply hook runs first. For a non-empty
 * stack holding a SkilletItem, when this enchantment's field_77351_y is WEAPON, it returns true
 * and cancels the original check. Every other case falls through to the vanilla logic.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vectorwing.farmersdelight.legacy.SkilletItem;
import vectorwing.farmersdelight.legacy.Stacks;

@Mixin(Enchantment.class)
public abstract class SkilletEnchantmentsMixin {
	@Inject(
			method = "canApply(Lnet/minecraft/item/ItemStack;)Z",
			at = @At("HEAD"),
			cancellable = true,
			require = 1
	)
	private void farmersdelight$weapon(ItemStack stack, CallbackInfoReturnable<Boolean> result) {
		if (!Stacks.empty(stack)
				&& stack.func_77973_b() instanceof SkilletItem
				&& ((Enchantment)(Object)this).field_77351_y == EnumEnchantmentType.WEAPON) {
			result.setReturnValue(true);
		}
	}
}
