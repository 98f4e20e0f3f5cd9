/* Stand-in for the game's GuiIngame: the HUD, counting the client's ticks; draws nothing here. */
package net.minecraft.client.gui;

public class GuiIngame extends Gui {
	protected int field_73837_f;

	public int func_73834_c() { return field_73837_f; }
}
