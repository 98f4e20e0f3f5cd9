/* Stand-in for the game's StructureVillagePieces: the village piece base class, its start and piece weights. */
package net.minecraft.world.gen.structure;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.TemplateManager;

public final class StructureVillagePieces {
	private StructureVillagePieces() {}

	public static class PieceWeight {
		public final Class<? extends Village> field_75090_b;
		public final int field_75091_c;
		public final int field_75089_e;

		public PieceWeight(Class<? extends Village> type, int weight, int limit) {
			field_75090_b = type;
			field_75091_c = weight;
			field_75089_e = limit;
		}
	}

	public abstract static class Village extends StructureComponent {
		protected int field_143015_k = -1;

		public Village() {
		}

		protected Village(Start start, int type) {
			super(type);
		}

		@Override
		protected void func_143012_a(NBTTagCompound tag) {
			// The game also saves VCount, Type and Zombie.
			tag.func_74768_a("HPos", field_143015_k);
		}

		@Override
		protected void func_143011_b(NBTTagCompound tag, TemplateManager manager) {
			field_143015_k = tag.func_74762_e("HPos");
		}

		/** The average surface height over the columns of this piece inside the bounds, or -1 when none are. */
		protected int func_74889_b(World world, StructureBoundingBox bounds) {
			int total = 0, count = 0;
			for (int z = field_74887_e.field_78896_c; z <= field_74887_e.field_78892_f; z++)
				for (int x = field_74887_e.field_78897_a; x <= field_74887_e.field_78893_d; x++)
					if (x >= bounds.field_78897_a && x <= bounds.field_78893_d && z >= bounds.field_78896_c && z <= bounds.field_78892_f) {
						// Uses the column height with a floor of 63, whereas the game takes the
						// top solid or liquid block with the provider's ground level less one as
						// the floor.
						total += Math.max(world.func_189649_b(x, z), 63);
						count++;
					}
			return count == 0 ? -1 : total / count;
		}

		protected static boolean func_74895_a(StructureBoundingBox box) { return box != null && box.field_78895_b > 10; }
	}

	public static class Start extends Village {
		public Start() {
		}

		@Override
		public boolean func_74875_a(World world, java.util.Random random, StructureBoundingBox bounds) { return true; }
	}
}
