/* Stand-in for the game's Render: an entity renderer; draws nothing here. */
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public abstract class Render<T extends Entity> {
	protected final RenderManager field_76990_c;

	protected Render(RenderManager manager) {
		field_76990_c = manager;
	}
}
