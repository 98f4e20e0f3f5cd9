/* Stand-in for Forge's FMLInitializationEvent: one step of loading a mod. */
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
