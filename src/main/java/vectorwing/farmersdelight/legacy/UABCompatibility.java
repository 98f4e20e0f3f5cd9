/*
 * Reads a set of config switches and then, once and only when etfuturum is loaded, probes that mod
 * through reflection to fill lookup tables: ingredient aliases, a few gameplay stacks, enabled mob
 * classes, and an optional mud block. The public query methods only read those tables and flags.
 * configure must run before initialize, because active starts false and initialize returns at once
 * without it. If any reflective, linkage or runtime failure occurs, all tables are cleared and
 * every query answers null or false.
 */
package vectorwing.farmersdelight.legacy;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.LogManager;

public final class UABCompatibility {
    /**
     * Set before any work is done, so repeated calls do nothing, and an attempt that failed is not
     * retried either.
     */
    private static boolean initialized;

    private static boolean active;

    private static boolean recipes;

    private static boolean mobDrops;

    private static boolean worldgen;

    /**
     * Written only inside the worldgen branch of initialize, so it stays false when worldgen is
     * off or the probe fails.
     */
    private static boolean outerEnd;

    /**
     * Maps "minecraft:<modern name>" to a stack. It is filled only when recipes is on, and only
     * with items that are registered and reported available.
     */
    private static final Map<String, ItemStack> ITEMS = new HashMap<String, ItemStack>();

    /**
     * Keyed by the bare name without a prefix. It is filled whether or not recipes is on, so soup
     * and scavenge still work with recipe aliases disabled.
     */
    private static final Map<String, ItemStack> GAMEPLAY = new HashMap<String, ItemStack>();

    /**
     * Keyed by the short entity suffix, for example "GlowSquid", and valued by that entity class.
     */
    private static final Map<String, Class<?>> MOBS = new HashMap<String, Class<?>>();

    /**
     * Stays null unless worldgen is on and the block is both registered and reported available.
     */
    private static Block mud;

    /**
     * Only reads the flags from category "compatibility.uab". Every option defaults to true, and
     * nothing is applied until initialize runs.
     */
    public static void configure(Configuration config) {
        String category = "compatibility.uab";
        active = config.getBoolean(
                "enableUABCompatibility",
                category,
                true,
                "Automatically integrate with Universal Adaptive Backporter (etfuturum), when installed." +
                        " Restart required.");
        recipes = config.getBoolean(
                "enableUABRecipes",
                category,
                true,
                "Use enabled UAB ingredients in existing core and addon recipes. Restart required.");
        mobDrops = config.getBoolean(
                "enableUABMobDrops",
                category,
                true,
                "Allow existing addon drops from enabled UAB mobs." +
                        " Addon drop settings also apply. Restart required.");
        worldgen = config.getBoolean(
                "enableUABWorldgenCompatibility",
                category,
                true,
                "Support UAB mud for rice and outer End islands for End's Delight succulents." +
                        " Existing generation settings also apply. Restart required.");
    }

    public static void initialize() {
        if (initialized) return;
        initialized = true;
        // The AND means a true config value still needs the mod present, while a false config
        // value stays false either way.
        active &= Loader.isModLoaded("etfuturum");
        if (!active) return;
        try {
            // The mod's API is looked up by name, so a missing class or method raises a reflective
            // error that the catch at the end handles.
            Class<?> availability = Class.forName("ganymedes01.etfuturum.configuration.ContentAvailability");
            Method available = availability.getMethod("available", Object.class);
            Method mobEnabled = availability.getMethod("mobEnabled", Class.class);
            Class<?> configuration = Class.forName("ganymedes01.etfuturum.configuration.UabConfiguration");
            // get is invoked with a null target, so it must be static. The returned object is the
            // receiver for every bool call below.
            Object config = configuration.getMethod("get").invoke(null);
            Method bool = configuration.getMethod("bool", String.class, String.class, boolean.class);
            // Each row is {modern id, etfuturum registry name}. add uses metadata 0 for all of
            // them.
            String[][] items = {
                    {"mutton", "mutton_raw"},
                    {"cooked_mutton", "mutton_cooked"},
                    {"rabbit", "rabbit_raw"},
                    {"cooked_rabbit", "rabbit_cooked"},
                    {"rabbit_hide", "rabbit_hide"},
                    {"rabbit_foot", "rabbit_foot"},
                    {"rabbit_stew", "rabbit_stew"},
                    {"beetroot", "beetroot"},
                    {"beetroot_seeds", "beetroot_seeds"},
                    {"beetroot_soup", "beetroot_soup"},
                    {"sweet_berries", "sweet_berries"},
                    {"glow_berries", "glow_berries_item"},
                    {"honey_bottle", "honey_bottle"},
                    {"honeycomb", "honeycomb"},
                    {"glow_ink_sac", "glow_ink_sac"},
                    {"chorus_fruit", "chorus_fruit"},
                    {"popped_chorus_fruit", "chorus_fruit_popped"},
                    {"chorus_flower", "chorus_flower"},
                    {"chorus_plant", "chorus_plant"},
                    {"purpur_block", "purpur_block"},
                    {"purpur_pillar", "purpur_pillar"},
                    {"shulker_shell", "shulker_shell"},
                    {"dragon_breath", "dragon_breath"},
                    {"suspicious_stew", "suspicious_stew"},
                    {"lily_of_the_valley", "lily_of_the_valley"},
                    {"wither_rose", "wither_rose"},
                    {"shroomlight", "shroomlight"},
                    {"seagrass", "seagrass"},
                    {"kelp", "kelp"},
                    {"dried_kelp", "dried_kelp"},
                    {"sea_pickle", "sea_pickle"},
                    {"iron_nugget", "nugget_iron"},
                    {"netherite_ingot", "netherite_ingot"},
                    {"turtle_egg", "turtle_egg"},
                    {"end_stone_bricks", "end_bricks"},
                    {"end_crystal", "end_crystal"}
            };
            if (recipes) {
                for (String[] entry : items) add(entry[0], entry[1], 0, available);
                // This alias is stored with no availability check and maps to a vanilla item, not
                // to an etfuturum one.
                ITEMS.put("minecraft:sugar_cane", new ItemStack(Items.field_151120_aE));
                // Both fungi share one registry name and differ by metadata: crimson is 0 and
                // warped is 1. Each is added only when its experiments switch, which defaults to
                // true, is on.
                if ((boolean) bool.invoke(config, "experiments", "enableCrimsonBlocks", true))
                    add("crimson_fungus", "nether_fungus", 0, available);
                if ((boolean) bool.invoke(config, "experiments", "enableWarpedBlocks", true))
                    add("warped_fungus", "nether_fungus", 1, available);
                String[] woods = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak"};
                // The first four woods use the unsuffixed names with metadata 0-3, and the last
                // two use the "2" names with metadata 0-1. For example, i = 5 (dark_oak) gives
                // suffix "2" and metadata 1, producing "log2_stripped", "bark2" and
                // "wood2_stripped", each at metadata 1.
                for (int i = 0; i < woods.length; i++) {
                    String suffix = i < 4 ? "" : "2";
                    int metadata = i < 4 ? i : i - 4;
                    add("stripped_" + woods[i] + "_log", "log" + suffix + "_stripped", metadata, available);
                    add(woods[i] + "_wood", "bark" + suffix, metadata, available);
                    add("stripped_" + woods[i] + "_wood", "wood" + suffix + "_stripped", metadata, available);
                }
                boolean stripped = (boolean) bool.invoke(config, "blocksitems", "enableStrippedLogs", true);
                boolean bark = (boolean) bool.invoke(config, "blocksitems", "enableBarkLogs", true);
                // Stem metadata: 0 is the stem, 1 is hyphae (needs bark), 2 is the stripped stem
                // (needs stripped), and 3 is stripped hyphae (needs both). Planks share
                // "wood_planks", with 0 for crimson and 1 for warped.
                for (String wood : new String[]{"crimson", "warped"}) {
                    String key = wood.equals("crimson") ? "enableCrimsonBlocks" : "enableWarpedBlocks";
                    if (!(boolean) bool.invoke(config, "experiments", key, true)) continue;
                    add(wood + "_stem", wood + "_stem", 0, available);
                    if (bark) add(wood + "_hyphae", wood + "_stem", 1, available);
                    if (stripped) add("stripped_" + wood + "_stem", wood + "_stem", 2, available);
                    if (stripped && bark) add("stripped_" + wood + "_hyphae", wood + "_stem", 3, available);
                    add(wood + "_planks", "wood_planks", wood.equals("crimson") ? 0 : 1, available);
                    for (String part : new String[]{"door", "trapdoor", "sign"})
                        add(wood + "_" + part, wood + "_" + part, 0, available);
                }
            }
            // This block sits outside the recipes check, so the stacks used by soup and scavenge
            // are gathered regardless of that flag.
            for (String name : new String[]{"beetroot_soup", "rabbit_stew", "rabbit_hide", "shulker_shell"}) {
                ItemStack stack = stack(name, 0, available);
                if (stack != null) GAMEPLAY.put(name, stack);
            }
            // A mob whose class is absent is skipped through the caught ClassNotFoundException,
            // while mobEnabled decides the rest.
            if (mobDrops)
                for (String name : new String[]{"Guardian", "Shulker", "Endermite", "GlowSquid", "Rabbit"})
                    try {
                        Class<?> type = Class.forName("ganymedes01.etfuturum.entities.Entity" + name);
                        if ((boolean) mobEnabled.invoke(null, type)) MOBS.put(name, type);
                    } catch (ClassNotFoundException ignored) {

                    }
            if (worldgen) {
                Block candidate = GameRegistry.findBlock("etfuturum", "mud");
                if (candidate != null && (boolean) available.invoke(null, candidate)) mud = candidate;
                // Taken directly from the config key, which defaults to true, with no further
                // availability check.
                outerEnd = (boolean) bool.invoke(config, "experiments", "endDimensionProvider", true);
            }
            LogManager.getLogger("farmersdelight").info("UAB compatibility: {} ingredient aliases, {} enabled mob types",
                    ITEMS.size(), MOBS.size());
        } catch (ReflectiveOperationException | LinkageError | RuntimeException failure) {
            // Clearing partial results ensures a failure midway never leaves half-built tables for
            // the query methods.
            ITEMS.clear();
            GAMEPLAY.clear();
            MOBS.clear();
            mud = null;
            outerEnd = false;
            active = false;
            LogManager.getLogger("farmersdelight")
                    .warn("UAB compatibility unavailable: unsupported acquisition API", failure);
        }
    }

    /**
     * Entries that are missing or unavailable are skipped silently, so lookups for them return
     * null later.
     */
    private static void add(String modern, String registry, int metadata, Method available)
            throws ReflectiveOperationException {
        ItemStack stack = stack(registry, metadata, available);
        if (stack != null) ITEMS.put("minecraft:" + modern, stack);
    }

    /**
     * Returns null when the registry name is not found or when available rejects the stack.
     * Otherwise it returns a stack of size 1 with the given metadata.
     */
    private static ItemStack stack(String registry, int metadata, Method available)
            throws ReflectiveOperationException {
        Item item = GameRegistry.findItem("etfuturum", registry);
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, 1, metadata);
        return (boolean) available.invoke(null, stack) ? stack : null;
    }

    /**
     * The key must carry the prefix, for example "minecraft:rabbit". An unknown key returns null.
     */
    public static ItemStack resolve(String modern) {
        ItemStack stack = ITEMS.get(modern);
        return stack == null ? null : stack.func_77946_l();
    }

    public static boolean mob(String name) {
        return MOBS.containsKey(name);
    }

    /**
     * isInstance also accepts subclasses and returns false for a null entity or an unrecorded
     * name.
     */
    public static boolean isMob(Entity entity, String name) {
        Class<?> type = MOBS.get(name);
        return type != null && type.isInstance(entity);
    }

    /**
     * The null check matters: without it, a null block would equal a null mud and count as rice
     * ground.
     */
    public static boolean riceGround(Block block) {
        return mud != null && block == mud;
    }

    public static boolean outerEnd() {
        return outerEnd;
    }

    /**
     * False when the name has no GAMEPLAY entry, for example when the mod is inactive or the item
     * is unavailable, or when Stacks.empty reports actual as empty.
     */
    public static boolean soup(ItemStack actual, String name) {
        ItemStack expected = GAMEPLAY.get(name);
        return expected != null &&
                !Stacks.empty(actual) &&
                expected.func_77973_b() == actual.func_77973_b() &&
                expected.func_77960_j() == actual.func_77960_j();
    }

    /**
     * beetroot_soup is tested before rabbit_stew. A match returns, for example,
     * "minecraft:rabbit_stew"; otherwise the fallback is returned unchanged.
     */
    public static String soupName(ItemStack stack, String fallback) {
        for (String name : new String[]{"beetroot_soup", "rabbit_stew"}) if (soup(stack, name))
            return "minecraft:" + name;
        return fallback;
    }

    /**
     * Rabbits map to rabbit_hide and shulkers to shulker_shell. Any other entity leaves name null,
     * and HashMap.get(null) then finds nothing, so the method returns null.
     */
    public static ItemStack scavenge(Entity entity) {
        String name = isMob(entity, "Rabbit") ? "rabbit_hide" : isMob(entity, "Shulker") ? "shulker_shell" : null;
        ItemStack stack = GAMEPLAY.get(name);
        return stack == null ? null : stack.func_77946_l();
    }

    /**
     * Private so the class, which has only static members, cannot be instantiated.
     */
    private UABCompatibility() {

    }
}
