/* Stand-in for the game's EntityThrowable: a projectile thrown by an entity that flies under gravity each update and calls onImpact on the first entity or block it meets. */
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity {
	private EntityLivingBase thrower;

	public EntityThrowable(World world) {
		super(world);
		func_70105_a(0.25F, 0.25F);
	}

	public EntityThrowable(World world, EntityLivingBase thrower) {
		this(world);
		this.thrower = thrower;
		func_70107_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1D, thrower.field_70161_v);
	}

	public EntityLivingBase func_85052_h() { return thrower; }
	protected abstract void func_70184_a(RayTraceResult result);

	/**
	 * inaccuracy is ignored, so throws here never scatter as they do in the game.
	 */
	public void func_184538_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		double p = Math.toRadians(pitch + pitchOffset), y = Math.toRadians(yaw);
		field_70159_w = -Math.sin(y) * Math.cos(p) * velocity + shooter.field_70159_w;
		field_70181_x = -Math.sin(p) * velocity + (shooter.field_70122_E ? 0D : shooter.field_70181_x);
		field_70179_y = Math.cos(y) * Math.cos(p) * velocity + shooter.field_70179_y;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		AxisAlignedBB box = func_174813_aQ();
		for (Entity entity : field_70170_p.func_72872_a(EntityLivingBase.class, box))
			if (entity != thrower || field_70173_aa > 5) {
				func_70184_a(new RayTraceResult(entity));
				return;
			}
		BlockPos pos = new BlockPos(field_70165_t, field_70163_u, field_70161_v);
		if (!field_70170_p.func_175623_d(pos)) func_70184_a(new RayTraceResult(new Vec3d(field_70165_t, field_70163_u, field_70161_v), EnumFacing.UP, pos));
		// Unlike the game, no air or water drag slows the motion; only gravity acts.
		field_70181_x -= 0.03D;
	}
}
