/* Stand-in for FML's FMLInterModComms: messages between mods, queued for a loaded receiving mod until it fetches them. */
package net.minecraftforge.fml.common.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.Loader;

public final class FMLInterModComms {
	private static final Map<String, List<IMCMessage>> QUEUES = new HashMap<String, List<IMCMessage>>();

	private FMLInterModComms() {}

	/** Queues the message; false (and dropped) when the receiving mod is not loaded. */
	public static synchronized boolean sendMessage(String modId, String key, NBTTagCompound value) {
		if (!Loader.isModLoaded(modId)) return false;
		if (!QUEUES.containsKey(modId)) QUEUES.put(modId, new ArrayList<IMCMessage>());
		QUEUES.get(modId).add(new IMCMessage(key, value));
		return true;
	}

	/** Takes the messages queued for a mod, as the receiving mod does. */
	public static synchronized List<IMCMessage> fetchRuntimeMessages(String modId) {
		List<IMCMessage> messages = QUEUES.remove(modId);
		return messages == null ? new ArrayList<IMCMessage>() : messages;
	}

	public static final class IMCMessage {
		public final String key;
		private final NBTTagCompound value;

		IMCMessage(String key, NBTTagCompound value) {
			this.key = key;
			this.value = value;
		}

		public NBTTagCompound getNBTValue() { return value; }
	}
}
