/* Stand-in for the game's TileEntitySpecialRenderer: a tile entity's renderer, with the client's textures and font; draws nothing here. */
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
	public void func_192841_a(T tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {}
	protected void func_147499_a(ResourceLocation texture) { Minecraft.func_71410_x().func_110434_K().func_110577_a(texture); }
	public FontRenderer func_147498_b() { return Minecraft.func_71410_x().field_71466_p; }
}
