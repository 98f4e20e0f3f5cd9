/* Stand-in for the game's Entity: position, motion, rotation, size, fire, sneaking and removal; holds only what the mod calls. */
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	public boolean field_70122_E, field_70128_L;
	public int field_70173_aa;
	protected boolean field_70178_ae;
	protected Random field_70146_Z = new Random();
	private int fire;
	private boolean sneaking;

	public Entity(World world) {
		field_70170_p = world;
	}

	public void func_70107_b(double x, double y, double z) { field_70165_t = x; field_70163_u = y; field_70161_v = z; }
	protected void func_70105_a(float width, float height) { field_70130_N = width; field_70131_O = height; }

	public AxisAlignedBB func_174813_aQ() {
		double half = field_70130_N / 2D;
		return new AxisAlignedBB(field_70165_t - half, field_70163_u, field_70161_v - half, field_70165_t + half, field_70163_u + field_70131_O, field_70161_v + half);
	}

	/**
	 * Unlike the game, fire here only counts down and never hurts, and the block underfoot is
	 * walked on every grounded tick, moving or not.
	 */
	public void func_70071_h_() {
		field_70173_aa++;
		if (fire > 0) fire--;
		if (field_70122_E && !sneaking) {
			// On the ground, not sneaking: the block underfoot is walked on.
			BlockPos under = new BlockPos(field_70165_t, field_70163_u - 0.2D, field_70161_v);
			field_70170_p.func_180495_p(under).func_177230_c().func_176199_a(field_70170_p, under, this);
		}
	}
	public void func_70106_y() { field_70128_L = true; }
	public boolean func_70089_S() { return !field_70128_L; }
	public boolean func_70093_af() { return sneaking; }
	public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
	public boolean func_70045_F() { return field_70178_ae; }
	public boolean func_70027_ad() { return !field_70178_ae && fire > 0; }
	public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }
	public void func_70066_B() { fire = 0; }
	public float func_70047_e() { return field_70131_O * 0.85F; }
	public Random func_70681_au() { return field_70146_Z; }
	public boolean func_70097_a(DamageSource source, float amount) { return false; }
	public void func_180430_e(float distance, float multiplier) {}
	public void func_70103_a(byte status) {}
	public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4F / 360F + 0.5D) & 3); }

	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** The unit vector the entity looks along, from its yaw and pitch in degrees. */
	public Vec3d func_70676_i(float partialTicks) {
		// partialTicks is ignored: the game blends from the previous rotation when it is below 1,
		// but this stub always uses the current one.
		double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
		return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
