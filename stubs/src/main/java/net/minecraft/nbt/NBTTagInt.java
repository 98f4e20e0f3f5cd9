/* Stand-in for the game's NBTTagInt: a int value. */
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase {
	private final int data;

	public NBTTagInt(int data) {
		this.data = data;
	}

	public int value() { return data; }
	@Override public byte func_74732_a() { return 3; }
	@Override public NBTBase func_74737_b() { return new NBTTagInt(data); }
	@Override public boolean equals(Object other) { return other instanceof NBTTagInt && java.util.Objects.equals(data, ((NBTTagInt) other).data); }
	@Override public int hashCode() { return java.util.Objects.hashCode(data); }
	@Override public String toString() { return String.valueOf(data); }
}
