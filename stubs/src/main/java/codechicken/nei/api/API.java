/* Stand-in for NEI's API: keeps the recipe and usage handlers and the screen overlays mods register. */
package codechicken.nei.api;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import codechicken.nei.recipe.DefaultOverlayHandler;
import codechicken.nei.recipe.TemplateRecipeHandler;
import net.minecraft.client.gui.inventory.GuiContainer;

public final class API {
	public static final List<TemplateRecipeHandler> RECIPE_HANDLERS = new ArrayList<TemplateRecipeHandler>();
	public static final List<TemplateRecipeHandler> USAGE_HANDLERS = new ArrayList<TemplateRecipeHandler>();
	/** Overlays by screen and handler id: where the recipe's slots sit in the screen, and the handler moving items there. */
	public static final Map<Class<?>, Map<String, Point>> OVERLAYS = new HashMap<Class<?>, Map<String, Point>>();
	public static final Map<Class<?>, Map<String, DefaultOverlayHandler>> OVERLAY_HANDLERS = new HashMap<Class<?>, Map<String, DefaultOverlayHandler>>();

	private API() {}

	public static void registerRecipeHandler(TemplateRecipeHandler handler) { RECIPE_HANDLERS.add(handler); }
	public static void registerUsageHandler(TemplateRecipeHandler handler) { USAGE_HANDLERS.add(handler); }

	public static void registerGuiOverlay(Class<? extends GuiContainer> gui, String ident, int x, int y) {
		if (!OVERLAYS.containsKey(gui)) OVERLAYS.put(gui, new HashMap<String, Point>());
		OVERLAYS.get(gui).put(ident, new Point(x, y));
	}

	public static void registerGuiOverlayHandler(Class<? extends GuiContainer> gui, DefaultOverlayHandler handler, String ident) {
		if (!OVERLAY_HANDLERS.containsKey(gui)) OVERLAY_HANDLERS.put(gui, new HashMap<String, DefaultOverlayHandler>());
		OVERLAY_HANDLERS.get(gui).put(ident, handler);
	}
}
