/* Stand-in for the game's NBTTagList: an ordered list of tags of one type. */
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tags = new ArrayList<NBTBase>();
	private byte type;

	public void func_74742_a(NBTBase tag) {
		// The game's list logs a warning and drops a tag of another type, but this stub throws
		// instead.
		if (type != 0 && tag.func_74732_a() != type) throw new IllegalArgumentException("Mixed tag types in list");
		type = tag.func_74732_a();
		tags.add(tag);
	}

	public int func_74745_c() { return tags.size(); }
	public int func_150303_d() { return type; }
	/**
	 * A negative index throws here, but the game gives an empty compound.
	 */
	public NBTTagCompound func_150305_b(int index) { return index < tags.size() && type == 10 ? (NBTTagCompound) tags.get(index) : new NBTTagCompound(); }
	public String func_150307_f(int index) { return index < tags.size() ? tags.get(index) instanceof NBTTagString ? ((NBTTagString) tags.get(index)).value() : tags.get(index).toString() : ""; }
	@Override public byte func_74732_a() { return 9; }

	@Override
	public NBTBase func_74737_b() {
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : tags) copy.func_74742_a(tag.func_74737_b());
		return copy;
	}

	@Override public boolean equals(Object other) { return other instanceof NBTTagList && tags.equals(((NBTTagList) other).tags); }
	@Override public int hashCode() { return tags.hashCode(); }
	@Override public String toString() { return tags.toString(); }
}
