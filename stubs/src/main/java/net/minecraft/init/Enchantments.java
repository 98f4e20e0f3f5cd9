/* Stand-in for the game's Enchantments: the vanilla enchantments the mod names, read from the registry the stand-in Bootstrap fills. */
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public final class Enchantments {
	public static final Enchantment field_185302_k = get("sharpness");
	public static final Enchantment field_185303_l = get("smite");
	public static final Enchantment field_180312_n = get("bane_of_arthropods");
	public static final Enchantment field_180313_o = get("knockback");
	public static final Enchantment field_77334_n = get("fire_aspect");
	public static final Enchantment field_185304_p = get("looting");
	public static final Enchantment field_191530_r = get("sweeping");
	public static final Enchantment field_185308_t = get("fortune");

	private Enchantments() {}

	private static Enchantment get(String id) { return Bootstrap.vanilla(Enchantment.field_185264_b, id); }
}
