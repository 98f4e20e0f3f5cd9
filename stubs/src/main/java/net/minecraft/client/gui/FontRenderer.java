/* Stand-in for the game's FontRenderer: measures text with every glyph 6 pixels wide (formatting codes take none) and draws nothing. */
package net.minecraft.client.gui;

public class FontRenderer {
	public int func_78256_a(String text) { return text.replaceAll("\u00a7.", "").length() * 6; }
	public String func_78269_a(String text, int width) { return text.length() > width / 6 ? text.substring(0, width / 6) : text; }
	public int func_78276_b(String text, int x, int y, int color) { return x + func_78256_a(text); }
}
