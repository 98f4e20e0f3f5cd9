/* Stand-in for the game's ResourceLocation: a "namespace:path" id; holds only what the mod calls. */
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
	protected final String field_110626_a;
	protected final String field_110625_b;

	public ResourceLocation(String id) {
		int colon = id.indexOf(':');
		// When the colon sits at index 0 or 1, the game keeps minecraft as the namespace, but this
		// stub takes the text before the colon.
		field_110626_a = colon < 0 ? "minecraft" : id.substring(0, colon).toLowerCase();
		field_110625_b = (colon < 0 ? id : id.substring(colon + 1)).toLowerCase();
	}

	public ResourceLocation(String namespace, String path) {
		field_110626_a = namespace.toLowerCase();
		field_110625_b = path.toLowerCase();
	}

	public String func_110624_b() { return field_110626_a; }
	public String func_110623_a() { return field_110625_b; }
	@Override public String toString() { return field_110626_a + ":" + field_110625_b; }
	@Override public boolean equals(Object other) { return other instanceof ResourceLocation && toString().equals(other.toString()); }
	@Override public int hashCode() { return toString().hashCode(); }
	@Override public int compareTo(ResourceLocation other) { return toString().compareTo(other.toString()); }
}
