/*
 * Moves saved potion effect IDs in a world directory when the allocation recorded in a snapshot
 * file differs from the current one. migrate diffs the two property sets into an old-to-new ID map
 * and walks the world tree. Each region or .dat file whose NBT holds a remapped effect Id gets an
 * original copy and a verified converted copy, both staged under a per-run backup folder. A
 * manifest with SHA-256 hashes and a journal naming the run are written, and then commit copies
 * the staged files over the live ones and records the new snapshot. The journal is deleted only at
 * the end, so a later migrate call finishes an interrupted commit before doing anything else.
 */
package vectorwing.farmersdelight.legacy;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.chunk.storage.RegionFile;

import org.apache.logging.log4j.LogManager;

/**
 * Rewrites saved potion effect IDs in a world directory as a staged transaction.
 * Only the dedicated backup subtree is excluded from the walk, so the transaction
 * cannot examine its own backups.
 */
final class PotionSaveMigration
{
	/**
	 * Folder under data holding one subfolder per run, each with source, target and manifest
	 * properties plus original and converted file trees; the walk below skips it.
	 */
	private static final String BACKUPS = "potion-id-migrations";

	/**
	 * Wraps any IOException in IllegalStateException so world loading stops; current must give a
	 * non-negative ID for every saved key except schema, while keys present only in current cause
	 * no file changes.
	 */
	static void migrate(File directory, Properties current)
	{
		var root = directory.toPath().toAbsolutePath().normalize();
		var snapshot = root.resolve("data/legacy-potion-ids.properties").toFile();
		var pending = root.resolve("data/legacy-potion-migration.properties").toFile();

		try {
			// A journal left by an interrupted run is committed first, so the snapshot read next
			// already reflects that run's target.
			if (pending.isFile())
			{
				commit(root, snapshot, pending);
			}

			var previous = PotionIdRegistry.read(snapshot);
			var changes = new HashMap<Integer, Integer>();
			for (var key : previous.stringPropertyNames())
			{
				if (key.equals("schema"))
				{
					continue;
				}
				var replacement = current.getProperty(key);
				// A missing or negative replacement aborts before anything is staged or written.
				if (replacement == null || Integer.parseInt(replacement) < 0)
				{
					throw new IOException("Missing saved potion allocation " + key);
				}

				var oldId = Integer.parseInt(previous.getProperty(key));
				var newId = Integer.parseInt(replacement);
				// A negative saved ID is treated as unallocated; e.g. saved 28 and current 31 adds
				// the entry 28 to 31.
				if (oldId >= 0 && oldId != newId)
				{
					changes.put(oldId, newId);
				}
			}

			// With no ID moves no world file is touched, and the snapshot is rewritten only when
			// the property sets differ, for example by a newly added key.
			if (changes.isEmpty())
			{
				if (!previous.equals(current))
				{
					PotionIdRegistry.write(snapshot, current);
				}
				return;
			}

			LogManager.getLogger("farmersdelight").info(
				"Migrating saved potion IDs in {}: {}",
				root,
				changes
			);

			// A random UUID keeps runs apart; commit later accepts only a 36-character name of hex
			// digits and hyphens, the form UUID.toString produces.
			var run = root.resolve("data").resolve(BACKUPS).resolve(UUID.randomUUID().toString());
			Files.createDirectories(run);
			PotionIdRegistry.write(run.resolve("source.properties").toFile(), previous);
			PotionIdRegistry.write(run.resolve("target.properties").toFile(), current);
			var converted = new ArrayList<Path>();
			var backupRoot = root.resolve("data").resolve(BACKUPS);
			Files.walkFileTree(root, new SimpleFileVisitor<Path>()
			{
				@Override
				public FileVisitResult preVisitDirectory(Path path, BasicFileAttributes attributes)
				{
					// Skipping the backup root keeps staged and original copies from being
					// converted again; the equality check works because both paths derive from the
					// same normalized root.
					return path.equals(backupRoot) ? FileVisitResult.SKIP_SUBTREE : FileVisitResult.CONTINUE;
				}

				@Override
				public FileVisitResult visitFile(Path path, BasicFileAttributes attributes) throws IOException
				{
					if (!attributes.isRegularFile())
					{
						return FileVisitResult.CONTINUE;
					}
					var name = path.getFileName().toString();
					var relative = root.relativize(path);
					// Region names may carry negative coordinates, e.g. r.-1.0.mca; .dat and
					// .dat_old files take the plain NBT path, and any other file is left alone.
					var changed =
						name.matches("r\\.-?\\d+\\.-?\\d+\\.mc[ar]")
							? region(path, run, relative, changes)
							: name.endsWith(".dat") || name.endsWith(".dat_old")
								? data(path, run, relative, changes)
								: false;
					if (changed)
					{
						converted.add(relative);
					}
					return FileVisitResult.CONTINUE;
				}
			});

			// The manifest lets commit detect a damaged staging area before any live file is
			// overwritten.
			var manifest = new Properties();
			manifest.setProperty("count", Integer.toString(converted.size()));
			for (var index = 0; index < converted.size(); index++)
			{
				var path = converted.get(index);
				manifest.setProperty("file." + index, path.toString());
				manifest.setProperty("sha256." + index, hash(run.resolve("converted").resolve(path)));
			}
			PotionIdRegistry.write(run.resolve("manifest.properties").toFile(), manifest);

			// Writing the journal is the commit point; if the process stops earlier only the
			// backup folder remains, and a later run stages afresh under a new UUID.
			var journal = new Properties();
			journal.setProperty("run", run.getFileName().toString());
			PotionIdRegistry.write(pending, journal);
			commit(root, snapshot, pending);
		}
		catch (IOException exception)
		{
			throw new IllegalStateException(
				"Cannot migrate saved potion IDs in " + root +
				". World loading stopped; migration backups and any pending transaction were retained.",
				exception
			);
		}
	}

	/**
	 * Safe to repeat: a snapshot already equal to target means every file was replaced, so only
	 * the journal is removed; a snapshot equal to source means all files are checked and then
	 * replaced.
	 */
	private static void commit(Path root, File snapshot, File pending) throws IOException
	{
		var journal = properties(pending.toPath());
		var id = journal.getProperty("run", "");
		if (!id.matches("[0-9a-f-]{36}"))
		{
			throw new IOException("Invalid potion migration transaction");
		}
		var run = root.resolve("data").resolve(BACKUPS).resolve(id);
		var source = PotionIdRegistry.read(run.resolve("source.properties").toFile());
		var target = PotionIdRegistry.read(run.resolve("target.properties").toFile());
		var saved = PotionIdRegistry.read(snapshot);
		var manifest = properties(run.resolve("manifest.properties"));
		var count = Integer.parseInt(manifest.getProperty("count"));

		if (!saved.equals(target))
		{
			if (!saved.equals(source))
			{
				throw new IOException("World mapping changed during potion migration");
			}
			// All hashes and destination paths are checked before any live file changes, so a
			// damaged manifest aborts with the world untouched.
			for (var index = 0; index < count; index++)
			{
				var converted = child(run.resolve("converted"), manifest.getProperty("file." + index));
				if (!hash(converted).equals(manifest.getProperty("sha256." + index)))
				{
					throw new IOException("Damaged staged potion migration file: " + converted);
				}
				// The result is discarded; the call only rejects a destination that escapes the
				// world root.
				child(root, manifest.getProperty("file." + index));
			}
			for (var index = 0; index < count; index++)
			{
				var destination = child(root, manifest.getProperty("file." + index));
				var converted = child(run.resolve("converted"), manifest.getProperty("file." + index));
				replace(converted, destination);
			}
			// The snapshot is written after every replacement, so a crash inside the loop leaves
			// it equal to source and the next call repeats all copies from the staged files.
			PotionIdRegistry.write(snapshot, target);
		}

		Files.delete(pending.toPath());
		LogManager.getLogger("farmersdelight").info(
			"Potion ID migration complete: {} files; backups in {}",
			count,
			run
		);
	}

	/**
	 * Resolves a manifest path under root; e.g. region/r.0.0.mca passes, while ../level.dat or .
	 * is rejected because it escapes or equals root.
	 */
	private static Path child(Path root, String path) throws IOException
	{
		if (path == null)
		{
			throw new IOException("Missing potion migration path");
		}
		var result = root.resolve(path).normalize();
		if (!result.startsWith(root) || result.equals(root))
		{
			throw new IOException("Invalid potion migration path: " + path);
		}
		return result;
	}

	/**
	 * Properties.load on a byte stream reads ISO 8859-1; a missing file surfaces as an
	 * IOException.
	 */
	private static Properties properties(Path path) throws IOException
	{
		var properties = new Properties();
		try (var input = new FileInputStream(path.toFile()))
		{
			properties.load(input);
		}
		return properties;
	}

	private static void replace(Path source, Path destination) throws IOException
	{
		// The temporary file sits in the destination's folder so ATOMIC_MOVE stays on one file
		// system, and it is synced before the move; the finally block removes it only when copy or
		// move failed, since a successful move leaves nothing there.
		var temporary = Files.createTempFile(destination.getParent(), "potion-migration-", ".tmp");
		try {
			Files.copy(source, temporary, StandardCopyOption.REPLACE_EXISTING);
			sync(temporary);
			Files.move(
				temporary,
				destination,
				StandardCopyOption.REPLACE_EXISTING,
				StandardCopyOption.ATOMIC_MOVE
			);
		}
		finally
		{
			Files.deleteIfExists(temporary);
		}
	}

	/**
	 * Copies the untouched file to original and returns where the converted copy belongs without
	 * creating it; copying without REPLACE_EXISTING fails if a path were staged twice in one run.
	 */
	private static Path stage(Path source, Path run, Path relative) throws IOException
	{
		var original = run.resolve("original").resolve(relative);
		var converted = run.resolve("converted").resolve(relative);
		Files.createDirectories(original.getParent());
		Files.createDirectories(converted.getParent());
		Files.copy(source, original);
		sync(original);
		return converted;
	}

	/**
	 * Mode rw creates the file if absent; the descriptor sync forces written bytes to the device.
	 */
	private static void sync(Path path) throws IOException
	{
		try (var file = new RandomAccessFile(path.toFile(), "rw"))
		{
			file.getFD().sync();
		}
	}

	/**
	 * Streams 64 KiB blocks; the & 255 keeps negative bytes from sign-extending, e.g. byte -1
	 * formats as ff, giving 64 lowercase hex digits in all.
	 */
	private static String hash(Path path) throws IOException
	{
		try {
			var digest = MessageDigest.getInstance("SHA-256");
			try (var input = Files.newInputStream(path))
			{
				var buffer = new byte[65536];
				for (int read; (read = input.read(buffer)) != -1;)
				{
					digest.update(buffer, 0, read);
				}
			}
			var result = new StringBuilder();
			for (var value : digest.digest())
			{
				result.append(String.format("%02x", value & 255));
			}
			return result.toString();
		}
		catch (NoSuchAlgorithmException exception)
		{
			// Every Java platform must provide SHA-256, so this branch is not expected to run.
			throw new AssertionError(exception);
		}
	}

	private static NBTTagCompound readData(Path source, boolean gzip) throws IOException
	{
		try (var input = Files.newInputStream(source))
		{
			if (gzip)
			{
				return CompressedStreamTools.func_74796_a(input);
			}
			return CompressedStreamTools.func_74794_a(new DataInputStream(new BufferedInputStream(input)));
		}
	}

	private static boolean data(
		Path source,
		Path run,
		Path relative,
		Map<Integer, Integer> changes
	) throws IOException
	{
		var first = -1;
		var second = -1;
		try (var input = Files.newInputStream(source))
		{
			// An empty file yields -1 for both bytes and is skipped; 31 then 139 is the gzip magic
			// number.
			first = input.read();
			second = input.read();
		}

		var gzip = first == 31 && second == 139;
		// Files neither gzipped nor starting with byte 10 are not parsed.
		if (!gzip && first != 10)
		{
			return false;
		}

		var tag = readData(source, gzip);
		if (!convert(tag, changes))
		{
			return false;
		}

		// Staging happens only after conversion changed something, so unaffected files get no
		// backup copy.
		var converted = stage(source, run, relative);
		try (var output = new FileOutputStream(converted.toFile()))
		{
			if (gzip)
			{
				CompressedStreamTools.func_74799_a(tag, output);
			}
			else
			{
				CompressedStreamTools.func_74800_a(tag, new DataOutputStream(output));
			}
		}
		// Reading the written copy back and comparing it with the converted tag aborts the whole
		// run before the journal exists if serialization lost anything.
		if (!tag.equals(readData(converted, gzip)))
		{
			throw new IOException("Potion NBT verification failed: " + source);
		}
		sync(converted);
		return true;
	}

	/**
	 * Reads chunks from the live file but writes changes into a staged copy opened on the first
	 * changed chunk, so a region with no affected chunk is never copied.
	 */
	private static boolean region(
		Path source,
		Path run,
		Path relative,
		Map<Integer, Integer> changes
	) throws IOException
	{
		Path converted = null;
		RegionFile regionFile = null;

		try (var random = new RandomAccessFile(source.toFile(), "r"))
		{
			if (random.length() == 0)
			{
				return false;
			}
			// Anything shorter than 8192 bytes lacks the two 4096-byte header tables.
			if (random.length() < 8192)
			{
				throw new IOException("Incomplete region header: " + source);
			}

			for (var index = 0; index < 1024; index++)
			{
				random.seek(index * 4L);
				var entry = random.readInt();
				if (entry == 0)
				{
					continue;
				}
				// The upper 24 bits give the sector offset and the low 8 the sector count; e.g.
				// entry 0x00000302 means offset 3 and 2 sectors, bytes 12288 to 20480, which must
				// lie in the file; offsets below 2 would point into the header, and long
				// arithmetic avoids overflow.
				var offset = entry >>> 8;
				var sectors = entry & 255;
				if (offset < 2 || sectors == 0 || ((long)offset + sectors) * 4096L > random.length())
				{
					throw new IOException("Invalid region chunk offset: " + source + " chunk " + index);
				}

				random.seek(offset * 4096L);
				var length = random.readInt();
				var compression = random.readUnsignedByte();
				// The length counts the compression byte, so the payload is length - 1 bytes and
				// must fit the allocated sectors minus the 4-byte length; only 1, gzip, and 2,
				// zlib, are accepted.
				if (length <= 1 || length > sectors * 4096 - 4 || compression != 1 && compression != 2)
				{
					throw new IOException("Invalid region chunk data: " + source + " chunk " + index);
				}

				var bytes = new byte[length - 1];
				random.readFully(bytes);
				var raw = new ByteArrayInputStream(bytes);
				NBTTagCompound tag;
				try (var input = new DataInputStream(
					compression == 1 ? new GZIPInputStream(raw) : new InflaterInputStream(raw)
				))
				{
					tag = CompressedStreamTools.func_74794_a(input);
				}

				if (!convert(tag, changes))
				{
					continue;
				}

				if (regionFile == null)
				{
					// The original is backed up, then a second copy becomes the converted file
					// that the RegionFile edits.
					converted = stage(source, run, relative);
					Files.copy(source, converted);
					regionFile = new RegionFile(converted.toFile());
				}

				// The index runs row by row over 32 columns; e.g. index 33 gives x 1 and z 1.
				var x = index & 31;
				var z = index >> 5;
				try (var output = regionFile.func_76710_b(x, z))
				{
					CompressedStreamTools.func_74800_a(tag, output);
				}
				// Reading the chunk back through the same RegionFile confirms the write; a null or
				// differing result aborts.
				try (var input = regionFile.func_76704_a(x, z))
				{
					if (input == null || !tag.equals(CompressedStreamTools.func_74794_a(input)))
					{
						throw new IOException("Potion region verification failed: " + source + " chunk " + index);
					}
				}
			}
		}
		finally
		{
			// Runs even when a later chunk throws, so the staged copy is not left open.
			if (regionFile != null)
			{
				regionFile.func_76708_c();
			}
		}

		if (converted != null)
		{
			sync(converted);
		}
		return converted != null;
	}

	/**
	 * Rewrites effect Ids in place and reports whether any changed; only compounds, lists of
	 * compounds and lists of lists are descended.
	 */
	private static boolean convert(NBTBase tag, Map<Integer, Integer> changes)
	{
		var changed = false;
		if (tag instanceof NBTTagCompound)
		{
			var compound = (NBTTagCompound)tag;
			for (var key : compound.func_150296_c())
			{
				var value = compound.func_74781_a(key);
				if ((key.equals("ActiveEffects") || key.equals("CustomPotionEffects")) &&
					value instanceof NBTTagList)
				{
					var effects = (NBTTagList)value;
					if (effects.func_150303_d() == 10)
					{
						for (var index = 0; index < effects.func_74745_c(); index++)
						{
							var effect = effects.func_150305_b(index);
							var idType = effect.func_150299_b("Id");
							if (idType >= 1 && idType <= 4)
							{
								// A byte Id is read unsigned, so a stored -2 is looked up as 254.
								var oldId = idType == 1 ? effect.func_74771_c("Id") & 255 : effect.func_74762_e("Id");
								var newId = changes.get(oldId);
								if (newId != null)
								{
									// A byte Id stays byte only while the new ID is at most 127;
									// e.g. 20 to 200 falls through to func_74768_a, as types 3 and
									// 4 do.
									if (idType == 1 && newId <= 127)
									{
										effect.func_74774_a("Id", newId.byteValue());
									}
									else if (idType == 2)
									{
										effect.func_74777_a("Id", newId.shortValue());
									}
									else
									{
										effect.func_74768_a("Id", newId);
									}
									changed = true;
								}
							}
						}
					}
				}
				// Every value is also descended, so effect lists nested deeper in the tree are
				// reached.
				changed |= convert(value, changes);
			}
		}
		else if (tag instanceof NBTTagList)
		{
			var list = (NBTTagList)tag;
			if (list.func_150303_d() == 10)
			{
				for (var index = 0; index < list.func_74745_c(); index++)
				{
					changed |= convert(list.func_150305_b(index), changes);
				}
			}
			else if (list.func_150303_d() == 9)
			{
				// Each of the size passes takes position 0, converts it and appends it back, so
				// every nested list is visited once and the rotation ends in the original order.
				for (var index = list.func_74745_c(); index-- > 0;)
				{
					var nested = list.func_74744_a(0);
					changed |= convert(nested, changes);
					list.func_74742_a(nested);
				}
			}
		}
		return changed;
	}

	/**
	 * Only static methods are used; no instances exist.
	 */
	private PotionSaveMigration()
	{
	}
}
