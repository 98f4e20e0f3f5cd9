/* Stand-in for the game's BiomeSavanna: the savanna biome kind. */
package net.minecraft.world.biome;

public class BiomeSavanna extends Biome {
	public BiomeSavanna(String name, float temperature) {
		super(name, temperature);
	}
}
