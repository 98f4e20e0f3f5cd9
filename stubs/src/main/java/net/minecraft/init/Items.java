/* Stand-in for the game's Items: the vanilla items the mod names, read from the registry the stand-in Bootstrap fills. */
package net.minecraft.init;

import net.minecraft.item.Item;

public final class Items {
	public static final Item field_190931_a = get("air");
	public static final Item field_151007_F = get("string");
	public static final Item field_151008_G = get("feather");
	public static final Item field_151009_A = get("mushroom_stew");
	public static final Item field_151033_d = get("flint_and_steel");
	public static final Item field_151042_j = get("iron_ingot");
	public static final Item field_151043_k = get("gold_ingot");
	public static final Item field_151045_i = get("diamond");
	public static final Item field_151054_z = get("bowl");
	public static final Item field_151055_y = get("stick");
	public static final Item field_151059_bz = get("fire_charge");
	public static final Item field_151097_aZ = get("shears");
	public static final Item field_151100_aR = get("dye");
	public static final Item field_151103_aS = get("bone");
	public static final Item field_151110_aK = get("egg");
	public static final Item field_151115_aP = get("fish");
	public static final Item field_151116_aA = get("leather");
	public static final Item field_151117_aB = get("milk_bucket");
	public static final Item field_151131_as = get("water_bucket");
	public static final Item field_151133_ar = get("bucket");
	public static final Item field_151145_ak = get("flint");
	public static final Item field_151166_bC = get("emerald");
	public static final Item field_179555_bs = get("rabbit_hide");
	public static final Item field_179560_bq = get("rabbit_stew");
	public static final Item field_185165_cW = get("beetroot_soup");
	public static final Item field_190930_cZ = get("shulker_shell");
	public static final Item field_151155_ap = get("sign");
	public static final Item field_151014_N = get("wheat_seeds");
	public static final Item field_151015_O = get("wheat");
	public static final Item field_151172_bF = get("carrot");
	public static final Item field_151174_bG = get("potato");
	public static final Item field_151069_bo = get("glass_bottle");

	private Items() {}

	/**
	 * The game's Items throws if used before Bootstrap has run; here vanilla runs the registration
	 * first, so only an unknown id throws.
	 */
	private static Item get(String id) { return Bootstrap.vanilla(Item.field_150901_e, id); }
}
