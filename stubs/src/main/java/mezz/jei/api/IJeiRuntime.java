/* Stand-in for JEI's IJeiRuntime: JEI once loaded. */
package mezz.jei.api;

public interface IJeiRuntime {
	IRecipeRegistry getRecipeRegistry();
}
