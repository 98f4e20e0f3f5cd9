/*
 * Lets chosen soups stack to 16 and hands back a bowl after eating from a stack. The stack limit
 * override and the onItemUseFinish hook both consult SoupRules.selected. The hook calls ItemFood's
 * eating logic through super and supplies the bowl itself.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSoup;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import vectorwing.farmersdelight.legacy.SoupRules;
import vectorwing.farmersdelight.legacy.Stacks;

@Mixin(ItemSoup.class)
public abstract class SoupItemMixin extends ItemFood {
	protected SoupItemMixin(int nutrition, boolean wolf) {
		super(nutrition, wolf);
	}

	@Override
	public int getItemStackLimit(ItemStack stack) {
		return SoupRules.selected(stack) ? 16 : super.getItemStackLimit(stack);
	}

	@Inject(
			method = "onItemUseFinish(Lnet/minecraft/item/ItemStack;Lnet/minecraft/world/World;Lnet/minecraft/entity/EntityLivingBase;)Lnet/minecraft/item/ItemStack;",
			at = @At("HEAD"),
			cancellable = true,
			require = 1
	)
	private void farmersdelight$eat(ItemStack stack, World world, EntityLivingBase consumer,
			CallbackInfoReturnable<ItemStack> result) {
		// Unselected soups in a stack of one keep the vanilla behaviour, as do consumers that are
		// not players.
		if (!SoupRules.selected(stack) && Stacks.size(stack) <= 1) {
			return;
		}

		if (!(consumer instanceof EntityPlayer)) {
			return;
		}

		EntityPlayer player = (EntityPlayer)consumer;
		if (player.field_71075_bZ.field_75098_d) {
			// When field_75098_d is set, eating works on the stack from func_77946_l and the
			// original stack is returned as is.
			super.func_77654_b(stack.func_77946_l(), world, consumer);
			result.setReturnValue(stack);
			return;
		}

		ItemStack remaining = super.func_77654_b(stack, world, consumer);
		ItemStack bowl = new ItemStack(Items.field_151054_z);
		// An emptied stack is replaced by the bowl itself.
		if (Stacks.empty(remaining)) {
			result.setReturnValue(bowl);
		} else {
			// Otherwise, as when 2 of 3 soups remain, the bowl is added to the inventory only when
			// world.field_72995_K is false, and it goes to func_71019_a if func_70441_a refuses
			// it.
			if (!world.field_72995_K && !player.field_71071_by.func_70441_a(bowl)) {
				player.func_71019_a(bowl, false);
			}

			result.setReturnValue(remaining);
		}
	}
}
