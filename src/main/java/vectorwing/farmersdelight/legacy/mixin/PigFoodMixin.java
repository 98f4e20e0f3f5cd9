/*
 * Makes pigs follow and breed with the mod's cabbage and tomato. The constructor hook runs at
 * RETURN, once the pig is built, and adds an EntityAITempt for each of these items present in
 * Content.ITEMS. The isBreedingItem hook answers true for the same items ahead of the vanilla
 * check.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.passive.EntityPig;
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

@Mixin(EntityPig.class)
public abstract class PigFoodMixin {
	@Inject(
			method = "<init>(Lnet/minecraft/world/World;)V",
			at = @At("RETURN"),
			require = 1
	)
	private void farmersdelight$tempt(World world, CallbackInfo info) {
		EntityPig animal = (EntityPig)(Object)this;

		for (String id : new String[] { "cabbage", "tomato" }) {
			Item food = Content.ITEMS.get(id);
			// Missing ids are skipped, and the values 4 and 1.2 differ from the chicken hook's 3
			// and 1.0.
			if (food != null) {
				animal.field_70714_bg.func_75776_a(4,
						new EntityAITempt(animal, 1.2, food, false));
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
		if (Stacks.empty(stack)) {
			return;
		}

		Item food = stack.func_77973_b();
		if (food == Content.ITEMS.get("cabbage")
				|| food == Content.ITEMS.get("tomato")) {
			// Returning true cancels the vanilla method, while empty stacks and other items reach
			// it unchanged.
			result.setReturnValue(true);
		}
	}
}
