/* Stand-in for the game's StructureBoundingBox: an inclusive block box of a structure piece. */
package net.minecraft.world.gen.structure;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class StructureBoundingBox {
	public int field_78897_a, field_78895_b, field_78896_c, field_78893_d, field_78894_e, field_78892_f;

	public StructureBoundingBox(int x1, int y1, int z1, int x2, int y2, int z2) {
		// Corners are sorted here, whereas the game's constructor stores them as given.
		field_78897_a = Math.min(x1, x2); field_78895_b = Math.min(y1, y2); field_78896_c = Math.min(z1, z2);
		field_78893_d = Math.max(x1, x2); field_78894_e = Math.max(y1, y2); field_78892_f = Math.max(z1, z2);
	}

	public StructureBoundingBox(int[] bounds) {
		// An array shorter than six throws here, whereas the game keeps every bound at zero unless
		// the length is six.
		this(bounds[0], bounds[1], bounds[2], bounds[3], bounds[4], bounds[5]);
	}

	/** The box of a piece of the given size placed at x, y, z and turned to face the given direction. */
	public static StructureBoundingBox func_175897_a(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, EnumFacing facing) {
		switch (facing) {
			case NORTH: return new StructureBoundingBox(x + offX, y + offY, z - sizeZ + 1 + offZ, x + sizeX - 1 + offX, y + sizeY - 1 + offY, z + offZ);
			case WEST: return new StructureBoundingBox(x - sizeZ + 1 + offZ, y + offY, z + offX, x + offZ, y + sizeY - 1 + offY, z + sizeX - 1 + offX);
			case EAST: return new StructureBoundingBox(x + offZ, y + offY, z + offX, x + sizeZ - 1 + offZ, y + sizeY - 1 + offY, z + sizeX - 1 + offX);
			default: return new StructureBoundingBox(x + offX, y + offY, z + offZ, x + sizeX - 1 + offX, y + sizeY - 1 + offY, z + sizeZ - 1 + offZ);
		}
	}

	public boolean func_78884_a(StructureBoundingBox other) {
		return field_78893_d >= other.field_78897_a && field_78897_a <= other.field_78893_d && field_78892_f >= other.field_78896_c
			&& field_78896_c <= other.field_78892_f && field_78894_e >= other.field_78895_b && field_78895_b <= other.field_78894_e;
	}

	public void func_78886_a(int x, int y, int z) {
		field_78897_a += x; field_78895_b += y; field_78896_c += z; field_78893_d += x; field_78894_e += y; field_78892_f += z;
	}

	public boolean func_175898_b(BlockPos pos) {
		return pos.func_177958_n() >= field_78897_a && pos.func_177958_n() <= field_78893_d && pos.func_177952_p() >= field_78896_c
			&& pos.func_177952_p() <= field_78892_f && pos.func_177956_o() >= field_78895_b && pos.func_177956_o() <= field_78894_e;
	}

	public int[] func_151535_h() { return new int[]{field_78897_a, field_78895_b, field_78896_c, field_78893_d, field_78894_e, field_78892_f}; }
}
