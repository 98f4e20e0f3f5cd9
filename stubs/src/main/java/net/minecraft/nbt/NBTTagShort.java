/* Stand-in for the game's NBTTagShort: a short value. */
package net.minecraft.nbt;

public class NBTTagShort extends NBTBase {
	private final short data;

	public NBTTagShort(short data) {
		this.data = data;
	}

	public short value() { return data; }
	@Override public byte func_74732_a() { return 2; }
	@Override public NBTBase func_74737_b() { return new NBTTagShort(data); }
	@Override public boolean equals(Object other) { return other instanceof NBTTagShort && java.util.Objects.equals(data, ((NBTTagShort) other).data); }
	@Override public int hashCode() { return java.util.Objects.hashCode(data); }
	/**
	 * The game's NBTTagShort prints the value with an s suffix, as 7s; this stub prints only 7.
	 */
	@Override public String toString() { return String.valueOf(data); }
}
