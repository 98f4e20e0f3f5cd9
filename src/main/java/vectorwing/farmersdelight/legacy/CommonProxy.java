/*
 * Default proxy: both hooks do nothing and guiHandler returns a new GuiHandler.
 */
package vectorwing.farmersdelight.legacy;

public class CommonProxy {
    public void recipeSettings(boolean crates, double fortune) { }
    public void preInit() { }
    public GuiHandler guiHandler() { return new GuiHandler(); }
}
