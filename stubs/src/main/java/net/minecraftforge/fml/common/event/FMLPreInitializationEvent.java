/* Stand-in for Forge's FMLPreInitializationEvent: the first loading step, with the mod's configuration file. */
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
	private final File configFile;

	public FMLPreInitializationEvent(File configFile) {
		this.configFile = configFile;
	}

	public File getSuggestedConfigurationFile() { return configFile; }
}
