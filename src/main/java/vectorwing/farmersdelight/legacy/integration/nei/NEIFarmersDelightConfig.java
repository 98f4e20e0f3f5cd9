/*
 * Registers this mod's recipe categories with NEI in two ways. The static registerHandlerInfo
 * sends FML inter-mod messages to NotEnoughItems that describe four handlers and their catalyst
 * items. NEI calls loadConfig through IConfigureNEI, and it registers the handler instances and
 * the recipe-transfer overlays for the cooking pot screen and the crafting table. Id strings such
 * as farmersdelight.cooking connect the messages, catalysts and overlays to the same category.
 */
package vectorwing.farmersdelight.legacy.integration.nei;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;
import codechicken.nei.recipe.DefaultOverlayHandler;

import net.minecraft.client.gui.inventory.GuiCrafting;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.event.FMLInterModComms;

import vectorwing.farmersdelight.legacy.BuildVersion;
import vectorwing.farmersdelight.legacy.client.CookingPotGui;

public final class NEIFarmersDelightConfig implements IConfigureNEI {
    public static void registerHandlerInfo() {
        handler("CookingHandler", "farmersdelight.cooking", "farmersdelight:cooking_pot");
        handler("CuttingHandler", "farmersdelight.cutting", "farmersdelight:cutting_board");
        handler("GrillingHandler", "farmersdelight.grilling", "farmersdelight:skillet");
        handler("FoundationHandler", "farmersdelight.foundation", "minecraft:crafting_table");
        // The stove becomes a second grilling catalyst, beside the skillet that the handler call
        // above registers.
        catalyst("farmersdelight.grilling", "farmersdelight:stove");
    }

    private static void handler(String name, String uid, String icon) {
        NBTTagCompound tag = new NBTTagCompound();
        // The class name is built from the package prefix, so CookingHandler becomes
        // vectorwing.farmersdelight.legacy.integration.nei.CookingHandler, and name must match a
        // class in that package.
        tag.func_74778_a("handler", "vectorwing.farmersdelight.legacy.integration.nei." + name);
        tag.func_74778_a("modName", "Farmer's Delight Legacy");
        tag.func_74778_a("modId", "farmersdelight");
        tag.func_74757_a("modRequired", true);
        tag.func_74778_a("itemName", icon);
        tag.func_74768_a("handlerWidth", FDRecipeHandler.WIDTH);
        tag.func_74768_a("handlerHeight", FDRecipeHandler.HEIGHT);
        // Integer.MAX_VALUE puts no practical cap on recipes per page.
        tag.func_74768_a("maxRecipesPerPage", Integer.MAX_VALUE);
        tag.func_74757_a("multipleWidgetsAllowed", true);
        FMLInterModComms.sendMessage("NotEnoughItems", "registerHandlerInfo", tag);
        // Each handler's icon item is also registered as a catalyst under the same uid.
        catalyst(uid, icon);
    }

    private static void catalyst(String uid, String item) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("handlerID", uid);
        tag.func_74778_a("itemName", item);
        FMLInterModComms.sendMessage("NotEnoughItems", "registerCatalystInfo", tag);
    }

    @Override
    public void loadConfig() {
        // The overlay and its DefaultOverlayHandler get the same offset pair, here 24, 15 and 5,
        // 11 for the crafting table.
        API.registerGuiOverlay(CookingPotGui.class, "farmersdelight.cooking", 24, 15);
        API.registerGuiOverlayHandler(CookingPotGui.class, new DefaultOverlayHandler(24, 15), "farmersdelight.cooking");
        API.registerGuiOverlay(GuiCrafting.class, "farmersdelight.foundation", 5, 11);
        API.registerGuiOverlayHandler(
                GuiCrafting.class, new DefaultOverlayHandler(5, 11), "farmersdelight.foundation"
        );
        // Recipe lookup and usage lookup each get their own instance of every handler.
        API.registerRecipeHandler(new CuttingHandler());
        API.registerUsageHandler(new CuttingHandler());
        API.registerRecipeHandler(new CookingHandler());
        API.registerUsageHandler(new CookingHandler());
        API.registerRecipeHandler(new GrillingHandler());
        API.registerUsageHandler(new GrillingHandler());
        API.registerRecipeHandler(new FoundationHandler());
        API.registerUsageHandler(new FoundationHandler());
    }

    @Override
    public String getName() {
        return "Farmer's Delight Legacy";
    }

    @Override
    public String getVersion() {
        return BuildVersion.VERSION;
    }
}
