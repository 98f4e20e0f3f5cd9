/* Stand-in for the game's TileEntitySign: four lines of sign text, saved as Text1 to Text4. */
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class TileEntitySign extends TileEntity {
	public final ITextComponent[] field_145915_a = {new TextComponentString(""), new TextComponentString(""), new TextComponentString(""), new TextComponentString("")};
	/** The line being edited in the sign screen, -1 for none. */
	public int field_145918_i = -1;

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		for (int i = 0; i < 4; i++) field_145915_a[i] = new TextComponentString(nbt.func_74779_i("Text" + (i + 1)));
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		for (int i = 0; i < 4; i++) nbt.func_74778_a("Text" + (i + 1), field_145915_a[i].func_150260_c());
		return nbt;
	}
}
