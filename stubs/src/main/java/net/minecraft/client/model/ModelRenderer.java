/* Stand-in for the game's ModelRenderer: a part of a model, shown or hidden. */
package net.minecraft.client.model;

public class ModelRenderer {
	public boolean field_78806_j = true;
}
