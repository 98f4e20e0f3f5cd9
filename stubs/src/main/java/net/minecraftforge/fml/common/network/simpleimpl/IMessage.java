/* Stand-in for Forge's IMessage: a message that writes itself to and reads itself from bytes. */
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage {
	void fromBytes(ByteBuf buffer);
	void toBytes(ByteBuf buffer);
}
