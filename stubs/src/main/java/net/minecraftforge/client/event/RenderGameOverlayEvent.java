/* Stand-in for Forge's RenderGameOverlayEvent: posted before (cancelable) and after each part of the HUD is drawn. */
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
	private final ScaledResolution resolution;
	private final ElementType type;

	public RenderGameOverlayEvent(ScaledResolution resolution, ElementType type) {
		this.resolution = resolution;
		this.type = type;
	}

	public ScaledResolution getResolution() { return resolution; }
	public ElementType getType() { return type; }

	/**
	 * Forge has many more element types, such as CROSSHAIRS, HELMET and CHAT; only these seven
	 * exist here.
	 */
	public enum ElementType {
		ALL, HEALTH, FOOD, ARMOR, AIR, EXPERIENCE, HOTBAR
	}

	@Cancelable
	public static class Pre extends RenderGameOverlayEvent {
		public Pre(ScaledResolution resolution, ElementType type) {
			super(resolution, type);
		}
	}

	public static class Post extends RenderGameOverlayEvent {
		public Post(ScaledResolution resolution, ElementType type) {
			super(resolution, type);
		}
	}
}
