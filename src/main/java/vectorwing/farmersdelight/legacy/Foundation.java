/*
 * The Forge mod entry point, run through the three loading phases in order. Pre-initialization
 * loads settings from the suggested config file, then registers content, the event listeners, the
 * rotten tomato entity, world generation and the proxy. Initialization registers recipes, settings
 * sync, acquisition, village compost and the GUI handler. Post-initialization first freezes the
 * ingredient, recipe and source registries, then builds the cutting, cooking, grilling and
 * crafting tables and logs how many recipes in each are active or deferred.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.LogManager;

import vectorwing.farmersdelight.legacy.api.SourceRecipes;

@Mod(modid = Foundation.MODID,
		name = "Farmer's Delight Legacy",
		version = BuildVersion.VERSION,
		acceptedMinecraftVersions = "[1.12.2]",
		dependencies = "required-after:mixinbooter@[11.18,)")
public final class Foundation
{
	
	public static final String MODID = "farmersdelight";
	/**
	 * Forge fills this with the loaded mod object before the handlers run, and it is passed as the
	 * owner when the entity and the GUI handler are registered.
	 */
	@Mod.Instance(MODID)
	public static Foundation instance;
	/**
	 * Forge fills this with the client class on the physical client and with the common class on a
	 * dedicated server, so preInit and guiHandler can act differently on each side.
	 */
	@SidedProxy(
			clientSide = "vectorwing.farmersdelight.legacy.client.ClientProxy",
			serverSide = "vectorwing.farmersdelight.legacy.CommonProxy")
	public static CommonProxy proxy;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		Settings.load(event.getSuggestedConfigurationFile());
		Content.register();
		MinecraftForge.EVENT_BUS.register(new FoodEvents());
		MinecraftForge.EVENT_BUS.register(new WorkstationEvents());
		MinecraftForge.EVENT_BUS.register(new FarmingEvents());
		MinecraftForge.EVENT_BUS.register(new ToolCombat());
		// Network id 0 within this mod, tracked up to 64 blocks away, with position updates every
		// 10 ticks and velocity updates sent.
		EntityRegistry.registerModEntity(new ResourceLocation(Foundation.MODID, "rotten_tomato"), RottenTomato.class,
				"rotten_tomato", 0, instance, 64, 10, true);
		GameRegistry.registerWorldGenerator(new WildGeneration(), 0);
		proxy.preInit();
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		Recipes.register();
		RecipeSettingsSync.register();
		Acquisition.register();
		VillageCompost.register();
		MinecraftForge.EVENT_BUS.register(new Acquisition());
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, proxy.guiHandler());
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		// The freeze calls come before any table builder, and CuttingDispenser registers only
		// after the cutting table has been built and logged.
		Ingredients.REGISTRY.freeze();
		Recipes.REGISTRY.freeze();
		AddonRecipes.resolve();
		SourceRecipes.freeze();
		SourceTags.freeze();
		CuttingRecipes.register();
		CookingRecipes.register();
		GrillingRecipes.register();
		SourceCrafting.register();
		Progression.register();
		LogManager.getLogger(MODID).debug("Deferred cutting recipes: {}", CuttingRecipes.DEFERRED);
		LogManager.getLogger(MODID).debug("Deferred pot recipes: {}", CookingRecipes.DEFERRED);
		LogManager.getLogger(MODID).debug("Deferred crafting recipes: {}", SourceCrafting.DEFERRED);
		LogManager.getLogger(MODID).debug("Deferred heat recipes: {}", GrillingRecipes.DEFERRED);
		LogManager.getLogger(MODID).info("Cooking Pot: {} active recipes; {} deferred. Additional crafting: {} active; {} deferred.",
				CookingRecipes.ALL.size(), CookingRecipes.DEFERRED.size(), SourceCrafting.activeCount(), SourceCrafting.DEFERRED.size());
		LogManager.getLogger(MODID).info("Deferred addon acquisition paths: {}", SourceRecipes.deferred());
		CuttingDispenser.register();
		LogManager.getLogger(MODID).info("Cutting Board: {} active recipes; {} deferred for unavailable prerequisites",
				CuttingRecipes.ALL.size(), CuttingRecipes.DEFERRED.size());
	}
	
}
