/* Stand-in for Forge's ColorHandlerEvent: posted on a client for mods to add block tints. */
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.color.BlockColors;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ColorHandlerEvent extends Event {
	private final BlockColors blockColors;

	public ColorHandlerEvent(BlockColors blockColors) {
		this.blockColors = blockColors;
	}

	public BlockColors getBlockColors() { return blockColors; }

	public static class Block extends ColorHandlerEvent {
		public Block(BlockColors blockColors) {
			super(blockColors);
		}
	}
}
