/*
 * Drives the add-on API through the mod's load stages. A config that turns off three world
 * features is written, and pre-init and init run once for the whole class. One test then registers
 * add-on items, recipes, tags and an effect before post-init and checks what comes out after it.
 * The other test checks that the turned-off world features stay empty.
 */
package vectorwing.farmersdelight.legacy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraftforge.fml.Start;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import vectorwing.farmersdelight.legacy.api.SourceRecipes;

/**
 * Job 37 and the world settings turned off in the config. Runs in a JVM of its own (pom.xml): the
 * start freezes the add-on API at post-init, so an add-on's calls must come between init and it.
 */
class AddonApiTest {
	@BeforeAll
	static void preInitAndInitWithWorldJobsOff() throws Exception {
		File config = new File(Game.DIR, "config/farmersdelight.cfg");
		config.getParentFile().mkdirs();
		// The file has to be in place before preInit reads the config; each B: line is a boolean
		// key inside the world block.
		Files.write(config.toPath(), "world {\n B:farmersBuyCrops=false\n B:generateChestLoot=false\n B:generateVillageCompostHeaps=false\n}\n".getBytes(StandardCharsets.UTF_8));
		Start.preInit(Side.CLIENT, Game.DIR);
		Start.init();
	}

	@Test
	void addonRegistersBeforeTheFreezeAndIsRefusedAfterIt() {
		for (String id : new String[]{"raw_fish", "smoked_fish", "fish_slice", "fish_wrap", "golden_fish"})
			GameRegistry.findRegistry(Item.class).register(new Item().setRegistryName("addon", id));
		Potion warmth = new Potion(false, 0xE08020) {};
		AddonRecipes.register("addon", new String[]{"addon:raw_fish"});
		AddonRecipes.processing("addon", "addon:raw_fish", "addon:smoked_fish");
		SourceRecipes.addCatalog("addon", getClass(), "/addon/recipes.json");
		SourceTags.addCatalog(getClass(), "/addon/tags.json");
		LegacyFood.registerEffect("addon:warmth", warmth);
		// Argument errors come before the freeze: repeating the effect id or the catalog,
		// registering "addon" again, and naming "other" are all refused with
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> AddonRecipes.register("addon", new String[0]));
		assertThrows(IllegalArgumentException.class, () -> AddonRecipes.processing("other", "other:a", "other:b"));
		assertThrows(IllegalArgumentException.class, () -> LegacyFood.registerEffect("addon:warmth", warmth));
		assertThrows(IllegalArgumentException.class, () -> SourceRecipes.addCatalog("addon", getClass(), "/addon/recipes.json"));
		assertThrows(IllegalArgumentException.class, () -> SourceRecipes.addCatalog("other", getClass(), "/addon/recipes.json"));

		Start.postInit();
		assertSame(warmth, LegacyFood.effect("addon:warmth"));
		// Comparing as a list makes the order of deferred() part of the check: golden_wrap first,
		// then dried_fish.
		assertEquals(Arrays.asList("addon:golden_wrap", "addon:dried_fish"), new ArrayList<>(SourceRecipes.deferred().keySet()));
		assertTrue(SourceRecipes.deferred().get("addon:golden_wrap").startsWith("An original ingredient"));
		assertEquals("No native dependency/processor for upstream recipe type addon:drying", SourceRecipes.deferred().get("addon:dried_fish"));
		assertTrue(CuttingRecipes.ALL.stream().anyMatch(recipe -> recipe.id.equals("addon:cutting/smoked_fish")));
		// After post-init, both arrangements that include addon:fish_slice craft fish_wrap.
		assertEquals("fish_wrap", WorldJobsTest.craft(null, "cabbage", null, "addon:fish_slice"));
		assertEquals("fish_wrap", WorldJobsTest.craft(null, "addon:fish_slice", "paper"));

		// The catalog call that was refused as an argument error before the freeze now gives
		// IllegalStateException, so the freeze is checked first.
		assertThrows(IllegalStateException.class, () -> SourceRecipes.addCatalog("addon", getClass(), "/addon/recipes.json"));
		assertThrows(IllegalStateException.class, () -> SourceTags.addCatalog(getClass(), "/addon/tags.json"));
		assertThrows(IllegalStateException.class, () -> SourceRecipes.defer("addon:fish_wrap", "late"));
	}

	@Test
	void farmersVillagesAndChestsGetNothingWhenTurnedOff() {
		// offers(villager, 1), offers(villager, 2), the extra village pieces and the dungeon
		// chest's farmersdelight:extra pool all come back empty with the three settings off.
		EntityVillager villager = new EntityVillager(new WorldServer());
		assertTrue(WorldJobsTest.offers(villager, 1).isEmpty());
		assertTrue(WorldJobsTest.offers(villager, 2).isEmpty());
		List<StructureVillagePieces.PieceWeight> weights = new ArrayList<>();
		VillagerRegistry.addExtraVillageComponents(weights, new Random(1), 1);
		assertTrue(weights.isEmpty());
		assertNull(WorldJobsTest.load("minecraft:chests/simple_dungeon").getPool("farmersdelight:extra"));
	}
}
