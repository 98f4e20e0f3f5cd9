/* Stand-in for the game's ItemCameraTransforms: the ways an item model is held or shown. */
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
	public enum TransformType {
		NONE, GUI, GROUND, FIXED
	}
}
