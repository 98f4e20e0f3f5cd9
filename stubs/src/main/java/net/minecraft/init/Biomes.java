/* Stand-in for the game's Biomes: the vanilla biomes the mod's world jobs run in, with their temperatures and Forge dictionary types. */
package net.minecraft.init;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeDesert;
import net.minecraft.world.biome.BiomeSavanna;
import net.minecraft.world.biome.BiomeTaiga;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

/**
 * Only these eight biomes exist in this stub, while the game's Biomes holds every vanilla biome.
 */
public final class Biomes {
	public static final Biome field_76772_c = add(new Biome("Plains", 0.8F), Type.PLAINS);
	public static final Biome field_76769_d = add(new BiomeDesert("Desert", 2.0F), Type.HOT, Type.DRY, Type.SANDY);
	public static final Biome field_150588_X = add(new BiomeSavanna("Savanna", 1.2F), Type.HOT, Type.SAVANNA, Type.PLAINS);
	public static final Biome field_76768_g = add(new BiomeTaiga("Taiga", 0.25F), Type.COLD, Type.CONIFEROUS, Type.FOREST);
	public static final Biome field_150584_S = add(new BiomeTaiga("Cold Taiga", -0.5F), Type.COLD, Type.CONIFEROUS, Type.FOREST, Type.SNOWY);
	public static final Biome field_76774_n = add(new Biome("Ice Plains", 0.0F), Type.COLD, Type.SNOWY, Type.WASTELAND);
	public static final Biome field_76787_r = add(new Biome("Beach", 0.8F), Type.BEACH);
	public static final Biome field_76780_h = add(new Biome("Swampland", 0.8F), Type.WET, Type.SWAMP);

	private Biomes() {}

	private static Biome add(Biome biome, Type... types) {
		BiomeDictionary.addTypes(biome, types);
		return biome;
	}
}
