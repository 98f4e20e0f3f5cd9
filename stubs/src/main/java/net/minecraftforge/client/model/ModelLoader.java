/* Stand-in for Forge's ModelLoader: keeps the state mappers of blocks and the models of items that mods name; loads nothing here. */
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.item.Item;

public final class ModelLoader {
	public static final Map<Block, StateMap> STATE_MAPPERS = new HashMap<Block, StateMap>();
	/** Item models by item and metadata. */
	public static final Map<Item, Map<Integer, ModelResourceLocation>> ITEM_MODELS = new HashMap<Item, Map<Integer, ModelResourceLocation>>();

	private ModelLoader() {}

	public static void setCustomStateMapper(Block block, StateMap mapper) { STATE_MAPPERS.put(block, mapper); }

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		if (!ITEM_MODELS.containsKey(item)) ITEM_MODELS.put(item, new HashMap<Integer, ModelResourceLocation>());
		ITEM_MODELS.get(item).put(metadata, model);
	}
}
