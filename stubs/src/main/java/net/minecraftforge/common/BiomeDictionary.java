/* Stand-in for Forge's BiomeDictionary: the types each biome was given. */
package net.minecraftforge.common;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.biome.Biome;

public final class BiomeDictionary {
	private static final Map<Biome, Set<Type>> TYPES = new HashMap<Biome, Set<Type>>();

	private BiomeDictionary() {}

	public static void addTypes(Biome biome, Type... types) {
		Set<Type> set = TYPES.computeIfAbsent(biome, b -> EnumSet.noneOf(Type.class));
		Collections.addAll(set, types);
	}

	public static Set<Type> getTypes(Biome biome) {
		Set<Type> types = TYPES.get(biome);
		// A biome with no types gives an empty set here, while Forge first guesses types for it.
		return types == null ? Collections.<Type>emptySet() : Collections.unmodifiableSet(types);
	}

	public enum Type {
		HOT, COLD, WET, DRY, SANDY, SNOWY, SAVANNA, CONIFEROUS, FOREST, PLAINS, SWAMP, JUNGLE, BEACH, DENSE, WASTELAND
	}
}
