/* Stand-in for the game's Blocks: the vanilla blocks the mod names, read from the registry the stand-in Bootstrap fills. */
package net.minecraft.init;

import net.minecraft.block.Block;

/**
 * Only the listed blocks exist in this stub, while the game's Blocks names every vanilla block.
 */
public final class Blocks {
	public static final Block field_150350_a = get("air");
	public static final Block field_150348_b = get("stone");
	public static final Block field_150347_e = get("cobblestone");
	public static final Block field_150349_c = get("grass");
	public static final Block field_150346_d = get("dirt");
	public static final Block field_150344_f = get("planks");
	public static final Block field_150462_ai = get("crafting_table");
	public static final Block field_150354_m = get("sand");
	public static final Block field_150358_i = get("flowing_water");
	public static final Block field_150355_j = get("water");
	public static final Block field_150356_k = get("flowing_lava");
	public static final Block field_150353_l = get("lava");
	public static final Block field_150329_H = get("tallgrass");
	public static final Block field_150338_P = get("brown_mushroom");
	public static final Block field_150337_Q = get("red_mushroom");
	public static final Block field_150480_ab = get("fire");
	public static final Block field_150464_aj = get("wheat");
	public static final Block field_150458_ak = get("farmland");
	public static final Block field_150414_aQ = get("cake");
	public static final Block field_150423_aK = get("pumpkin");
	public static final Block field_150440_ba = get("melon_block");
	public static final Block field_150391_bh = get("mycelium");
	public static final Block field_150438_bZ = get("hopper");
	public static final Block field_150398_cm = get("double_plant");
	public static final Block field_189877_df = get("magma");
	public static final Block field_150367_z = get("dispenser");

	private Blocks() {}

	private static Block get(String id) { return Bootstrap.vanilla(Block.field_149771_c, id); }
}
