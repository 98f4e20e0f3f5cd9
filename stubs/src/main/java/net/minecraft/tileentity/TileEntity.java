/* Stand-in for the game's TileEntity (with Forge's capability and data-packet hooks): data kept at a block position, saved to NBT. */
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity {
	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	protected boolean field_145846_f;

	public void func_145834_a(World world) { field_145850_b = world; }
	public void func_174878_a(BlockPos pos) { field_174879_c = pos; }
	public boolean func_145837_r() { return field_145846_f; }
	public void func_145843_s() { field_145846_f = true; }
	public int func_145832_p() { IBlockState state = field_145850_b.func_180495_p(field_174879_c); return state.func_177230_c().func_176201_c(state); }
	public Block func_145838_q() { return field_145850_b == null ? null : field_145850_b.func_180495_p(field_174879_c).func_177230_c(); }

	public void func_145839_a(NBTTagCompound nbt) {
		field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
	}

	/**
	 * The game also writes the tile's registry id and Forge data, but this stub writes only x, y
	 * and z.
	 */
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
		return nbt;
	}

	/**
	 * The game also marks the chunk as needing a save, but this stub skips that.
	 */
	public void func_70296_d() {
		if (field_145850_b != null) field_145850_b.func_175666_e(field_174879_c, func_145838_q());
	}

	public boolean func_145842_c(int id, int parameter) { return false; }
	public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }
	public SPacketUpdateTileEntity func_189518_D_() { return null; }
	public void onDataPacket(NetworkManager manager, SPacketUpdateTileEntity packet) {}
	public boolean hasCapability(Capability<?> capability, EnumFacing side) { return false; }
	public <T> T getCapability(Capability<T> capability, EnumFacing side) { return null; }
}
