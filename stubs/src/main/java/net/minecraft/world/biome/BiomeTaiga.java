/* Stand-in for the game's BiomeTaiga: the taiga biome kind. */
package net.minecraft.world.biome;

public class BiomeTaiga extends Biome {
	public BiomeTaiga(String name, float temperature) {
		super(name, temperature);
	}
}
