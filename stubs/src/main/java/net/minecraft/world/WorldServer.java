/* Stand-in for the game's WorldServer: a server world, holding the advancements read from the classpath. */
package net.minecraft.world;

import net.minecraft.advancements.AdvancementManager;

public class WorldServer extends World {
	private static final AdvancementManager ADVANCEMENTS = new AdvancementManager();

	public WorldServer() {
		this(0);
	}

	public WorldServer(int dimension) {
		super(false, dimension);
	}

	public AdvancementManager func_191952_z() { return ADVANCEMENTS; }
}
