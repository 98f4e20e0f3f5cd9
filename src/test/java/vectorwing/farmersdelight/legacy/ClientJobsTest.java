/*
 * Exercises the client half against a started game: item tooltips gathered from the Forge event
 * bus, the pot and pantry screens opened through the GUI ids, item models and the rice tint, the
 * switch between server and local recipe settings on login and disconnect, and the JEI and NEI
 * plug-ins. Settings fields are static and shared, so tests that change them put the defaults back
 * in finally blocks.
 */
package vectorwing.farmersdelight.legacy;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;
import mezz.jei.Jei;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.junit.jupiter.api.Test;

import vectorwing.farmersdelight.legacy.client.CookingPotGui;
import vectorwing.farmersdelight.legacy.integration.jei.FoundationJEI;
import vectorwing.farmersdelight.legacy.integration.nei.CookingHandler;
import vectorwing.farmersdelight.legacy.integration.nei.CuttingHandler;
import vectorwing.farmersdelight.legacy.integration.nei.NEIFarmersDelightConfig;

/** The client side: tooltips, screens, models and colours, the recipe settings sync, and the JEI and NEI plug-ins. */
class ClientJobsTest {
	/**
	 * Posts a tooltip event with no player over an empty list, so the result holds only the lines
	 * the handlers add; callers compare the whole list, so any extra line fails them.
	 */
	private static List<String> tooltip(ItemStack stack) {
		List<String> lines = new ArrayList<>();
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines));
		return lines;
	}

	@Test
	void tooltipsScreensModelsAndRiceColour() {
		Game.start();
		// The § codes are part of the compared text, as are the m:ss durations and the [25%]
		// suffix.
		assertEquals(asList("§9Nourishment (3:00)", "§9Haste (0:30) [25%]"), tooltip(new ItemStack(Content.ITEMS.get("fried_rice"))));
		assertEquals(asList("§7When fed to a tamed wolf:", "§9Speed (5:00)", "§9Strength (5:00)", "§9Resistance (5:00)"),
			tooltip(new ItemStack(Content.ITEMS.get("dog_food"))));
		assertEquals(asList("§7Use near heat with food in the other hand to cook it", "§7Sneak to place it on a heat source"),
			tooltip(new ItemStack(Content.ITEMS.get("skillet"))));
		assertEquals(asList("§7Empty"), tooltip(new ItemStack(Content.cookingPot)));

		WorldServer server = Game.world();
		BlockPos at = new BlockPos(0, 64, 0);
		server.func_175656_a(at, Content.cookingPot.func_176223_P());
		((CookingPotTile) server.func_175625_s(at)).func_70299_a(6, new ItemStack(Content.ITEMS.get("vegetable_soup"), 2));
		// The drops are read from the block rather than from breaking it, and the first drop
		// carries the two soups set in slot 6 into its tooltip.
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		Content.cookingPot.getDrops(drops, server, at, server.func_180495_p(at), 0);
		assertEquals(asList("§7Holds 2 servings of:", "§9Vegetable Soup"), tooltip(drops.get(0)));

		// A separate client world and player are set up; after each openGui call the screen is
		// read back from the field_71462_r field of Minecraft.
		WorldClient world = new WorldClient();
		EntityPlayerSP player = new EntityPlayerSP(world);
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71439_g = player;
		world.func_175656_a(at, Content.cookingPot.func_176223_P());
		player.openGui(Foundation.instance, 0, world, 0, 64, 0);
		CookingPotGui pot = (CookingPotGui) mc.field_71462_r;
		// assertSame proves the screen's container holds the very tile in the client world.
		assertSame(world.func_175625_s(at), ((CookingPotContainer) pot.field_147002_h).pot);
		BlockPos pantry = at.func_177984_a();
		world.func_175656_a(pantry, Content.PANTRIES.get("oak").func_176223_P());
		// Id 1 at the block above opens a chest screen whose inventory is the pantry tile there.
		player.openGui(Foundation.instance, 1, world, 0, 65, 0);
		assertSame(world.func_175625_s(pantry), ((ContainerChest) ((GuiChest) mc.field_71462_r).field_147002_h).func_85151_d());

		assertEquals("farmersdelight:cabbage#inventory", ModelLoader.ITEM_MODELS.get(Content.ITEMS.get("cabbage")).get(0).toString());
		assertTrue(ModelLoader.STATE_MAPPERS.containsKey(Content.riceCrop));
		// Tint index 0 follows the water colour set on the biome just before, and index 1 stays at
		// 0xFFFFFF.
		world.biome = new Biome("Swampland", 0.8F);
		world.biome.waterColor = 0x617B64;
		assertEquals(0x617B64, mc.func_184125_al().func_186724_a(Content.riceCrop.func_176223_P(), world, at, 0));
		assertEquals(0xFFFFFF, mc.func_184125_al().func_186724_a(Content.riceCrop.func_176223_P(), world, at, 1));
	}

	@Test
	void loginAppliesServerRecipeSettingsAndDisconnectRestoresLocalOnes() {
		Game.start();
		Jei jei = Jei.load(new FoundationJEI());
		try {
			// These values are in place when the login is posted; 1.5 is out of range, so the live
			// bonus ends at 0.1.
			Settings.vanillaCrates = false;
			Settings.cuttingFortuneBonus = 1.5;
			FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(Game.player(Game.world())));
			assertEquals(0.1, Settings.cuttingFortuneBonus, "out of range: the client falls back");
			int disabled = 0;
			for (SourceCrafting recipe : SourceCrafting.ALL)
				if (!recipe.enabled()) {
					disabled++;
					assertTrue(jei.hidden.contains(jei.getRecipeWrapper(recipe, Jei.CRAFTING)), recipe.id);
				}
			assertTrue(disabled > 0);
			// Each disabled recipe accounts for two hidden wrappers; the JEI test below finds
			// hidden wrappers only in the foundation and crafting lists.
			assertEquals(2 * disabled, jei.hidden.size());

			// Only the local copy changes here, so the check below passes only if the disconnect
			// copies localFortuneBonus back into the live field.
			Settings.localFortuneBonus = 0.3;
			FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
			assertTrue(Settings.vanillaCrates);
			assertEquals(0.3, Settings.cuttingFortuneBonus);
			assertTrue(jei.hidden.isEmpty());
		} finally {
			// Both the live and the local fields are reset, because they are static and outlast
			// this test.
			Settings.vanillaCrates = Settings.localVanillaCrates = true;
			Settings.cuttingFortuneBonus = Settings.localFortuneBonus = 0.1;
		}
	}

	@Test
	void jeiPluginRegistersCategoriesRecipesCatalystsAndHidesDisabledCrates() {
		Game.start();
		Jei jei = Jei.load(new FoundationJEI());
		// Category order is part of the check, because the key set is compared as a list.
		assertEquals(asList("farmersdelight.cutting", "farmersdelight.cooking", "farmersdelight.grilling", "farmersdelight.foundation"),
			new ArrayList<>(jei.categories.keySet()));
		assertEquals(CuttingRecipes.ALL.size(), jei.recipes.get("farmersdelight.cutting").size());
		assertEquals(CookingRecipes.ALL.size(), jei.recipes.get("farmersdelight.cooking").size());
		assertEquals(GrillingRecipes.ALL.size(), jei.recipes.get("farmersdelight.grilling").size());
		// The foundation category holds every Recipes.REGISTRY entry plus every SourceCrafting
		// recipe.
		assertEquals(Recipes.REGISTRY.entries().size() + SourceCrafting.ALL.size(), jei.recipes.get("farmersdelight.foundation").size());
		CuttingRecipes.Recipe cut = CuttingRecipes.ALL.get(0);
		List<List<ItemStack>> outputs = jei.ingredients.get(jei.recipes.get("farmersdelight.cutting").get(0)).getOutputs(VanillaTypes.ITEM);
		assertEquals(cut.outputs.size(), outputs.size());
		assertTrue(Stacks.same(cut.outputs.get(0), outputs.get(0).get(0)));
		// The first cooking recipe has 7 input lists in JEI; the pot's transfer info below
		// likewise reports 7 recipe slots and 36 player slots, and the slot at index 6 has
		// field_75222_d 7.
		assertEquals(7, jei.ingredients.get(jei.recipes.get("farmersdelight.cooking").get(0)).getInputs(VanillaTypes.ITEM).size());
		assertTrue(Stacks.same(new ItemStack(Content.skillet), (ItemStack) jei.catalysts.get("farmersdelight.grilling").get(1)));
		assertTrue(jei.clickAreas.get("farmersdelight.cooking").containsKey(CookingPotGui.class));
		@SuppressWarnings("unchecked")
		IRecipeTransferInfo<CookingPotContainer> transfer = (IRecipeTransferInfo<CookingPotContainer>) jei.transferHandlers.get(0);
		CookingPotContainer container = new CookingPotContainer(Game.player(Game.world()).field_71071_by, new CookingPotTile());
		assertEquals(7, transfer.getRecipeSlots(container).size());
		assertEquals(36, transfer.getInventorySlots(container).size());
		assertEquals(7, transfer.getRecipeSlots(container).get(6).field_75222_d);

		try {
			Settings.vanillaCrates = false;
			// Each flag change is followed by refreshAvailability before the hidden list is
			// checked.
			FoundationJEI.refreshAvailability();
			assertFalse(jei.hidden.isEmpty());
			for (IRecipeWrapper wrapper : jei.hidden)
				assertTrue(jei.recipes.get("farmersdelight.foundation").contains(wrapper) || jei.recipes.get(Jei.CRAFTING).contains(wrapper));
			Settings.vanillaCrates = true;
			FoundationJEI.refreshAvailability();
			assertTrue(jei.hidden.isEmpty());
		} finally {
			Settings.vanillaCrates = true;
		}
	}

	@Test
	void neiConfigRegistersHandlersThatFindRecipesAndUsages() {
		Game.start();
		List<FMLInterModComms.IMCMessage> messages = FMLInterModComms.fetchRuntimeMessages("NotEnoughItems");
		// There are nine runtime messages to NotEnoughItems: the handler-info ones must name a
		// loadable TemplateRecipeHandler subclass, and the rest a handlerID under farmersdelight.
		assertEquals(9, messages.size());
		for (FMLInterModComms.IMCMessage message : messages) {
			NBTTagCompound tag = message.getNBTValue();
			if (message.key.equals("registerHandlerInfo"))
				assertDoesNotThrow(() -> Class.forName(tag.func_74779_i("handler")).asSubclass(TemplateRecipeHandler.class));
			else
				assertTrue(tag.func_74779_i("handlerID").startsWith("farmersdelight."), message.key);
		}

		new NEIFarmersDelightConfig().loadConfig();
		CuttingRecipes.Recipe cut = CuttingRecipes.ALL.get(0);
		ItemStack output = cut.outputs.get(cut.outputs.size() - 1);
		// A lookup by the recipe's last output still lists a recipe whose result is its first
		// output, so a cutting recipe is found through an output other than its first.
		TemplateRecipeHandler cutting = only(GuiRecipe.recipes("item", output), CuttingHandler.class);
		assertTrue(cutting.arecipes.stream().anyMatch(r -> Stacks.same(r.getResult().item, cut.outputs.get(0))));

		CookingRecipes.Recipe cook = CookingRecipes.ALL.get(0);
		TemplateRecipeHandler cooking = only(GuiRecipe.usages("item", cook.inputs.get(0).get(0)), CookingHandler.class);
		assertTrue(cooking.arecipes.stream().anyMatch(r -> Stacks.same(r.getResult().item, cook.output)));
		// Looking up usages of the pot itself lists every cooking recipe in one handler.
		assertEquals(CookingRecipes.ALL.size(), only(GuiRecipe.usages("item", new ItemStack(Content.cookingPot)), CookingHandler.class).numRecipes());
		GuiRecipe bowls = GuiRecipe.usages("item", new ItemStack(Items.field_151054_z));
		bowls.mouseX = 68;
		bowls.mouseY = 40;
		assertTrue(only(bowls, CookingHandler.class).handleItemTooltip(bowls, null, new ArrayList<>(), 0).contains("\u00a77Each serving takes: Bowl"));
	}

	/**
	 * Returns the single handler of the type on the page, failing when there is none or more than
	 * one.
	 */
	private static TemplateRecipeHandler only(GuiRecipe gui, Class<?> type) {
		TemplateRecipeHandler found = null;
		for (TemplateRecipeHandler handler : gui.handlers)
			if (type.isInstance(handler)) {
				assertNull(found, "one copy of each handler");
				found = handler;
			}
		assertNotNull(found, type.getSimpleName());
		return found;
	}
}
