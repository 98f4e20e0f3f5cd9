/*
 * Stand-in for Forge's mod loader: the start of this project. It does Forge's part and no more:
 * bootstraps the stand-in game, builds the @Mod instance, injects @Mod.Instance and the @SidedProxy
 * of the side asked, and fires pre-init (with the config file under the game directory), init and
 * post-init; on a client, after pre-init, it posts the model registry and block colour events as the
 * client does. Each step runs once per JVM, since the mod's registries are static.
 * Usage: Start <client|server> <game directory> [other mod ids present, e.g. jei NotEnoughItems]
 */
package net.minecraftforge.fml;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Bootstrap;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public final class Start {
	/** The mod this project loads. */
	public static final String MOD_CLASS = "vectorwing.farmersdelight.legacy.Foundation";
	private static Object mod;
	private static Side side;
	private static int step;

	private Start() {}

	public static void main(String[] args) {
		if (args.length < 2) throw new IllegalArgumentException("Usage: Start <client|server> <game directory> [mod ids]");
		Loader.LOADED.addAll(Arrays.asList(args).subList(2, args.length));
		load(Side.valueOf(args[0].toUpperCase()), new File(args[1]));
	}

	/** Every step up to post-init. */
	public static synchronized void load(Side side, File gameDir) {
		preInit(side, gameDir);
		init();
		postInit();
	}

	public static synchronized void preInit(Side side, File gameDir) {
		if (step > 0) {
			if (side != Start.side) throw new IllegalStateException("The mod is already loaded on the " + Start.side + " side");
			return;
		}
		Start.side = side;
		Bootstrap.func_151354_b();
		try {
			Class<?> type = Class.forName(MOD_CLASS);
			Mod info = type.getAnnotation(Mod.class);
			Loader.LOADED.add(info.modid());
			for (String dependency : info.dependencies().split(";")) if (dependency.startsWith("required-after:")) Loader.LOADED.add(dependency.substring(15).split("@")[0]);
			mod = type.getDeclaredConstructor().newInstance();
			for (Field field : type.getDeclaredFields()) {
				if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
				SidedProxy proxy = field.getAnnotation(SidedProxy.class);
				if (proxy != null) field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot construct " + MOD_CLASS, e);
		}
		step = 1;
		fire(new FMLPreInitializationEvent(new File(gameDir, "config/" + modid() + ".cfg")));
		if (side.isClient()) {
			MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
			MinecraftForge.EVENT_BUS.post(new ColorHandlerEvent.Block(Minecraft.func_71410_x().func_184125_al()));
		}
	}

	public static synchronized void init() {
		if (step != 1) return;
		step = 2;
		fire(new FMLInitializationEvent());
	}

	public static synchronized void postInit() {
		if (step != 2) return;
		step = 3;
		fire(new FMLPostInitializationEvent());
	}

	private static String modid() { return mod.getClass().getAnnotation(Mod.class).modid(); }

	private static void fire(Object event) {
		for (Method method : mod.getClass().getMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(mod, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Mod failed in " + event.getClass().getSimpleName(), e.getCause() == null ? e : e.getCause());
				}
			}
	}
}
