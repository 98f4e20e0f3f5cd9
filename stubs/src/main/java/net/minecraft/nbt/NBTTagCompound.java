/* Stand-in for the game's NBTTagCompound: tags by key with the typed getters and setters the mod calls; missing or mistyped keys read as empty values. */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
	/**
	 * Keeps insertion order, while the game's hash map gives the key set no fixed order.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	/**
	 * Stores a null tag, where the game throws IllegalArgumentException.
	 */
	public void func_74782_a(String key, NBTBase tag) { tags.put(key, tag); }
	public NBTBase func_74781_a(String key) { return tags.get(key); }
	public void func_74774_a(String key, byte value) { tags.put(key, new NBTTagByte(value)); }
	public void func_74777_a(String key, short value) { tags.put(key, new NBTTagShort(value)); }
	public void func_74768_a(String key, int value) { tags.put(key, new NBTTagInt(value)); }
	public void func_74778_a(String key, String value) { tags.put(key, new NBTTagString(value)); }
	public void func_74783_a(String key, int[] value) { tags.put(key, new NBTTagIntArray(value)); }
	public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }
	public boolean func_74764_b(String key) { return tags.containsKey(key); }
	public byte func_150299_b(String key) { NBTBase tag = tags.get(key); return tag == null ? 0 : tag.func_74732_a(); }

	public boolean func_150297_b(String key, int type) {
		int actual = func_150299_b(key);
		return actual == type || type == 99 && actual >= 1 && actual <= 6;
	}

	/**
	 * Going through double differs from the game for floats and large longs. A float of -1.5 reads
	 * as int -1 here, but as -2 in the game, which floors it. A long of 2^40 clamps to 2147483647
	 * here, where the game keeps the low bits and gives 0.
	 */
	private double number(String key) {
		NBTBase tag = tags.get(key);
		if (tag instanceof NBTTagByte) return ((NBTTagByte) tag).value();
		if (tag instanceof NBTTagShort) return ((NBTTagShort) tag).value();
		if (tag instanceof NBTTagInt) return ((NBTTagInt) tag).value();
		if (tag instanceof NBTTagLong) return ((NBTTagLong) tag).value();
		if (tag instanceof NBTTagFloat) return ((NBTTagFloat) tag).value();
		if (tag instanceof NBTTagDouble) return ((NBTTagDouble) tag).value();
		return 0;
	}

	public byte func_74771_c(String key) { return (byte) number(key); }
	public short func_74765_d(String key) { return (short) number(key); }
	public int func_74762_e(String key) { return (int) number(key); }
	public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }
	public String func_74779_i(String key) { NBTBase tag = tags.get(key); return tag instanceof NBTTagString ? ((NBTTagString) tag).value() : ""; }
	public int[] func_74759_k(String key) { NBTBase tag = tags.get(key); return tag instanceof NBTTagIntArray ? ((NBTTagIntArray) tag).value() : new int[0]; }
	public NBTTagCompound func_74775_l(String key) { NBTBase tag = tags.get(key); return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound(); }

	public NBTTagList func_150295_c(String key, int type) {
		NBTBase tag = tags.get(key);
		if (!(tag instanceof NBTTagList)) return new NBTTagList();
		NBTTagList list = (NBTTagList) tag;
		return list.func_74745_c() > 0 && list.func_150303_d() != type ? new NBTTagList() : list;
	}

	public Set<String> func_150296_c() { return tags.keySet(); }
	public void func_82580_o(String key) { tags.remove(key); }
	@Override public byte func_74732_a() { return 10; }

	@Override
	public NBTTagCompound func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> entry : tags.entrySet()) copy.func_74782_a(entry.getKey(), entry.getValue().func_74737_b());
		return copy;
	}

	@Override public boolean equals(Object other) { return other instanceof NBTTagCompound && tags.equals(((NBTTagCompound) other).tags); }
	@Override public int hashCode() { return tags.hashCode(); }
	@Override public String toString() { return tags.toString(); }
}
