/* Stand-in for the game's EntityPig: a pig; holds only what the mod calls. */
package net.minecraft.entity.passive;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPig extends EntityAnimal {
	public EntityPig(World world) {
		super(world);
	}

	@Override public boolean func_70877_b(ItemStack stack) { return stack.func_77973_b() == Items.field_151172_bF; }
}
