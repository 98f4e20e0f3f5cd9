/* Stand-in for the game's GameRules: boolean rules by name, all on unless set. */
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	private final Map<String, String> rules = new HashMap<String, String>();

	public boolean func_82766_b(String name) { return !"false".equals(rules.get(name)); }
}
