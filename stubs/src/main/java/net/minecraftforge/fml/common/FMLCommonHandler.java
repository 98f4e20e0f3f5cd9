/* Stand-in for Forge's FMLCommonHandler: the FML event bus and the client screen being shown. */
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public final class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus bus = new EventBus();
	private Object screen;

	public static FMLCommonHandler instance() { return INSTANCE; }
	public EventBus bus() { return bus; }
	public void showGuiScreen(Object screen) { this.screen = screen; }
	public Object currentScreen() { return screen; }
}
