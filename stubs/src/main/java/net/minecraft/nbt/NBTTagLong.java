/* Stand-in for the game's NBTTagLong: a long value. */
package net.minecraft.nbt;

public class NBTTagLong extends NBTBase {
	private final long data;

	public NBTTagLong(long data) {
		this.data = data;
	}

	public long value() { return data; }
	@Override public byte func_74732_a() { return 4; }
	@Override public NBTBase func_74737_b() { return new NBTTagLong(data); }
	@Override public boolean equals(Object other) { return other instanceof NBTTagLong && java.util.Objects.equals(data, ((NBTTagLong) other).data); }
	@Override public int hashCode() { return java.util.Objects.hashCode(data); }
	/**
	 * The game's NBTTagLong prints the value with an L suffix, as 7L; this stub prints only 7.
	 */
	@Override public String toString() { return String.valueOf(data); }
}
