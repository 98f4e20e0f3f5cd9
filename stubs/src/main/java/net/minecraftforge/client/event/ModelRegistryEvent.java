/* Stand-in for Forge's ModelRegistryEvent: posted on a client once the mods have pre-initialised, for them to name their models. */
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
