/* Stand-in for the game's RenderSnowball: shows a thrown entity as an item; draws nothing here. */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;

public class RenderSnowball<T extends Entity> extends Render<T> {
	protected final Item field_177084_a;

	public RenderSnowball(RenderManager manager, Item item, RenderItem items) {
		super(manager);
		field_177084_a = item;
	}
}
