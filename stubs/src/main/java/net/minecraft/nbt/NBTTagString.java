/* Stand-in for the game's NBTTagString: a String value. */
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
	private final String data;

	public NBTTagString(String data) {
		this.data = data;
	}

	public String value() { return data; }
	@Override public byte func_74732_a() { return 8; }
	@Override public NBTBase func_74737_b() { return new NBTTagString(data); }
	@Override public boolean equals(Object other) { return other instanceof NBTTagString && java.util.Objects.equals(data, ((NBTTagString) other).data); }
	@Override public int hashCode() { return java.util.Objects.hashCode(data); }
	/**
	 * The game's tag prints the text quoted and escaped, but this stub prints it bare.
	 */
	@Override public String toString() { return String.valueOf(data); }
}
