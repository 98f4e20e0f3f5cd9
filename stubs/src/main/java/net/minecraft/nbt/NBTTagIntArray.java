/* Stand-in for the game's NBTTagIntArray: an array of int values. */
package net.minecraft.nbt;

import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
	private final int[] data;

	public NBTTagIntArray(int[] data) {
		this.data = data;
	}

	public int[] value() { return data; }
	@Override public byte func_74732_a() { return 11; }
	@Override public NBTBase func_74737_b() { return new NBTTagIntArray(data.clone()); }
	@Override public boolean equals(Object other) { return other instanceof NBTTagIntArray && Arrays.equals(data, ((NBTTagIntArray) other).data); }
	@Override public int hashCode() { return Arrays.hashCode(data); }
	/**
	 * The game prints the array as [I;1,2,3], but this stub prints Arrays.toString output such as
	 * [1, 2, 3].
	 */
	@Override public String toString() { return Arrays.toString(data); }
}
