/* Stand-in for the game's Minecraft client: a plain holder of the client's parts; nothing is drawn here. */
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.client.GuiIngameForge;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final TextureManager textures = new TextureManager();
	private final RenderItem items = new RenderItem();
	private final BlockColors blockColors = new BlockColors();
	public final FontRenderer field_71466_p = new FontRenderer();
	public final GuiIngameForge field_71456_v = new GuiIngameForge();
	/** The client's player; set when one joins a client world. */
	public EntityPlayerSP field_71439_g;
	/** The screen shown, or null for none. */
	public GuiScreen field_71462_r;
	/** Size of the game's window in scaled pixels. */
	public int width = 427, height = 240;

	public static Minecraft func_71410_x() { return INSTANCE; }
	public TextureManager func_110434_K() { return textures; }
	public RenderItem func_175599_af() { return items; }
	public BlockColors func_184125_al() { return blockColors; }

	/** Runs a task on the client thread: the caller is that thread here, so it runs at once. */
	public void func_152344_a(Runnable task) { task.run(); }

	/** Shows a screen (null closes it), sized to the window. */
	public void func_147108_a(GuiScreen screen) {
		field_71462_r = screen;
		if (screen != null) screen.func_146280_a(this, width, height);
	}
}
