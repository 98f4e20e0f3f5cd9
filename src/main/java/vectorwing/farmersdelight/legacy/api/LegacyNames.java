/*
 * Builds an unmodifiable map from current "minecraft:" names to older names. An "@n" suffix
 * carries a metadata index. The map is filled from fixed {current, old} pairs and then from a loop
 * over the six wood types.
 */
package vectorwing.farmersdelight.legacy.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LegacyNames {
	public static final Map<String, String> ITEMS;
	static {
		Map<String, String> names = new LinkedHashMap<String, String>();
		// Several current names share one old target, such as rose/poppy, ink_sac/black_dye and
		// bone_meal/white_dye. Lookups are single-step and must not be chained: "melon_slice"
		// gives "melon", which is itself a key for "melon_block".
		String[][] aliases = {{"popped_chorus_fruit", "chorus_fruit_popped"}, {"end_stone_bricks", "end_bricks"}, {"cod", "fish@0"}, {"salmon", "fish@1"}, {"tropical_fish", "fish@2"}, {"pufferfish", "fish@3"}, {"cooked_cod", "cooked_fish@0"}, {"cooked_salmon", "cooked_fish@1"}, {"melon", "melon_block"}, {"melon_slice", "melon"}, {"bricks", "brick_block"}, {"nether_bricks", "nether_brick"}, {"nether_brick", "netherbrick"}, {"lily_pad", "waterlily"}, {"grass_block", "grass"}, {"short_grass", "tallgrass@1"}, {"dandelion", "yellow_flower"}, {"rose", "red_flower@0"}, {"poppy", "red_flower@0"}, {"blue_orchid", "red_flower@1"}, {"allium", "red_flower@2"}, {"azure_bluet", "red_flower@3"}, {"red_tulip", "red_flower@4"}, {"orange_tulip", "red_flower@5"}, {"white_tulip", "red_flower@6"}, {"pink_tulip", "red_flower@7"}, {"oxeye_daisy", "red_flower@8"}, {"ink_sac", "dye@0"}, {"black_dye", "dye@0"}, {"red_dye", "dye@1"}, {"green_dye", "dye@2"}, {"brown_dye", "dye@3"}, {"blue_dye", "dye@4"}, {"purple_dye", "dye@5"}, {"cyan_dye", "dye@6"}, {"light_gray_dye", "dye@7"}, {"gray_dye", "dye@8"}, {"pink_dye", "dye@9"}, {"lime_dye", "dye@10"}, {"yellow_dye", "dye@11"}, {"light_blue_dye", "dye@12"}, {"magenta_dye", "dye@13"}, {"orange_dye", "dye@14"}, {"white_dye", "dye@15"}, {"bone_meal", "dye@15"}, {"cocoa_beans", "dye@3"}, {"oak_door", "wooden_door"}, {"oak_trapdoor", "trapdoor"}, {"oak_sign", "sign"}, {"hay_block", "hay_block"}, {"white_wool", "wool@0"}, {"white_carpet", "carpet@0"}
		};
		for (String[] alias : aliases) names.put("minecraft:" + alias[0], "minecraft:" + alias[1]);
		String woods[] = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak"};
		// The wood index becomes the metadata: oak…jungle give "log@0" to "log@3", and acacia and
		// dark_oak switch to "log2@0" and "log2@1". Every wood trapdoor shares plain "trapdoor",
		// so oak_trapdoor is re-put with the same value.
		for (int i = 0; i < woods.length; i++) {
			names.put("minecraft:" + woods[i] + "_planks", "minecraft:planks@" + i);
			names.put("minecraft:" + woods[i] + "_slab", "minecraft:wooden_slab@" + i);
			names.put("minecraft:" + woods[i] + "_trapdoor", "minecraft:trapdoor");
			names.put("minecraft:" + woods[i] + "_log", "minecraft:" + (i < 4 ? "log@" + i : "log2@" + (i - 4)));
		}
		ITEMS = Collections.unmodifiableMap(names);
	}
	private LegacyNames() {}
}
