/* Stand-in for the game's ModelResourceLocation: a model id with its variant ("namespace:path#variant"). */
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
	private final String variant;

	public ModelResourceLocation(ResourceLocation location, String variant) {
		super(location.func_110624_b(), location.func_110623_a());
		this.variant = variant.toLowerCase();
	}

	@Override public String toString() { return super.toString() + "#" + variant; }
}
