/* Stand-in for Forge's IForgeRegistry: registers objects by their registry names and looks them up. */
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
	void register(V value);
	V getValue(ResourceLocation name);
	boolean containsKey(ResourceLocation name);
	List<V> getValues();
	Set<ResourceLocation> getKeys();

	/** The one implementation: a view over the game's own namespaced registry. */
	class Backed<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
		private final RegistryNamespaced<ResourceLocation, V> registry;

		public Backed(RegistryNamespaced<ResourceLocation, V> registry) {
			this.registry = registry;
		}

		@Override
		public void register(V value) {
			if (value.getRegistryName() == null) throw new IllegalArgumentException("Object has no registry name: " + value);
			registry.register(value.getRegistryName(), value);
			added(value);
		}

		protected void added(V value) {}
		/**
		 * Lookup goes straight to the backing registry and adds no default value of its own,
		 * unlike Forge's registries, which return their set default (air, for blocks) for unknown
		 * names.
		 */
		@Override public V getValue(ResourceLocation name) { return registry.func_82594_a(name); }
		@Override public boolean containsKey(ResourceLocation name) { return registry.func_148741_d(name); }
		@Override public Set<ResourceLocation> getKeys() { return registry.func_148742_b(); }
		@Override public Iterator<V> iterator() { return registry.iterator(); }

		@Override
		public List<V> getValues() {
			List<V> values = new ArrayList<V>();
			for (V value : registry) values.add(value);
			return values;
		}
	}
}
