/* Stand-in for the game's NBTTagByte: a byte value. */
package net.minecraft.nbt;

public class NBTTagByte extends NBTBase {
	private final byte data;

	public NBTTagByte(byte data) {
		this.data = data;
	}

	public byte value() { return data; }
	@Override public byte func_74732_a() { return 1; }
	@Override public NBTBase func_74737_b() { return new NBTTagByte(data); }
	@Override public boolean equals(Object other) { return other instanceof NBTTagByte && java.util.Objects.equals(data, ((NBTTagByte) other).data); }
	@Override public int hashCode() { return java.util.Objects.hashCode(data); }
	/**
	 * Prints the bare number, while the game appends a b suffix.
	 */
	@Override public String toString() { return String.valueOf(data); }
}
