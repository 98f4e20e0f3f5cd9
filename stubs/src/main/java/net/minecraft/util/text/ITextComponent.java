/* Stand-in for the game's ITextComponent: chat and status text; holds only what the mod calls. */
package net.minecraft.util.text;

public interface ITextComponent {
	String func_150261_e();
	String func_150260_c();
	String func_150254_d();
}
