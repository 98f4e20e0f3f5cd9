/* Stand-in for Forge's IFMLLoadingPlugin: the core plug-in the jar's manifest names (FMLCorePlugin). */
package net.minecraftforge.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin {
	String[] getASMTransformerClass();
	String getModContainerClass();
	String getSetupClass();
	void injectData(Map<String, Object> data);
	String getAccessTransformerClass();
}
