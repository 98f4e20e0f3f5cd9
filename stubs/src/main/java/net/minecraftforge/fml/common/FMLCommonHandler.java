/* Stand-in for Forge's FMLCommonHandler: the FML event bus, and a client screen handed to the client to show. */
package net.minecraftforge.fml.common;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public final class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus bus = new EventBus();

	public static FMLCommonHandler instance() { return INSTANCE; }
	public EventBus bus() { return bus; }
	public void showGuiScreen(Object screen) { Minecraft.func_71410_x().func_147108_a((GuiScreen) screen); }
}
