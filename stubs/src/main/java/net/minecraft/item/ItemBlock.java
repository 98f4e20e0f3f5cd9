/* Stand-in for the game's ItemBlock (with Forge's placeBlockAt): places its block where the player clicks, as the block's placement state, and tells the block who placed it. */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ItemBlock extends Item {
	protected final Block field_150939_a;

	public ItemBlock(Block block) {
		field_150939_a = block;
	}

	public Block func_179223_d() { return field_150939_a; }
	public int func_77647_b(int damage) { return func_77614_k() ? damage : 0; }
	@Override public String func_77667_c(ItemStack stack) { return field_150939_a.func_149739_a(); }
	@Override public String func_77658_a() { return field_150939_a.func_149739_a(); }

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float x, float y, float z) {
		if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177972_a(facing);
		ItemStack stack = player.func_184586_b(hand);
		if (stack.func_190926_b() || !player.func_175151_a(pos, facing, stack) || !world.func_190527_a(field_150939_a, pos, false, facing, player)) return EnumActionResult.FAIL;
		IBlockState state = field_150939_a.func_180642_a(world, pos, facing, x, y, z, func_77647_b(stack.func_77960_j()), player);
		// No place sound is played here before the shrink, unlike the game.
		if (placeBlockAt(stack, player, world, pos, facing, x, y, z, state)) stack.func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float x, float y, float z, IBlockState state) {
		if (!world.func_180501_a(pos, state, 11)) return false;
		IBlockState placed = world.func_180495_p(pos);
		if (placed.func_177230_c() == field_150939_a) {
			func_179224_a(world, player, pos, stack);
			field_150939_a.func_180633_a(world, pos, placed, player, stack);
			// Forge fires this event from its item-use hook; this stub posts it here instead, once
			// for each placement.
			MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(world, pos, placed, player, player.func_184600_cs() == null ? EnumHand.MAIN_HAND : player.func_184600_cs()));
		}
		return true;
	}

	/** Copies a stack's BlockEntityTag into the placed tile; false when there is none. */
	public static boolean func_179224_a(World world, EntityPlayer player, BlockPos pos, ItemStack stack) {
		if (!stack.func_77942_o() || !stack.func_77978_p().func_150297_b("BlockEntityTag", 10)) return false;
		TileEntity tile = world.func_175625_s(pos);
		if (tile == null) return false;
		NBTTagCompound data = tile.func_189515_b(new NBTTagCompound());
		NBTTagCompound extra = stack.func_77978_p().func_74775_l("BlockEntityTag");
		for (String key : extra.func_150296_c()) if (!key.equals("x") && !key.equals("y") && !key.equals("z")) data.func_74782_a(key, extra.func_74781_a(key).func_74737_b());
		// The game skips op-only tiles for players who are not ops, merges nested compounds and
		// reloads the tile only when its data changed; this copies keys whole and always reloads.
		tile.func_145839_a(data);
		tile.func_70296_d();
		return true;
	}
}
