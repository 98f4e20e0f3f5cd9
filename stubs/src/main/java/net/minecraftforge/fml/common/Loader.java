/* Stand-in for Forge's Loader: which mods are present, as the start sets them. */
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public final class Loader {
	/** The ids of the loaded mods; the start adds the mod itself and whichever plug-in hosts a run asks for. */
	public static final Set<String> LOADED = new HashSet<String>();

	private Loader() {}

	public static boolean isModLoaded(String modid) { return LOADED.contains(modid); }
}
