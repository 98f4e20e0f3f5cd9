/* Stand-in for the game's WorldProvider: which dimension a world is. */
package net.minecraft.world;

public class WorldProvider {
	private final int dimension;

	public WorldProvider(int dimension) {
		this.dimension = dimension;
	}

	public boolean func_76569_d() { return dimension == 0; }
	public int getDimension() { return dimension; }
}
