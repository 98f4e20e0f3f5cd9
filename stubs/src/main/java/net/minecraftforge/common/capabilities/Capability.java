/* Stand-in for Forge's Capability: a typed key for an interface a tile entity can offer. */
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	private final Class<T> type;

	public Capability(Class<T> type) {
		this.type = type;
	}

	@SuppressWarnings("unchecked")
	public <R> R cast(T instance) { return (R) type.cast(instance); }
}
