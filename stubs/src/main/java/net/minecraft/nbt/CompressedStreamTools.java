/* Stand-in for the game's CompressedStreamTools: reads a gzipped NBT compound (the structure files). */
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class CompressedStreamTools {
	private CompressedStreamTools() {}

	public static NBTTagCompound func_74796_a(InputStream stream) throws IOException {
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
		if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
		in.readUTF();
		return (NBTTagCompound) NBTBase.read((byte) 10, in, 0);
	}
}
