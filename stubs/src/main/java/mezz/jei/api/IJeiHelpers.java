/* Stand-in for JEI's IJeiHelpers: helpers handed to plug-ins. */
package mezz.jei.api;

public interface IJeiHelpers {
	IGuiHelper getGuiHelper();
}
