/* Stand-in for the game's TileEntityBanner: a banner with its base colour, saved as Base. */
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntityBanner extends TileEntity {
	private int base;

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		base = nbt.func_74762_e("Base");
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		nbt.func_74768_a("Base", base);
		return nbt;
	}
}
