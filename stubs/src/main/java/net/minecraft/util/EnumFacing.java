/* Stand-in for the game's EnumFacing: the six directions with their indices and offsets; holds only what the mod calls. */
package net.minecraft.util;

import com.google.common.base.Predicate;

import java.util.Iterator;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public enum EnumFacing implements IStringSerializable {
	DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0), UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
	NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1), SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
	WEST(4, 5, 1, "west", Axis.X, -1, 0, 0), EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

	private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
	private final int index, opposite, horizontal, x, y, z;
	private final String name;
	private final Axis axis;

	EnumFacing(int index, int opposite, int horizontal, String name, Axis axis, int x, int y, int z) {
		this.index = index; this.opposite = opposite; this.horizontal = horizontal; this.name = name;
		this.axis = axis; this.x = x; this.y = y; this.z = z;
	}

	public int func_176745_a() { return index; }
	public int func_176736_b() { return horizontal; }
	public EnumFacing func_176734_d() { return values()[opposite]; }
	public Axis func_176740_k() { return axis; }
	public int func_82601_c() { return x; }
	public int func_96559_d() { return y; }
	public int func_82599_e() { return z; }
	@Override public String func_176610_l() { return name; }
	@Override public String toString() { return name; }

	public static EnumFacing func_82600_a(int index) { return values()[Math.abs(index % 6)]; }
	public static EnumFacing func_176731_b(int horizontal) { return HORIZONTALS[Math.abs(horizontal % 4)]; }

	/** The direction from the placer towards the position, vertical when the placer stands almost above or below it. */
	public static EnumFacing func_190914_a(BlockPos pos, EntityLivingBase placer) {
		if (Math.abs(placer.field_70165_t - (pos.func_177958_n() + 0.5F)) < 2D && Math.abs(placer.field_70161_v - (pos.func_177952_p() + 0.5F)) < 2D) {
			double eyes = placer.field_70163_u + placer.func_70047_e();
			if (eyes - pos.func_177956_o() > 2D) return UP;
			if (pos.func_177956_o() - eyes > 0D) return DOWN;
		}
		return placer.func_174811_aO().func_176734_d();
	}

	public enum Axis implements IStringSerializable {
		X, Y, Z;
		@Override public String func_176610_l() { return name().toLowerCase(); }
	}

	public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
		HORIZONTAL, VERTICAL;
		public EnumFacing[] func_179516_a() { return this == HORIZONTAL ? new EnumFacing[]{NORTH, EAST, SOUTH, WEST} : new EnumFacing[]{UP, DOWN}; }
		@Override public boolean apply(EnumFacing facing) { return facing != null && (facing.axis == Axis.Y) == (this == VERTICAL); }
		@Override public Iterator<EnumFacing> iterator() { return java.util.Arrays.asList(func_179516_a()).iterator(); }
	}
}
