/* Stand-in for the game's NBTTagDouble: a double value. */
package net.minecraft.nbt;

public class NBTTagDouble extends NBTBase {
	private final double data;

	public NBTTagDouble(double data) {
		this.data = data;
	}

	public double value() { return data; }
	@Override public byte func_74732_a() { return 6; }
	@Override public NBTBase func_74737_b() { return new NBTTagDouble(data); }
	@Override public boolean equals(Object other) { return other instanceof NBTTagDouble && java.util.Objects.equals(data, ((NBTTagDouble) other).data); }
	@Override public int hashCode() { return java.util.Objects.hashCode(data); }
	/**
	 * The game's NBTTagDouble prints the value with a d suffix, as 1.5d; this stub prints only
	 * 1.5.
	 */
	@Override public String toString() { return String.valueOf(data); }
}
