/* Stand-in for the game's NBTTagFloat: a float value. */
package net.minecraft.nbt;

public class NBTTagFloat extends NBTBase {
	private final float data;

	public NBTTagFloat(float data) {
		this.data = data;
	}

	public float value() { return data; }
	@Override public byte func_74732_a() { return 5; }
	@Override public NBTBase func_74737_b() { return new NBTTagFloat(data); }
	@Override public boolean equals(Object other) { return other instanceof NBTTagFloat && java.util.Objects.equals(data, ((NBTTagFloat) other).data); }
	@Override public int hashCode() { return java.util.Objects.hashCode(data); }
	/**
	 * The game's NBTTagFloat prints the value with an f suffix, as 1.5f; this stub prints only
	 * 1.5.
	 */
	@Override public String toString() { return String.valueOf(data); }
}
