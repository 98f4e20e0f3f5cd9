/* Stand-in for the game's BiomeDesert: the desert biome kind. */
package net.minecraft.world.biome;

public class BiomeDesert extends Biome {
	public BiomeDesert(String name, float temperature) {
		super(name, temperature);
	}
}
