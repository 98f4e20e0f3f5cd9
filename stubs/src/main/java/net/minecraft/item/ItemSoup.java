/* Stand-in for the game's ItemSoup: a food that stacks to one and leaves its bowl. */
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.world.World;

public class ItemSoup extends ItemFood {
	public ItemSoup(int amount) {
		super(amount, false);
		func_77625_d(1);
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
		super.func_77654_b(stack, world, entity);
		return new ItemStack(Items.field_151054_z);
	}
}
