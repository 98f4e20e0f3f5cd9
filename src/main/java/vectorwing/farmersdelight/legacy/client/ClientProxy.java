/*
 * Client side of the proxy. In preInit it puts the HUD and tooltip handler and this object on the
 * Forge event bus, binds special renderers for the sign, grilling and cutting board tiles,
 * registers a RenderSnowball for rotten tomatoes, and hooks NEI when that mod is loaded. The
 * models and colors handlers give every registered item an inventory model, share one state mapper
 * between the two rice blocks, and tint both by biome. recipeSettings applies synced settings on
 * the client.
 */
package vectorwing.farmersdelight.legacy.client;

import net.minecraft.block.BlockLiquid;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.item.Item;
import net.minecraft.world.biome.BiomeColorHelper;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import vectorwing.farmersdelight.legacy.CanvasSignTile;
import vectorwing.farmersdelight.legacy.CommonProxy;
import vectorwing.farmersdelight.legacy.Content;
import vectorwing.farmersdelight.legacy.CuttingBoardTile;
import vectorwing.farmersdelight.legacy.GrillingTile;
import vectorwing.farmersdelight.legacy.GuiHandler;
import vectorwing.farmersdelight.legacy.RottenTomato;
import vectorwing.farmersdelight.legacy.Settings;
import vectorwing.farmersdelight.legacy.integration.jei.FoundationJEI;
import vectorwing.farmersdelight.legacy.integration.nei.NEIFarmersDelightConfig;

public final class ClientProxy extends CommonProxy {
    @Override
    public void recipeSettings(final boolean crates, final double fortune) {
        // The settings are written inside a Runnable handed to func_152344_a rather than directly
        // on the calling thread.
        Minecraft.func_71410_x().func_152344_a(new Runnable() {
            @Override
            public void run() {
                Settings.vanillaCrates = crates;
                Settings.cuttingFortuneBonus = fortune;
                // JEI is refreshed only when it is loaded and only after both values are set, so
                // the refresh sees the new settings.
                if (Loader.isModLoaded("jei"))
                    FoundationJEI.refreshAvailability();
            }
        });
    }

    @Override
    public void preInit() {
        MinecraftForge.EVENT_BUS.register(new ClientFeedback());
        ClientRegistry.bindTileEntitySpecialRenderer(CanvasSignTile.class, new CanvasSignRenderer());
        RenderingRegistry.registerEntityRenderingHandler(RottenTomato.class,
                manager -> new RenderSnowball(manager, Content.ITEMS.get("rotten_tomato"),
                        Minecraft.func_71410_x().func_175599_af()));
        ClientRegistry.bindTileEntitySpecialRenderer(GrillingTile.class, new GrillingRenderer());
        // Registering this object is what lets models and colors below receive their events.
        MinecraftForge.EVENT_BUS.register(this);
        ClientRegistry.bindTileEntitySpecialRenderer(CuttingBoardTile.class, new CuttingBoardRenderer());
        if (Loader.isModLoaded("NotEnoughItems"))
            NEIFarmersDelightConfig.registerHandlerInfo();
    }

    @Override
    public GuiHandler guiHandler() {
        return new ClientGuiHandler();
    }

    @SubscribeEvent
    public void models(ModelRegistryEvent event) {
        // One mapper built with BlockLiquid.field_176367_b is shared by both rice blocks, so their
        // states map the same way.
        StateMap riceMap = new StateMap.Builder()
                .func_178442_a(BlockLiquid.field_176367_b)
                .func_178441_a();
        ModelLoader.setCustomStateMapper(Content.riceCrop, riceMap);
        ModelLoader.setCustomStateMapper(Content.wildRice, riceMap);
        // Only metadata 0 gets a model, each at the item's registry name with the inventory
        // variant.
        for (Item item : Content.ITEMS.values())
            ModelLoader.setCustomModelResourceLocation(item, 0,
                    new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }

    @SubscribeEvent
    public void colors(ColorHandlerEvent.Block event) {
        event.getBlockColors().func_186722_a((state, world, pos, tint) ->
                tint == 0 && world != null && pos != null
                        ? BiomeColorHelper.func_180288_c(world, pos) : 0xFFFFFF,
                Content.riceCrop, Content.wildRice);
    }
}
