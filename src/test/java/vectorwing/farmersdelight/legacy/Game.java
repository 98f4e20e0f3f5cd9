package vectorwing.farmersdelight.legacy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.Start;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Starts the mod once per JVM through the start class, as Forge would, and makes worlds and players. */
final class Game {
	static final File DIR;

	static {
		try {
			DIR = Files.createTempDirectory("farmersdelight-game").toFile();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private Game() {}

	/** Starts the mod as a client with JEI and NEI present; the client also hosts the server's worlds. */
	static void start() {
		Loader.LOADED.add("jei");
		Loader.LOADED.add("NotEnoughItems");
		Start.load(Side.CLIENT, DIR);
	}

	static WorldServer world() {
		start();
		return new WorldServer();
	}

	/** A Random whose every roll lands at the given fraction of its range. */
	static Random roll(double at) {
		return new Random() {
			@Override public int nextInt(int bound) { return (int) (at * bound); }
			@Override public float nextFloat() { return (float) at; }
			@Override public double nextDouble() { return at; }
		};
	}

	static EntityPlayerMP player(WorldServer world) {
		EntityPlayerMP player = new EntityPlayerMP(world);
		world.func_72838_d(player);
		return player;
	}
}
