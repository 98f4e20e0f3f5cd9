/* Stand-in for Forge's EntityRegistry: the mod's entity classes by id. */
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public final class EntityRegistry {
	private static final Map<ResourceLocation, Class<? extends Entity>> ENTITIES = new HashMap<ResourceLocation, Class<? extends Entity>>();

	private EntityRegistry() {}

	/**
	 * Only the id and class are kept. Forge also uses the tracking arguments.
	 */
	public static void registerModEntity(ResourceLocation id, Class<? extends Entity> type, String name, int networkId, Object mod, int range, int frequency, boolean velocity) {
		if (ENTITIES.containsKey(id)) throw new IllegalArgumentException("Duplicate entity id " + id);
		ENTITIES.put(id, type);
	}
}
