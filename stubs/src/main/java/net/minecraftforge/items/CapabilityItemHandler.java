/* Stand-in for Forge's CapabilityItemHandler: the item handler capability key. */
package net.minecraftforge.items;

import net.minecraftforge.common.capabilities.Capability;

public final class CapabilityItemHandler {
	public static final Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = new Capability<IItemHandler>(IItemHandler.class);

	private CapabilityItemHandler() {}
}
