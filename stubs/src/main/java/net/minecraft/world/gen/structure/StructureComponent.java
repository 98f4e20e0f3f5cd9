/* Stand-in for the game's StructureComponent: a structure piece with its box and facing, placing blocks in its own coordinates and saved to NBT. */
package net.minecraft.world.gen.structure;

import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.TemplateManager;

public abstract class StructureComponent {
	protected StructureBoundingBox field_74887_e;
	protected int field_74886_g;
	private EnumFacing facing;

	public StructureComponent() {
	}

	protected StructureComponent(int type) {
		field_74886_g = type;
	}

	public StructureBoundingBox func_74874_b() { return field_74887_e; }
	/**
	 * Only the facing is stored, whereas the game also derives the mirror and rotation used when
	 * placing states.
	 */
	public void func_186164_a(EnumFacing facing) { this.facing = facing; }
	public abstract boolean func_74875_a(World world, Random random, StructureBoundingBox bounds);
	protected abstract void func_143012_a(NBTTagCompound tag);
	protected abstract void func_143011_b(NBTTagCompound tag, TemplateManager manager);

	public NBTTagCompound func_143010_b() {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74778_a("id", MapGenStructureIO.func_143036_a(this));
		tag.func_74783_a("BB", field_74887_e.func_151535_h());
		tag.func_74768_a("O", facing == null ? -1 : facing.func_176736_b());
		tag.func_74768_a("GD", field_74886_g);
		func_143012_a(tag);
		return tag;
	}

	public void func_143009_a(World world, NBTTagCompound tag) {
		if (tag.func_74764_b("BB")) field_74887_e = new StructureBoundingBox(tag.func_74759_k("BB"));
		int facing = tag.func_74762_e("O");
		func_186164_a(facing == -1 ? null : EnumFacing.func_176731_b(facing));
		field_74886_g = tag.func_74762_e("GD");
		func_143011_b(tag, new TemplateManager());
	}

	public static StructureComponent func_74883_a(List<StructureComponent> pieces, StructureBoundingBox box) {
		for (StructureComponent piece : pieces) if (piece.func_74874_b() != null && piece.func_74874_b().func_78884_a(box)) return piece;
		return null;
	}

	protected int func_74865_a(int x, int z) {
		if (facing == null) return x;
		switch (facing) {
			case WEST: return field_74887_e.field_78893_d - z;
			case EAST: return field_74887_e.field_78897_a + z;
			default: return field_74887_e.field_78897_a + x;
		}
	}

	protected int func_74862_a(int y) { return facing == null ? y : y + field_74887_e.field_78895_b; }

	protected int func_74873_b(int x, int z) {
		if (facing == null) return z;
		switch (facing) {
			case NORTH: return field_74887_e.field_78892_f - z;
			case SOUTH: return field_74887_e.field_78896_c + z;
			default: return field_74887_e.field_78896_c + x;
		}
	}

	protected void func_175811_a(World world, IBlockState state, int x, int y, int z, StructureBoundingBox bounds) {
		BlockPos pos = new BlockPos(func_74865_a(x, z), func_74862_a(y), func_74873_b(x, z));
		// The state is placed as given, whereas the game first mirrors and rotates it to the
		// piece's facing, so directional blocks can face differently here.
		if (bounds.func_175898_b(pos)) world.func_180501_a(pos, state, 2);
	}
}
