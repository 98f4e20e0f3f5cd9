/* Stand-in for Forge's SimpleNetworkWrapper: a channel that carries a message as bytes to a new message of its class and hands it to the handler registered for the receiving side. */
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	private final String name;
	private final Map<Class<?>, Object[]> handlers = new HashMap<Class<?>, Object[]>();

	public SimpleNetworkWrapper(String name) {
		this.name = name;
	}

	/**
	 * The discriminator is ignored here. Forge writes it into each packet.
	 */
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		try {
			handlers.put(message, new Object[]{handler.getDeclaredConstructor().newInstance(), side});
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make message handler " + handler, e);
		}
	}

	/**
	 * Forge sends to that player's client. This stub ignores the player and runs the client
	 * handler at once, on the calling thread.
	 */
	public void sendTo(IMessage message, EntityPlayerMP player) { deliver(message, Side.CLIENT); }

	@SuppressWarnings("unchecked")
	private void deliver(IMessage message, Side side) {
		Object[] entry = handlers.get(message.getClass());
		if (entry == null || entry[1] != side) throw new IllegalArgumentException("No " + side + " handler on channel " + name + " for " + message.getClass());
		ByteBuf buffer = Unpooled.buffer();
		message.toBytes(buffer);
		try {
			IMessage received = message.getClass().getDeclaredConstructor().newInstance();
			received.fromBytes(buffer);
			((IMessageHandler<IMessage, IMessage>) entry[0]).onMessage(received, new MessageContext(side));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make message " + message.getClass(), e);
		}
	}
}
