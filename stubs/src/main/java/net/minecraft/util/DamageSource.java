/* Stand-in for the game's DamageSource: a kind of damage with its direct and true sources; holds only what the mod calls. */
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	public static final DamageSource field_76372_a = new DamageSource("inFire");
	public static final DamageSource field_76379_h = new DamageSource("fall");
	public final String field_76373_n;
	private boolean projectile, magic;
	private Entity direct, source;

	public DamageSource(String type) {
		field_76373_n = type;
	}

	public static DamageSource func_76356_a(Entity projectile, Entity thrower) {
		DamageSource source = new DamageSource("thrown");
		source.direct = projectile;
		// With no thrower the game's true source is null, but here it becomes the projectile.
		source.source = thrower == null ? projectile : thrower;
		source.projectile = true;
		return source;
	}

	/**
	 * The game gives this damage the type player, not mob.
	 */
	public static DamageSource func_76365_a(Entity player) { return func_76358_a(player); }

	public static DamageSource func_76358_a(Entity mob) {
		DamageSource source = new DamageSource("mob");
		source.direct = source.source = mob;
		return source;
	}

	public boolean func_76352_a() { return projectile; }
	public boolean func_82725_o() { return magic; }
	public Entity func_76346_g() { return source; }
}
