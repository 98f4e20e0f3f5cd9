/* Stand-in for the game's EntityChicken: a chicken; holds only what the mod calls. */
package net.minecraft.entity.passive;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityChicken extends EntityAnimal {
	public EntityChicken(World world) {
		super(world);
	}

	@Override public boolean func_70877_b(ItemStack stack) { return stack.func_77973_b() == Items.field_151014_N; }
}
