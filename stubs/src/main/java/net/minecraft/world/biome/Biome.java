/* Stand-in for the game's Biome: a named biome with its temperature and water colour. */
package net.minecraft.world.biome;

public class Biome {
	private final String name;
	private final float temperature;
	/** Tint of water in the biome (white leaves it untinted); a test may set it. */
	public int waterColor = 0xFFFFFF;

	public Biome(String name, float temperature) {
		this.name = name;
		this.temperature = temperature;
	}

	public float func_185353_n() { return temperature; }
	@Override public String toString() { return name; }
}
