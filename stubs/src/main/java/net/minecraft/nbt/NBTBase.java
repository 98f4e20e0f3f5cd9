/* Stand-in for the game's NBTBase: a named-binary-tag value with its type id, copied deeply and read from the binary format. */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.IOException;

public abstract class NBTBase {
	public abstract byte func_74732_a();
	public abstract NBTBase func_74737_b();

	static NBTBase read(byte type, DataInput in, int depth) throws IOException {
		// Only depth is checked, with an IOException; the game throws a RuntimeException and also
		// caps the total size.
		if (depth > 512) throw new IOException("NBT nested too deeply");
		switch (type) {
			case 1: return new NBTTagByte(in.readByte());
			case 2: return new NBTTagShort(in.readShort());
			case 3: return new NBTTagInt(in.readInt());
			case 4: return new NBTTagLong(in.readLong());
			case 5: return new NBTTagFloat(in.readFloat());
			case 6: return new NBTTagDouble(in.readDouble());
			case 7: { byte[] bytes = new byte[in.readInt()]; in.readFully(bytes); return new NBTTagByteArray(bytes); }
			case 8: return new NBTTagString(in.readUTF());
			case 9: {
				byte element = in.readByte();
				int count = in.readInt();
				NBTTagList list = new NBTTagList();
				for (int i = 0; i < count; i++) list.func_74742_a(read(element, in, depth + 1));
				return list;
			}
			case 10: {
				NBTTagCompound compound = new NBTTagCompound();
				for (byte child; (child = in.readByte()) != 0; ) {
					String key = in.readUTF();
					compound.func_74782_a(key, read(child, in, depth + 1));
				}
				return compound;
			}
			case 11: { int[] ints = new int[in.readInt()]; for (int i = 0; i < ints.length; i++) ints[i] = in.readInt(); return new NBTTagIntArray(ints); }
			// Long arrays (type 12), which the game reads, end up here.
			default: throw new IOException("Unknown NBT type " + type);
		}
	}
}
