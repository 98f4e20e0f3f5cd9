/*
 * Creates and registers the mod's potions, blocks, items, sounds, tile entity classes and
 * enchantment in a single pass of register(), keeping them in static fields and in
 * insertion-ordered maps keyed by id. Most blocks go through block(), which names, registers and
 * can add a matching ItemBlock, and every item goes through add(), which names it, puts it on the
 * shared tab and records it in ITEMS. Food items are read from a bundled JSON resource partway
 * through, and the meal blocks registered later look them up in ITEMS, so that order must be kept.
 * item() resolves any registered item, including other mods' or vanilla ones, by full resource
 * location.
 */
package vectorwing.farmersdelight.legacy;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import vectorwing.farmersdelight.legacy.api.FoodDefinition;

public final class Content
{
	/**
	 * Holds every item passed through add(), keyed by its bare id in registration order. Later
	 * steps of register() test and read this map, so an item must be added before anything looks
	 * it up.
	 */
	public static final Map<String, Item> ITEMS = new LinkedHashMap<>();
	/**
	 * The icon is looked up in ITEMS each time it is asked for, so it depends on flint_knife
	 * having been added by register() before the tab is first drawn.
	 */
	public static final CreativeTabs TAB = new CreativeTabs("farmersdelight")
	{
		@Override
		public ItemStack func_78016_d()
		{
			return new ItemStack(ITEMS.get("flint_knife"));
		}
	};

	public static Potion comfort;
	public static Potion nourishment;

	public static Block strawBale;
	public static Block cuttingBoard;
	public static Block cookingPot;
	public static Block stove;
	public static Block skillet;
	public static Block cabbages;
	public static Block tomatoes;
	public static Block onions;
	public static Block riceCrop;
	public static Block riceUpper;
	public static Block wildRice;
	public static Block wildRiceUpper;
	public static Block richSoil;
	public static Block richFarmland;
	public static Block compost;
	public static Block brownColony;
	public static Block redColony;
	/**
	 * Keyed by crop kind, so "carrots" maps to the block registered as "wild_carrots".
	 */
	public static final Map<String, Block> WILD = new LinkedHashMap<>();
	/**
	 * Pie blocks are keyed by the pie id itself, feast blocks by the id with the "_block" suffix.
	 */
	public static final Map<String, Block> MEALS = new LinkedHashMap<>();
	public static Block basket;
	public static Block rope;
	public static Block safetyNet;
	public static Block tatami;
	public static Block fullMat;
	public static Block halfMat;
	public static Block canvasRug;
	public static final Map<String, Block> PACKED = new LinkedHashMap<>();
	/**
	 * Holds only standing signs, keyed by their id; wall variants are registered but not stored
	 * here.
	 */
	public static final Map<String, Block> SIGNS = new LinkedHashMap<>();
	public static Enchantment backstabbing;
	/**
	 * Keyed by wood name, so "spruce" maps to the block registered as "spruce_pantry".
	 */
	public static final Map<String, Block> PANTRIES = new LinkedHashMap<>();

	public static SoundEvent cuttingSound;
	public static SoundEvent boilingSound;
	public static SoundEvent sizzleSound;

	/**
	 * Must run once: on a second call add() throws on the first item id already in ITEMS.
	 */
	public static void register()
	{
		comfort = new LegacyEffect("comfort");
		nourishment = new LegacyEffect("nourishment");
		GameRegistry.findRegistry(Potion.class).register(comfort);
		GameRegistry.findRegistry(Potion.class).register(nourishment);

		strawBale = new StrawBale();
		strawBale.setRegistryName("farmersdelight", "straw_bale");
		GameRegistry.findRegistry(Block.class).register(strawBale);
		// Registered by hand here with the same steps block() performs.
		add("straw_bale", new ItemBlock(strawBale));

		// The seed item takes the id "rice"; the crop block it belongs with is registered
		// separately as "rice_crop".
		add("rice", new CropSeeds("rice"));

		for (final String id : new String[] {"rice_panicle", "straw", "canvas", "tree_bark"})
		{
			add(id, new Item());
		}

		add("flint_knife", new Knife(Item.ToolMaterial.STONE));
		add("iron_knife", new Knife(Item.ToolMaterial.IRON));
		add("golden_knife", new Knife(Item.ToolMaterial.GOLD));
		add("diamond_knife", new Knife(Item.ToolMaterial.DIAMOND));

		// Food items are defined by the bundled JSON contract
		final FoodDefinition[] foods;

		// The reader decodes the classpath resource as UTF-8 and is closed by try-with-resources;
		// an IOException becomes an unchecked IllegalStateException so registration stops instead
		// of going on without foods.
		try (final InputStreamReader reader = new InputStreamReader(Content.class.getResourceAsStream("/farmersdelight/foods.json"), StandardCharsets.UTF_8))
		{
			foods = new Gson().fromJson(reader, FoodDefinition[].class);
		}
		catch (final IOException e)
		{
			throw new IllegalStateException("Cannot load food contract", e);
		}

		// Each definition's id becomes an item id, so a repeated id, or one already used by an
		// earlier item, makes add() throw.
		for (final FoodDefinition definition : foods)
		{
			add(definition.id, new LegacyFood(definition));
		}

		cuttingBoard = new CuttingBoard();
		cuttingBoard.setRegistryName("farmersdelight", "cutting_board");
		GameRegistry.findRegistry(Block.class).register(cuttingBoard);
		add("cutting_board", new ItemBlock(cuttingBoard));
		cuttingSound = new SoundEvent(new ResourceLocation("farmersdelight", "block.cutting_board.knife"));
		cuttingSound.setRegistryName("farmersdelight", "block.cutting_board.knife");
		GameRegistry.findRegistry(SoundEvent.class).register(cuttingSound);
		GameRegistry.registerTileEntity(CuttingBoardTile.class, new ResourceLocation("farmersdelight", "cutting_board"));

		cookingPot = new CookingPot();
		cookingPot.setRegistryName("farmersdelight", "cooking_pot");
		GameRegistry.findRegistry(Block.class).register(cookingPot);
		add("cooking_pot", new ItemBlock(cookingPot));
		boilingSound = new SoundEvent(new ResourceLocation("farmersdelight", "block.cooking_pot.boil"));
		boilingSound.setRegistryName("farmersdelight", "block.cooking_pot.boil");
		GameRegistry.findRegistry(SoundEvent.class).register(boilingSound);
		GameRegistry.registerTileEntity(CookingPotTile.class, new ResourceLocation("farmersdelight", "cooking_pot"));

		stove = new GrillBlock(true);
		skillet = new GrillBlock(false);
		stove.setRegistryName("farmersdelight", "stove");
		skillet.setRegistryName("farmersdelight", "skillet");
		GameRegistry.findRegistry(Block.class).register(stove);
		GameRegistry.findRegistry(Block.class).register(skillet);
		add("stove", new ItemBlock(stove));
		add("skillet", new SkilletItem(skillet));
		// Limits the cooking pot's item to a stack of one; this must follow add("cooking_pot") or
		// the lookup returns null.
		ITEMS.get("cooking_pot").func_77625_d(1);
		sizzleSound = new SoundEvent(new ResourceLocation("farmersdelight", "block.skillet.sizzle"));
		sizzleSound.setRegistryName("farmersdelight", "block.skillet.sizzle");
		GameRegistry.findRegistry(SoundEvent.class).register(sizzleSound);
		GameRegistry.registerTileEntity(StoveTile.class, new ResourceLocation("farmersdelight", "stove"));
		GameRegistry.registerTileEntity(SkilletTile.class, new ResourceLocation("farmersdelight", "skillet"));

		// Crop blocks get no ItemBlock, which leaves ids such as "wild_rice" free for the seed
		// items added below.
		cabbages = block("cabbages", new NativeCrop("cabbages"), false);
		tomatoes = block("tomatoes", new NativeCrop("tomatoes"), false);
		onions = block("onions", new NativeCrop("onions"), false);
		riceCrop = block("rice_crop", new RicePlant(false), false);
		riceUpper = block("rice_upper_crop", new RiceUpper(false), false);
		wildRice = block("wild_rice", new RicePlant(true), false);
		wildRiceUpper = block("wild_rice_upper", new RiceUpper(true), false);
		// Passing true also adds an ItemBlock under the same id as the block.
		richSoil = block("rich_soil", new SoilBlock(false), true);
		richFarmland = block("rich_soil_farmland", new RichFarmland(), true);
		compost = block("organic_compost", new SoilBlock(true), true);
		brownColony = block("brown_mushroom_colony", new MushroomColony(false), true);
		redColony = block("red_mushroom_colony", new MushroomColony(true), true);
		add("cabbage_seeds", new CropSeeds("cabbage"));
		add("tomato_seeds", new CropSeeds("tomato"));
		add("wild_rice", new CropSeeds("wild_rice"));

		for (final String kind : new String[] {"cabbages", "tomatoes", "onions", "carrots", "potatoes", "beetroots"})
		{
			WILD.put(kind, block("wild_" + kind, new WildPlant(kind), true));
		}

		GameRegistry.registerTileEntity(RiceTile.class, new ResourceLocation("farmersdelight", "rice"));

		// A pie block is created only when its slice food was loaded from the JSON. For
		// "apple_pie" the item "apple_pie_slice" must exist; if it is absent the block is skipped
		// without error.
		for (final String id : new String[] {"apple_pie", "chocolate_pie", "sweet_berry_cheesecake"})
		{
			if (ITEMS.containsKey(id + "_slice"))
			{
				MEALS.put(id, block(id, new ServingBlock(id, true, id + "_slice"), true));
			}
		}

		// Feasts need a food item with the bare id, so the block takes the "_block" suffix to keep
		// from clashing with that item in ITEMS. Its ItemBlock, just added by block(), is then
		// limited to a stack of one.
		for (final String id : new String[] {"roast_chicken", "stuffed_pumpkin", "honey_glazed_ham", "shepherds_pie"})
		{
			if (ITEMS.containsKey(id))
			{
				MEALS.put(id + "_block", block(id + "_block", new ServingBlock(id + "_block", false, id), true));
				ITEMS.get(id + "_block").func_77625_d(1);
			}
		}

		GameRegistry.registerTileEntity(ServingTile.class, new ResourceLocation("farmersdelight", "serving"));
		basket = block("basket", new StorageBlock("basket", true), true);

		for (final String wood : new String[] {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak"})
		{
			PANTRIES.put(wood, block(wood + "_pantry", new StorageBlock(wood + "_pantry", false), true));
		}

		GameRegistry.registerTileEntity(StorageTile.class, new ResourceLocation("farmersdelight", "pantry"));
		GameRegistry.registerTileEntity(BasketTile.class, new ResourceLocation("farmersdelight", "basket"));
		add("rotten_tomato", new RottenTomatoItem());
		// A plain item limited to stacks of 16.
		add("horse_feed", new Item().func_77625_d(16));
		backstabbing = new Backstabbing();
		GameRegistry.findRegistry(Enchantment.class).register(backstabbing);

		for (final String id : new String[] {"carrot_crate", "potato_crate", "beetroot_crate", "cabbage_crate",
		                                     "tomato_crate", "onion_crate", "rice_bag", "rice_bale"})
		{
			PACKED.put(id, block(id, new PackedBlock(id), true));
		}

		safetyNet = block("safety_net", new SafetyNet(), true);
		// Registered without an ItemBlock because a RopeItem is added under the same id on the
		// next line.
		rope = block("rope", new RopeBlock(), false);
		add("rope", new RopeItem(rope));

		// Each entry produces two blocks, standing and wall, but a single item, which gets both so
		// it can place either one.
		for (final String color : new String[] {"", "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"})
		{
			final CanvasSignBlock standing = new CanvasSignBlock(color, false);
			final CanvasSignBlock wall = new CanvasSignBlock(color, true);
			block(standing.id, standing, false);
			// The wall block's id is made by swapping "canvas_sign" for "canvas_wall_sign" in the
			// standing id.
			block(standing.id.replace("canvas_sign", "canvas_wall_sign"), wall, false);
			SIGNS.put(standing.id, standing);
			add(standing.id, new CanvasSignItem(standing, wall));
		}

		GameRegistry.registerTileEntity(CanvasSignTile.class, new ResourceLocation("farmersdelight", "canvas_sign"));
		tatami = block("tatami", new TatamiSolid(), true);
		halfMat = block("half_tatami_mat", new MatBlock("half_tatami_mat"), true);
		canvasRug = block("canvas_rug", new MatBlock("canvas_rug"), true);
		// Handled like rope: no ItemBlock, with a FullMatItem registered under the same id in its
		// place.
		fullMat = block("full_tatami_mat", new MatBlock("full_tatami_mat"), false);
		add("full_tatami_mat", new FullMatItem(fullMat));
		// Runs last, once every item above has been registered.
		Ingredients.register();
	}

	/**
	 * Gives the block the "farmersdelight" namespace and registers it; when item is true an
	 * ItemBlock with the same id is also passed through add(). Returns the block it was given so
	 * callers can assign it in the same line.
	 */
	private static Block block(final String id, final Block block, final boolean item)
	{
		block.setRegistryName("farmersdelight", id);
		GameRegistry.findRegistry(Block.class).register(block);

		if (item)
		{
			add(id, new ItemBlock(block));
		}

		return block;
	}

	private static void add(final String id, final Item item)
	{
		// The duplicate check comes before any registry call, so a rejected id changes nothing.
		if (ITEMS.containsKey(id))
		{
			throw new IllegalArgumentException("Duplicate item: " + id);
		}

		// The translation key is the namespaced id with a dot, such as "farmersdelight.straw".
		item.func_77655_b("farmersdelight." + id).func_77637_a(TAB);
		item.setRegistryName("farmersdelight", id);
		GameRegistry.findRegistry(Item.class).register(item);
		ITEMS.put(id, item);
	}

	/**
	 * Looks the id up in the global item registry rather than in ITEMS, so other mods' and vanilla
	 * items resolve too. An id without a namespace is read as a "minecraft" id by
	 * ResourceLocation. A null result and the empty air item both count as missing and throw.
	 */
	public static Item item(final String id)
	{
		final Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(id));

		if (item == null || item == Items.field_190931_a)
		{
			throw new IllegalArgumentException("Missing item: " + id);
		}

		return item;
	}
}
