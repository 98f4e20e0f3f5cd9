/*
 * Calls the code behind the mod's mixins on the started mod: soup stacking, furnace fuel times,
 * the nourishment effect and tool knockback. Then it checks the mixin config without the game. The
 * loader must return the config. Its mixins list must match the compiled top-level classes of its
 * package. Every injector selector must resolve through the refmap to a method or constructor that
 * the mixin's target class declares. The last two tests read the config and refmap with Gson and
 * the class files with ASM.
 */
package vectorwing.farmersdelight.legacy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** What each in-build mixin hands its work to, run through the started mod; and the mixin config. */
class MixinJobsTest {
	/**
	 * The id must carry its namespace, as "minecraft:bread" does, because it is handed to
	 * ResourceLocation unchanged.
	 */
	private static ItemStack stack(String id) {
		return new ItemStack(Item.field_150901_e.func_82594_a(new ResourceLocation(id)));
	}

	@Test
	void soupStackingFollowsTheSoupSettings() {
		Game.start();
		ItemStack stew = stack("minecraft:mushroom_stew"), beetroot = stack("minecraft:beetroot_soup");
		// Settings are static and shared by every test in the JVM. The soup list and both flags
		// are copied here and restored in the finally block, whatever the assertions do.
		Set<String> saved = new HashSet<>(Settings.soupItems);
		boolean stack = Settings.stackSoups, all = Settings.allSoups;
		try {
			Settings.stackSoups = true;
			Settings.allSoups = false;
			Settings.soupItems.clear();
			Settings.soupItems.addAll(Arrays.asList("minecraft:mushroom_stew", "minecraft:bread"));
			// With allSoups off the list is an allow-list: stew is listed and selected, beetroot
			// soup is unlisted and refused, and bread is listed yet refused because it is no soup.
			assertTrue(SoupRules.selected(stew));
			assertFalse(SoupRules.selected(beetroot));
			assertFalse(SoupRules.selected(stack("minecraft:bread")), "only soups stack");
			Settings.allSoups = true;
			assertFalse(SoupRules.selected(stew), "the list turns into a deny-list");
			assertTrue(SoupRules.selected(beetroot));
			// Turning stackSoups off refuses beetroot soup, which the deny-list mode had just
			// selected.
			Settings.stackSoups = false;
			assertFalse(SoupRules.selected(beetroot));
		} finally {
			Settings.soupItems.clear();
			Settings.soupItems.addAll(saved);
			Settings.stackSoups = stack;
			Settings.allSoups = all;
		}
	}

	@Test
	void furnaceBurnsTheModsItemsForTheirFuelTimes() {
		Game.start();
		// Expected fuel times in ticks: canvas 400, oak pantry 300, straw 100, and cabbage 0,
		// meaning it does not burn.
		assertEquals(400, TileEntityFurnace.func_145952_a(new ItemStack(Content.ITEMS.get("canvas"))));
		assertEquals(300, TileEntityFurnace.func_145952_a(new ItemStack(Content.ITEMS.get("oak_pantry"))));
		assertEquals(100, TileEntityFurnace.func_145952_a(new ItemStack(Content.ITEMS.get("straw"))));
		assertEquals(0, TileEntityFurnace.func_145952_a(new ItemStack(Content.ITEMS.get("cabbage"))));
		// A stick is posted straight on the Forge bus. It must come back with burn time -1 and not
		// cancelled, so the mod's handler leaves items it has no time for to the vanilla value.
		FurnaceFuelBurnTimeEvent vanilla = new FurnaceFuelBurnTimeEvent(stack("minecraft:stick"));
		MinecraftForge.EVENT_BUS.post(vanilla);
		assertEquals(-1, vanilla.getBurnTime());
		assertFalse(vanilla.isCanceled(), "vanilla fuels keep their own time");
	}

	@Test
	void eatingANourishingFoodGivesTheEffectTheExhaustionHookChecks() {
		EntityPlayerMP player = Game.player(Game.world());
		assertFalse(player.func_70644_a(Content.nourishment));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Content.ITEMS.get("fried_rice")));
		player.func_184598_c(EnumHand.MAIN_HAND);
		// Forty player updates let the eating finish. The settings check confirms the run had
		// nourishment enabled when the effect is looked for.
		for (int i = 0; i < 40; i++) player.func_70071_h_();
		assertTrue(Settings.nourishment);
		assertTrue(player.func_70644_a(Content.nourishment));
	}

	@Test
	void knivesSoftenAndSkilletsDoubleTheKnockback() {
		EntityPlayerMP player = Game.player(Game.world());
		// Traced values: empty hand leaves 0.4 as it is; an iron knife turns 0.4 into 0.3 and 0.05
		// into 0, not a negative value; a skillet turns 0.4 into 0.8.
		assertEquals(0.4f, ToolCombat.knockback(0.4f, player), 1e-6);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Content.ITEMS.get("iron_knife")));
		assertEquals(0.3f, ToolCombat.knockback(0.4f, player), 1e-6);
		assertEquals(0f, ToolCombat.knockback(0.05f, player), 1e-6);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Content.ITEMS.get("skillet")));
		assertEquals(0.8f, ToolCombat.knockback(0.4f, player), 1e-6);
	}

	@Test
	void mixinConfigListsTheBuiltMixinsAndTheLoaderHandsItOn() throws Exception {
		assertEquals(Arrays.asList(MixinLoader.CONFIG), new MixinLoader().getMixinConfigs());
		JsonObject config = json(MixinLoader.CONFIG);
		String pkg = config.get("package").getAsString();
		assertEquals("JAVA_8", config.get("compatibilityLevel").getAsString());
		Set<String> listed = new HashSet<>();
		config.getAsJsonArray("mixins").forEach(e -> listed.add(e.getAsString()));
		List<String> built = new ArrayList<>();
		// The package is listed as a directory built from the resource URI, so the classes must
		// sit in a folder on the classpath. Names with '$' are nested classes and are skipped, and
		// the 6 characters of ".class" are cut off to match the config's simple names.
		for (String name : new File(MixinLoader.class.getResource("/" + pkg.replace('.', '/')).toURI()).list())
			if (name.endsWith(".class") && !name.contains("$")) built.add(name.substring(0, name.length() - 6));
		assertEquals(new HashSet<>(built), listed);
		assertEquals(8, built.size());
	}

	@Test
	@SuppressWarnings("unchecked")
	void everyInjectionTargetMapsThroughTheRefmapToAMethodTheTargetDeclares() throws Exception {
		// The refmap file name is read from the config. Its top-level mappings must equal
		// data.searge, so the one lookup below covers both.
		JsonObject config = json(MixinLoader.CONFIG), refmap = json(config.get("refmap").getAsString());
		JsonObject mappings = refmap.getAsJsonObject("mappings");
		assertEquals(mappings, refmap.getAsJsonObject("data").getAsJsonObject("searge"));
		String pkg = config.get("package").getAsString().replace('.', '/');
		for (JsonElement listed : config.getAsJsonArray("mixins")) {
			String mixin = pkg + "/" + listed.getAsString();
			ClassNode node = new ClassNode();
			try (InputStream in = MixinLoader.class.getResourceAsStream("/" + mixin + ".class")) {
				// SKIP_CODE is enough because only annotations on the class and its methods are
				// read, never method bodies.
				new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
			}
			// The code reads @Mixin from the class's invisible annotations and the injectors below
			// from each method's visible annotations. The @Mixin value is a list of types, and
			// only the first target is checked.
			Class<?> target = Class.forName(((List<Type>) value(node.invisibleAnnotations, Mixin.class, "value")).get(0).getClassName());
			// A mixin with no refmap section gets an empty map, so each of its non-constructor
			// selectors then fails the assertNotNull below.
			JsonObject map = mappings.has(mixin) ? mappings.getAsJsonObject(mixin) : new JsonObject();
			for (MethodNode method : node.methods)
				for (Class<?> injector : new Class<?>[]{Inject.class, ModifyVariable.class}) {
					List<String> selectors = (List<String>) value(method.visibleAnnotations, injector, "method");
					if (selectors != null) for (String selector : selectors) {
						// Selectors starting with <init> are used unmapped. Any other selector
						// needs a refmap entry, whose value declares() splits at its first '('.
						String srg = selector.startsWith("<init>") ? selector : map.has(selector) ? map.get(selector).getAsString() : null;
						assertNotNull(srg, mixin + ": no refmap entry for " + selector);
						assertTrue(declares(target, srg), target.getName() + " declares no " + srg);
					}
				}
		}
	}

	private static JsonObject json(String resource) throws Exception {
		try (Reader in = new InputStreamReader(MixinLoader.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
			return new Gson().fromJson(in, JsonObject.class);
		}
	}

	/** The value under key of the annotation of the given type, or null. */
	private static Object value(List<AnnotationNode> annotations, Class<?> type, String key) {
		// ASM keeps annotation values as one flat list alternating key and value, so keys sit at
		// even indexes and each value follows its key.
		if (annotations != null) for (AnnotationNode annotation : annotations)
			if (annotation.desc.equals(Type.getDescriptor(type)))
				for (int i = 0; i < annotation.values.size(); i += 2)
					if (annotation.values.get(i).equals(key)) return annotation.values.get(i + 1);
		return null;
	}

	private static boolean declares(Class<?> type, String selector) {
		// Splits the selector at its first '(' into the name and the rest, which is the full
		// descriptor with its return type.
		String name = selector.substring(0, selector.indexOf('(')), descriptor = selector.substring(name.length());
		// Constructors are matched only for <init>. If none matches, the method loop still runs
		// but finds nothing, since no declared method carries that name.
		if (name.equals("<init>")) {
			for (Constructor<?> constructor : type.getDeclaredConstructors())
				if (Type.getConstructorDescriptor(constructor).equals(descriptor)) return true;
		}
		// Only methods declared on the target class itself are searched; inherited ones never
		// match.
		for (Method method : type.getDeclaredMethods())
			if (method.getName().equals(name) && Type.getMethodDescriptor(method).equals(descriptor)) return true;
		return false;
	}
}
