/*
 * Makes chickens follow and breed with the mod's cabbage seeds, tomato seeds and rice. A hook at
 * the end of the constructor adds one EntityAITempt per item found in Content.ITEMS. A hook on
 * isBreedingItem answers true for those same items before the vanilla check runs.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vectorwing.farmersdelight.legacy.Content;
import vectorwing.farmersdelight.legacy.Stacks;

@Mixin(EntityChicken.class)
public abstract class ChickenFoodMixin {
	@Inject(
			method = "<init>(Lnet/minecraft/world/World;)V",
			at = @At("RETURN"),
			require = 1
	)
	private void farmersdelight$tempt(World world, CallbackInfo info) {
		// The cast through Object lets the mixin treat itself as the chicken it is merged into.
		EntityChicken animal = (EntityChicken)(Object)this;

		for (String id : new String[] { "cabbage_seeds", "tomato_seeds", "rice" }) {
			Item food = Content.ITEMS.get(id);
			// Ids missing from Content.ITEMS are skipped, so no tempt task is built around a null
			// item.
			if (food != null) {
				animal.field_70714_bg.func_75776_a(3,
						new EntityAITempt(animal, 1.0, food, false));
			}
		}
	}

	@Inject(
			method = "isBreedingItem(Lnet/minecraft/item/ItemStack;)Z",
			at = @At("HEAD"),
			cancellable = true,
			require = 1
	)
	private void farmersdelight$breed(ItemStack stack, CallbackInfoReturnable<Boolean> result) {
		// Empty stacks fall through to the vanilla check unchanged.
		if (Stacks.empty(stack)) {
			return;
		}

		Item food = stack.func_77973_b();
		if (food == Content.ITEMS.get("cabbage_seeds")
				|| food == Content.ITEMS.get("tomato_seeds")
				|| food == Content.ITEMS.get("rice")) {
			// Setting a return value cancels the original method, so matching items never reach
			// the vanilla check.
			result.setReturnValue(true);
		}
	}
}
