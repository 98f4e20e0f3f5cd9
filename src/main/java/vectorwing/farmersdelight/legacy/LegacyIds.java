/*
 * Builds the mod's numeric IDs for achievements, blocks and items from a bundled JSON manifest,
 * with the config allowed to override each default. Any ID that is out of range, already taken in
 * the game's tables or repeated stops loading with an IllegalStateException. load must run before
 * the lookup methods, which read the three static maps it fills. item returns the ID minus 256,
 * while block returns it unchanged.
 */
package vectorwing.farmersdelight.legacy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.src.Block;
import net.minecraft.src.Item;
import net.minecraft.src.StatBase;
import net.minecraft.src.StatList;
import net.minecraftforge.common.Configuration;

public final class LegacyIds {
    private static final Map<String, Integer> ACHIEVEMENTS = new HashMap<>();
    private static final Map<String, Integer> BLOCKS = new LinkedHashMap<>();
    private static final Map<String, Integer> ITEMS = new LinkedHashMap<>();

    public static void load(final Configuration config) {
        final JsonObject defaults;
        // A read failure becomes an IllegalStateException, so startup stops rather than going on
        // with no IDs.
        try (Reader reader = new InputStreamReader(LegacyIds.class.getResourceAsStream("/farmersdelight/registry164.json"), "UTF-8")) {
            defaults = new JsonParser().parse(reader).getAsJsonObject();
        } catch (final IOException exception) {
            throw new IllegalStateException("Cannot load numeric registry manifest", exception);
        }

        for (final Map.Entry<String, JsonElement> entry : defaults.getAsJsonObject("achievements").entrySet()) {
            final int id = config.get("achievement", entry.getKey(), entry.getValue().getAsInt()).getInt();
            // The upper bound keeps 5242880 + id from overflowing in occupiedAchievement, and
            // containsValue rejects two achievements set to the same ID.
            if (id < 0 || id > Integer.MAX_VALUE - 5_242_880 || occupiedAchievement(id) || ACHIEVEMENTS.containsValue(id)) {
                throw new IllegalStateException("Occupied achievement ID " + id);
            }
            ACHIEVEMENTS.put(entry.getKey(), id);
        }

        final Set<Integer> assigned = new HashSet<>();
        // Blocks take 256..4095 and items 4096..31999, and both calls share one assigned set.
        read(config, defaults.getAsJsonObject("blocks"), BLOCKS, "block", assigned, 256, 4095);
        read(config, defaults.getAsJsonObject("items"), ITEMS, "item", assigned, 4096, 31999);
    }

    private static void read(
        final Configuration config, final JsonObject defaults, final Map<String, Integer> destination,
        final String category, final Set<Integer> assigned, final int minimum, final int maximum
    ) {
        for (final Map.Entry<String, JsonElement> entry : defaults.entrySet()) {
            final int id = config.get(category, entry.getKey(), entry.getValue().getAsInt(),
                "Stable numeric ID. Changing IDs in an existing world requires a save migration; clients and server must agree.").getInt();
            // The range tests run first so the array lookups never index out of bounds.
            // assigned.add returns false on a repeat, so it checks for duplicates and records the
            // ID in one step. Because && binds tighter than ||, the Block.field_71973_m test
            // applies only to blocks.
            if (id < minimum || id > maximum || !assigned.add(id)
                || Item.field_77698_e[id] != null
                || category.equals("block") && Block.field_71973_m[id] != null) {
                throw new IllegalStateException("Occupied or invalid Farmer's Delight " + category + " ID " + id + " for " + entry.getKey() + "; configure a free slot before creating a world");
            }
            destination.put(entry.getKey(), id);
        }
    }

    private static boolean occupiedAchievement(final int index) {
        for (final Object obj : StatList.field_75940_b) {
            final StatBase stat = (StatBase) obj;
            // Achievement stats are registered at 5242880 plus the achievement ID.
            if (stat.field_75975_e == 5_242_880 + index) {
                return true;
            }
        }
        return false;
    }

    public static Block findBlock(final String path) {
        final Integer id = BLOCKS.get(path);
        // Returns null both for an unknown path and for a reserved ID with no entry in
        // Block.field_71973_m.
        return id == null ? null : Block.field_71973_m[id];
    }

    public static int achievement(final String path) {
        // An unknown path yields null, and unboxing it throws NullPointerException.
        return ACHIEVEMENTS.get(path);
    }

    public static int block(final String path) {
        final Integer id = BLOCKS.get(path);
        if (id == null) {
            throw new IllegalArgumentException("Unreserved block " + path);
        }
        return id;
    }

    public static int item(final String path) {
        final Integer id = ITEMS.get(path);
        if (id == null) {
            throw new IllegalArgumentException("Unreserved item " + path);
        }
        // A configured 4096 returns 3840.
        return id - 256;
    }

    private LegacyIds() {
    }
}
