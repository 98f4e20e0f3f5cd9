/* Stand-in for the game's MobEffects: the vanilla effects the mod names, read from the registry the stand-in Bootstrap fills. */
package net.minecraft.init;

import net.minecraft.potion.Potion;

public final class MobEffects {
	public static final Potion field_76424_c = get("speed");
	public static final Potion field_76420_g = get("strength");
	public static final Potion field_76430_j = get("jump_boost");
	public static final Potion field_76428_l = get("regeneration");
	public static final Potion field_76429_m = get("resistance");
	public static final Potion field_76438_s = get("hunger");
	public static final Potion field_76436_u = get("poison");

	private MobEffects() {}

	private static Potion get(String id) { return Bootstrap.vanilla(Potion.field_188414_b, id); }
}
