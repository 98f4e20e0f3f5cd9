/* Stand-in for Forge's IForgeRegistryEntry: an object that carries its registry name. */
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
	V setRegistryName(ResourceLocation name);
	ResourceLocation getRegistryName();
	Class<V> getRegistryType();

	@SuppressWarnings("unchecked")
	class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
		private ResourceLocation registryName;

		public final T setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }
		public final T setRegistryName(String namespace, String name) { return setRegistryName(new ResourceLocation(namespace, name)); }

		@Override
		public final T setRegistryName(ResourceLocation name) {
			if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName + " -> " + name);
			registryName = name;
			return (T) this;
		}

		@Override public final ResourceLocation getRegistryName() { return registryName; }
		/**
		 * Gives the runtime class, unlike Forge, which resolves the type parameter so Block
		 * subclasses report Block.
		 */
		@Override public Class<T> getRegistryType() { return (Class<T>) getClass(); }
	}
}
