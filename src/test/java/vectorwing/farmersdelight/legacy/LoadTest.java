/*
 * Starts the mod once through Game and checks the result. It looks up a sample of items and the
 * cutting board under the farmersdelight namespace. It checks that the cutting, cooking and
 * grilling recipe lists and the source-crafting set are filled. It checks that deferred recipes
 * keep a reason. It checks that the config file lands in the shared temporary game directory.
 */
package vectorwing.farmersdelight.legacy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;


class LoadTest {
	@Test
	void startRegistersContentRecipesAndWritesTheConfig() {
		Game.start();
		// Each id doubles as the assertion message, so a failure names the item whose registry
		// entry differs from Content.ITEMS.
		for (String id : new String[]{"cabbage", "flint_knife", "cooking_pot", "straw_bale", "rotten_tomato", "red_canvas_sign"})
			assertSame(Content.ITEMS.get(id), Item.field_150901_e.func_82594_a(new ResourceLocation("farmersdelight", id)), id);
		assertSame(Content.cuttingBoard, GameRegistry.findRegistry(Block.class).getValue(new ResourceLocation("farmersdelight:cutting_board")));
		assertFalse(CuttingRecipes.ALL.isEmpty());
		assertFalse(CookingRecipes.ALL.isEmpty());
		assertFalse(GrillingRecipes.ALL.isEmpty());
		assertTrue(SourceCrafting.activeCount() > 0);
		assertTrue(CuttingRecipes.DEFERRED.get("farmersdelight:cutting/oak_log").startsWith("Unavailable output"), CuttingRecipes.DEFERRED.toString());
		assertTrue(SourceCrafting.DEFERRED.get("farmersdelight:paper_from_tree_bark").startsWith("Tree bark"));
		assertTrue(new File(Game.DIR, "config/farmersdelight.cfg").isFile());
	}
}
