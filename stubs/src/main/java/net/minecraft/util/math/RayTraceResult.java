/* Stand-in for the game's RayTraceResult: what a trace hit, a block face or an entity. */
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
	public Type field_72313_a;
	public EnumFacing field_178784_b;
	public Vec3d field_72307_f;
	public Entity field_72308_g;
	private final BlockPos pos;

	public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) {
		field_72313_a = Type.BLOCK; field_72307_f = hit; field_178784_b = side; this.pos = pos;
	}

	public RayTraceResult(Entity entity) {
		// For an entity hit the game leaves the block position null, but this stub gives the
		// origin.
		field_72313_a = Type.ENTITY; field_72308_g = entity; pos = BlockPos.field_177992_a;
		field_72307_f = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}

	public BlockPos func_178782_a() { return pos; }

	public enum Type { MISS, BLOCK, ENTITY }
}
