/* Stand-in for the game's MapGenStructureIO: structure piece classes by their saved name. */
package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;

public final class MapGenStructureIO {
	private static final Map<String, Class<? extends StructureComponent>> BY_NAME = new HashMap<String, Class<? extends StructureComponent>>();
	private static final Map<Class<? extends StructureComponent>, String> NAMES = new HashMap<Class<? extends StructureComponent>, String>();

	private MapGenStructureIO() {}

	public static void func_143031_a(Class<? extends StructureComponent> type, String name) {
		BY_NAME.put(name, type);
		NAMES.put(type, name);
	}

	public static String func_143036_a(StructureComponent piece) { return NAMES.get(piece.getClass()); }
	public static Class<? extends StructureComponent> pieceClass(String name) { return BY_NAME.get(name); }
}
