/* Stand-in for the game's ItemShears: a damageable tool that stacks to one and shears IShearable blocks (Forge). */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

public class ItemShears extends Item {
	public ItemShears() {
		func_77625_d(1);
		func_77656_e(238);
	}

	/** Shearing takes a shearable block in place of its usual harvest: the sheared drops, one use of the shears, the block gone. */
	@Override
	public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) {
		World world = player.field_70170_p;
		Block block = world.func_180495_p(pos).func_177230_c();
		if (world.field_72995_K || !(block instanceof IShearable) || !((IShearable) block).isShearable(stack, world, pos)) return false;
		for (ItemStack drop : ((IShearable) block).onSheared(stack, world, pos, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack))) Block.func_180635_a(world, pos, drop);
		stack.func_77972_a(1, player);
		world.func_175698_g(pos);
		return true;
	}
}
