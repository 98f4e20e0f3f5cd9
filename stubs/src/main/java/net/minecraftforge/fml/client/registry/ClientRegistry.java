/* Stand-in for FML's ClientRegistry: keeps the special renderers bound to tile entity classes. */
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public final class ClientRegistry {
	public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> SPECIAL_RENDERERS = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();

	private ClientRegistry() {}

	/**
	 * Only stored here; Forge also gives the renderer its dispatcher.
	 */
	public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> type, TileEntitySpecialRenderer<? super T> renderer) { SPECIAL_RENDERERS.put(type, renderer); }
}
