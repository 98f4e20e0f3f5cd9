/* Stand-in for the game's NBTTagByteArray: an array of byte values. */
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
	private final byte[] data;

	public NBTTagByteArray(byte[] data) {
		this.data = data;
	}

	public byte[] value() { return data; }
	@Override public byte func_74732_a() { return 7; }
	@Override public NBTBase func_74737_b() { return new NBTTagByteArray(data.clone()); }
	@Override public boolean equals(Object other) { return other instanceof NBTTagByteArray && Arrays.equals(data, ((NBTTagByteArray) other).data); }
	@Override public int hashCode() { return Arrays.hashCode(data); }
	/**
	 * Uses Arrays.toString, while the game writes a B; prefix and B suffixes.
	 */
	@Override public String toString() { return Arrays.toString(data); }
}
