/*
 * Tests the mod's world features against a game set up by Game: farmer trade offers, loot pools
 * added to vanilla chest tables, the village compost piece across biomes and through an NBT round
 * trip, and crafting-grid recipe matching. The static helpers (offers, load, piece, blocks,
 * positions, craft) turn each outcome into plain strings or ids, so the assertions compare simple
 * lists. Most tests call Game.start() first. One test changes the static Settings.vanillaCrates
 * and restores it in a finally block.
 */
package vectorwing.farmersdelight.legacy;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraft.world.storage.loot.LootEntryTable;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.Test;

/** Jobs 32-34 and 36: trades, chest loot, village compost heaps and crafting. */
class WorldJobsTest {
	/**
	 * Spans x and z from -32 to 32 and y from 0 to 255. Every func_74875_a build call receives it,
	 * so pieces placed near the origin fit inside it.
	 */
	private static final StructureBoundingBox CHUNKS = new StructureBoundingBox(-32, 0, -32, 32, 255, 32);

	@Test
	void farmersBuyOnionsAndTomatoesThenCabbagesAndRiceForAnEmerald() {
		EntityVillager villager = new EntityVillager(Game.world());
		// With Random(1), level 1 yields two offers of 26 items each, and level 2 yields 16 and
		// 20.
		assertEquals("[onion x26, tomato x26]", offers(villager, 1).toString());
		assertEquals("[cabbage x16, rice x20]", offers(villager, 2).toString());
	}

	/**
	 * Runs every trade list of career 0 of VillagerRegistry.FARMER at the given level into one
	 * recipe list. Each offer must have a func_77397_d of exactly one Items.field_151166_bC. Each
	 * offer is recorded as the registry path and count of its func_77394_a, for example "onion
	 * x26".
	 */
	static List<String> offers(EntityVillager villager, int level) {
		MerchantRecipeList recipes = new MerchantRecipeList();
		// Each list gets its own new Random(1), so the counts do not depend on how many lists ran
		// before it.
		for (EntityVillager.ITradeList list : VillagerRegistry.FARMER.getCareer(0).getTrades(level)) list.func_190888_a(villager, recipes, new Random(1));
		List<String> offers = new ArrayList<>();
		for (MerchantRecipe offer : recipes) {
			assertSame(Items.field_151166_bC, offer.func_77397_d().func_77973_b());
			assertEquals(1, offer.func_77397_d().func_190916_E());
			offers.add(offer.func_77394_a().func_77973_b().getRegistryName().func_110623_a() + " x" + offer.func_77394_a().func_190916_E());
		}
		return offers;
	}

	@Test
	void mineshaftAndDungeonChestsGetThePoolOfTheModsRegisteredTable() throws Exception {
		Game.start();
		for (String chest : new String[]{"abandoned_mineshaft", "simple_dungeon"}) {
			// The event handlers start from an empty table, so any pool found here was added by a
			// handler.
			LootTable table = load("minecraft:chests/" + chest);
			LootPool pool = table.getPool("farmersdelight:extra");
			assertEquals(1F, pool.getRolls().func_186509_a());
			// The pool's entry must be a LootEntryTable that points at the mod's own table, for
			// example farmersdelight:chests/fd_simple_dungeon.
			ResourceLocation target = ((LootEntryTable) pool.getEntry("farmersdelight:extra")).field_186371_a;
			assertEquals("farmersdelight:chests/fd_" + chest, target.toString());
			assertTrue(LootTableList.func_186374_a().contains(target));
			// Reads the target table's JSON from the classpath. Every entry name in every pool
			// must resolve in Item.field_150901_e, and a failure message shows the offending
			// entry.
			try (InputStreamReader file = new InputStreamReader(getClass().getResourceAsStream("/assets/farmersdelight/loot_tables/" + target.func_110623_a() + ".json"), StandardCharsets.UTF_8)) {
				for (JsonElement each : new JsonParser().parse(file).getAsJsonObject().getAsJsonArray("pools"))
					for (JsonElement entry : each.getAsJsonObject().getAsJsonArray("entries"))
						assertNotNull(Item.field_150901_e.func_82594_a(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString())), entry.toString());
			}
		}
		// Chests that are not listed get no extra pool.
		assertNull(load("minecraft:chests/village_blacksmith").getPool("farmersdelight:extra"));
	}

	/**
	 * Posts a LootTableLoadEvent for an empty table under the given name and returns that same
	 * table, with whatever pools the handlers added.
	 */
	static LootTable load(String name) {
		LootTable table = new LootTable(new LootPool[0]);
		MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation(name), table));
		return table;
	}

	@Test
	void compostHeapTakesTheBiomesThemeAndKeepsItWhenSavedAndReadBack() throws Exception {
		Game.start();
		// Each biome is paired with the single theme block it must produce. Two biomes share
		// glowstone and two share fence.
		Object[][] cases = {{Biomes.field_76772_c, "fence"}, {Biomes.field_76769_d, "sandstone"}, {Biomes.field_150588_X, "log2"},
			{Biomes.field_76774_n, "glowstone"}, {Biomes.field_150584_S, "glowstone"}, {Biomes.field_76768_g, "fence_gate"}, {Biomes.field_76780_h, "fence"}};
		for (Object[] each : cases) {
			WorldServer world = Game.world();
			world.biome = (Biome) each[0];
			StructureComponent piece = piece(new ArrayList<>(), 64);
			assertTrue(piece.func_74875_a(world, new Random(2), CHUNKS));
			List<String> blocks = blocks(world, piece.func_74874_b());
			assertTrue(blocks.contains("farmersdelight:organic_compost"), blocks.toString());
			// For each case, a theme block must appear exactly when it is this biome's theme. For
			// example, the sandstone case must contain sandstone and must not contain a fence,
			// log2, glowstone or fence_gate block.
			for (Object[] other : cases) assertEquals(other[1].equals(each[1]), blocks.contains("minecraft:" + other[1]), each[0] + " " + other[1]);
			NBTTagCompound saved = piece.func_143010_b();
			// Rebuilds the piece from the class registered under the saved "id", which requires a
			// declared no-argument constructor.
			StructureComponent read = MapGenStructureIO.pieceClass(saved.func_74779_i("id")).getDeclaredConstructor().newInstance();
			read.func_143009_a(world, saved);
			WorldServer plains = Game.world();
			// The rebuild uses another world and a different seed, yet it must give the same block
			// list, so the theme and layout have to come from the saved NBT.
			read.func_74875_a(plains, new Random(3), CHUNKS);
			assertEquals(blocks, blocks(plains, read.func_74874_b()), each[0].toString());
			// Fence-themed heaps must also place a wall banner whose tile entity has a Base value
			// of 3.
			if (each[1].equals("fence")) {
				boolean banner = false;
				for (BlockPos pos : positions(piece.func_74874_b()))
					if (world.func_180495_p(pos).func_177230_c() == Block.func_149684_b("wall_banner")) {
						assertEquals(3, world.func_175625_s(pos).func_189515_b(new NBTTagCompound()).func_74762_e("Base"));
						banner = true;
					}
				assertTrue(banner);
			}
		}
	}

	@Test
	void compostHeapIsRefusedBelowTheSurfaceOrOverAnotherPieceAndAnUnknownSavedThemeFails() {
		Game.start();
		List<StructureComponent> pieces = new ArrayList<>();
		// A piece at y 10 is refused and returns null.
		assertNull(piece(pieces, 10));
		pieces.add(piece(pieces, 64));
		// A second piece at the same spot is refused because the first one is already in the list.
		assertNull(piece(pieces, 64));
		StructureComponent piece = pieces.get(0);
		NBTTagCompound saved = piece.func_143010_b();
		saved.func_74768_a("HPos", 64);
		// After the unknown theme "badlands" is read back, building the piece throws an
		// IllegalStateException.
		saved.func_74778_a("FDTheme", "badlands");
		piece.func_143009_a(Game.world(), saved);
		assertThrows(IllegalStateException.class, () -> piece.func_74875_a(Game.world(), new Random(), CHUNKS));
	}

	/**
	 * Adds the extra village weights with Random(4) and takes the last one, which must be
	 * VillageCompost. It then asks for that component at x 4, the given y and z 4, facing north,
	 * checked against the given pieces. The result is null when the piece is refused.
	 */
	static StructureComponent piece(List<StructureComponent> pieces, int y) {
		List<StructureVillagePieces.PieceWeight> weights = new ArrayList<>();
		VillagerRegistry.addExtraVillageComponents(weights, new Random(4), 1);
		StructureVillagePieces.PieceWeight weight = weights.get(weights.size() - 1);
		assertSame(VillageCompost.class, weight.field_75090_b);
		return VillagerRegistry.getVillageComponent(weight, weight.field_75090_b, new StructureVillagePieces.Start(), pieces, new Random(5), 4, y, 4, EnumFacing.NORTH, 0);
	}

	/**
	 * Lists the registry names of all blocks in the box other than Blocks.field_150350_a, in
	 * iteration order, so an equality check also compares the layout.
	 */
	static List<String> blocks(World world, StructureBoundingBox box) {
		List<String> blocks = new ArrayList<>();
		for (BlockPos pos : positions(box)) {
			Block block = world.func_180495_p(pos).func_177230_c();
			if (block != Blocks.field_150350_a) blocks.add(Block.field_149771_c.func_177774_c(block).toString());
		}
		return blocks;
	}

	/**
	 * Covers every position from the box's minimum corner to its maximum corner, both corners
	 * included.
	 */
	static Iterable<BlockPos> positions(StructureBoundingBox box) {
		return BlockPos.func_177980_a(new BlockPos(box.field_78897_a, box.field_78895_b, box.field_78896_c), new BlockPos(box.field_78893_d, box.field_78894_e, box.field_78892_f));
	}

	@Test
	void craftingGridsGiveTheCuttingBoardFoundationAndSourceRecipes() {
		Game.start();
		// Items fill slots 0 to 8 in row order. The planks carry metadata 0, 2 and 5 and still
		// match.
		assertEquals("cutting_board", craft(null, "stick", "planks", "planks", "stick", "planks@2", "planks@5"));
		// Flint goes in slot 2 and the stick in slot 5, so the shape is matched in the right
		// column.
		assertEquals("flint_knife", craft(null, null, null, "flint", null, null, "stick"));
		assertEquals("iron_knife", craft(null, "iron_ingot", null, null, "stick"));
		assertEquals("dog_food", craft(null, "bowl", "rice", null, "bone", null, "rotten_flesh"));
		assertEquals("skillet", craft(null, "iron_ingot", "iron_ingot", null, "iron_ingot", "iron_ingot", "stick"));
		assertEquals("wheat_dough", craft(null, "wheat", "egg", "wheat", null, "wheat"));
	}

	@Test
	void wildcardOreEntriesCountAsTheirTagsCrop() {
		Game.start();
		// A wildcard feather registered under cropRice lets a feather stand in for rice in the
		// dog_food recipe.
		OreDictionary.registerOre("cropRice", new ItemStack(Items.field_151008_G, 1, OreDictionary.WILDCARD_VALUE));
		OreDictionary.registerOre("cropCorn", new ItemStack(Items.field_151166_bC, 1, OreDictionary.WILDCARD_VALUE));
		assertEquals("dog_food", craft(null, "bowl", "feather", null, "bone", null, "rotten_flesh"));
		// The forge:crops/corn tag must match the item registered under cropCorn.
		assertTrue(Stacks.matches(Stacks.candidates(new JsonParser().parse("{\"tag\": \"forge:crops/corn\"}")), new ItemStack(Items.field_151166_bC)));
	}

	@Test
	void sourceRecipesMatchMirroredNotWithAnExtraItemAndLeaveContainers() {
		Game.start();
		assertEquals("skillet", craft(null, null, "iron_ingot", "iron_ingot", "stick", "iron_ingot", "iron_ingot"));
		// A stick in slot 8, which the recipe does not use, makes the match fail.
		assertNull(craft(null, "iron_ingot", "iron_ingot", null, "iron_ingot", "iron_ingot", "stick", null, null, "stick"));
		// One extra wheat in slot 3 also stops wheat_dough from matching.
		assertNull(craft(null, "wheat", "egg", "wheat", "wheat", "wheat"));
		// The grid is kept so its leftover items can be read after matching.
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		assertEquals("cooking_pot", craft(grid, "brick", "wooden_shovel", "brick", "iron_ingot", "water_bucket", "iron_ingot", "iron_ingot", "iron_ingot", "iron_ingot"));
		List<ItemStack> left = CraftingManager.func_192413_b(grid, Game.world()).func_179532_b(grid);
		// Only slot 4, which held the water bucket, leaves Items.field_151133_ar. Every other slot
		// leaves Items.field_190931_a.
		for (int i = 0; i < 9; i++) assertEquals(i == 4 ? Items.field_151133_ar : Items.field_190931_a, left.get(i).func_77973_b(), "slot " + i);
	}

	@Test
	void cropCrateRecipesFollowTheSettingAtRuntime() {
		Game.start();
		String[] carrots = new String[9];
		java.util.Arrays.fill(carrots, "carrot");
		try {
			// The setting is static, so the finally block restores it for later tests.
			Settings.vanillaCrates = false;
			// With the setting off, nine carrots match nothing, while the mod's onion crate still
			// crafts.
			assertNull(craft(null, carrots));
			assertEquals("onion_crate", craft(null, "onion", "onion", "onion", "onion", "onion", "onion", "onion", "onion", "onion"));
		} finally {
			Settings.vanillaCrates = true;
		}
		// Once the setting is back on, the same grid crafts a carrot crate, so the setting is read
		// each time a recipe is matched.
		assertEquals("carrot_crate", craft(null, carrots));
	}

	/** Fills a 3x3 grid with the named items (mod items first, "@n" for metadata) and gives the crafted item's id, or null. */
	static String craft(InventoryCrafting grid, String... items) {
		// A null grid means a fresh one. Callers pass their own grid when they need it afterwards.
		if (grid == null) grid = new InventoryCrafting(null, 3, 3);
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) continue;
			String[] id = items[i].split("@");
			// Bare names are looked up in the mod's Content.ITEMS first. Otherwise they go through
			// the item registry, where a name without a namespace uses minecraft.
			Item item = Content.ITEMS.containsKey(id[0]) ? Content.ITEMS.get(id[0]) : Item.field_150901_e.func_82594_a(new ResourceLocation(id[0]));
			// "planks@5" gives planks with metadata 5, and a name without "@" gives metadata 0.
			grid.func_70299_a(i, new ItemStack(item, 1, id.length > 1 ? Integer.parseInt(id[1]) : 0));
		}
		IRecipe recipe = CraftingManager.func_192413_b(grid, Game.world());
		// Gives the crafted item's registry path, or null when no recipe matches.
		return recipe == null ? null : recipe.func_77572_b(grid).func_77973_b().getRegistryName().func_110623_a();
	}
}
