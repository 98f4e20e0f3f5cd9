/* Stand-in for the game's RegistryNamespaced: objects by name and by numeric id, iterated in registration order. */
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced<K, V> implements Iterable<V> {
	private final Map<K, V> byName = new LinkedHashMap<K, V>();
	private final Map<V, K> names = new IdentityHashMap<V, K>();
	private final List<V> byId = new ArrayList<V>();

	public void func_177775_a(int id, K key, V value) {
		// A name that is already registered throws here, whereas the game's registry accepts it
		// and replaces the earlier object.
		if (byName.containsKey(key)) throw new IllegalArgumentException("Duplicate registry name: " + key);
		byName.put(key, value);
		names.put(value, key);
		while (byId.size() <= id) byId.add(null);
		byId.set(id, value);
	}

	public void register(K key, V value) { func_177775_a(byId.size(), key, value); }
	public V func_82594_a(K key) { return byName.get(key); }
	public K func_177774_c(V value) { return names.get(value); }
	public boolean func_148741_d(K key) { return byName.containsKey(key); }
	public int func_148757_b(V value) { return byId.indexOf(value); }
	public V func_148754_a(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }
	public Set<K> func_148742_b() { return byName.keySet(); }
	@Override public Iterator<V> iterator() { return new ArrayList<V>(byName.values()).iterator(); }
}
