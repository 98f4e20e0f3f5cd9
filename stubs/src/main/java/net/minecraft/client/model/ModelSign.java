/* Stand-in for the game's ModelSign: the sign's model, whose stick shows on standing signs; rendering draws nothing here. */
package net.minecraft.client.model;

public class ModelSign {
	public final ModelRenderer field_78165_b = new ModelRenderer();

	public void func_78164_a() {}
}
