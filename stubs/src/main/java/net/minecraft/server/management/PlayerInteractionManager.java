/* Stand-in for the game's PlayerInteractionManager: a player breaking a block, with the held item's start-break hook and Forge's removedByPlayer and harvest order. */
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerInteractionManager {
	public World field_73092_a;
	public EntityPlayerMP field_73090_b;

	public PlayerInteractionManager(World world) {
		field_73092_a = world;
	}

	/**
	 * Unlike the game's method, this one fires no block-break event, skips the game-mode checks,
	 * does not wear down the held tool and drops no experience.
	 */
	public boolean func_180237_b(BlockPos pos) {
		IBlockState state = field_73092_a.func_180495_p(pos);
		TileEntity tile = field_73092_a.func_175625_s(pos);
		Block block = state.func_177230_c();
		if (field_73090_b.field_71075_bZ.field_75098_d) return remove(pos, state, false);
		ItemStack tool = field_73090_b.func_184614_ca();
		if (!tool.func_190926_b() && tool.func_77973_b().onBlockStartBreak(tool, pos, field_73090_b)) return true;
		ItemStack used = tool.func_190926_b() ? ItemStack.field_190927_a : tool.func_77946_l();
		boolean harvest = block.canHarvestBlock(field_73092_a, pos, field_73090_b);
		boolean removed = remove(pos, state, harvest);
		if (removed && harvest) block.func_180657_a(field_73092_a, field_73090_b, pos, state, tile, used);
		return removed;
	}

	private boolean remove(BlockPos pos, IBlockState state, boolean harvest) {
		boolean removed = state.func_177230_c().removedByPlayer(state, field_73092_a, pos, field_73090_b, harvest);
		if (removed) state.func_177230_c().func_176206_d(field_73092_a, pos, state);
		return removed;
	}
}
