/* Stand-in for the game's RegistryDefaulted: objects by key, with a default for keys never registered. */
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

public class RegistryDefaulted<K, V> {
	private final Map<K, V> values = new HashMap<K, V>();
	private final V defaultObject;

	public RegistryDefaulted(V defaultObject) {
		this.defaultObject = defaultObject;
	}

	public V func_82594_a(K key) { V value = values.get(key); return value == null ? defaultObject : value; }
	public void func_82595_a(K key, V value) { values.put(key, value); }
}
