/* Stand-in for the game's MobEffects: the vanilla effects the mod names, read from the registry the stand-in Bootstrap fills. */
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public final class MobEffects {
	public static final Potion field_76424_c = get("speed");
	public static final Potion field_76421_d = get("slowness");
	public static final Potion field_76420_g = get("strength");
	public static final Potion field_76430_j = get("jump_boost");
	public static final Potion field_76428_l = get("regeneration");
	public static final Potion field_76429_m = get("resistance");
	public static final Potion field_76426_n = get("fire_resistance");
	public static final Potion field_76438_s = get("hunger");
	public static final Potion field_76436_u = get("poison");

	private MobEffects() {}

	private static Potion get(String id) {
		Bootstrap.func_151354_b();
		Potion value = Potion.field_188414_b.func_82594_a(new ResourceLocation(id));
		if (value == null) throw new IllegalStateException("Missing vanilla object " + id);
		return value;
	}
}
