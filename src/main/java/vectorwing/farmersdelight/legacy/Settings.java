/*
 * Reads a Forge Configuration file into static fields that the rest of the code reads directly.
 * load must run before those fields are used; until then they hold the defaults written in their
 * initialisers. Values are read by category (client, world, overrides, recipes, cuttingBoard,
 * canvasSigns, farming, wildCrops, effects). The file is written back only when the Configuration
 * reports a change, so unchanged files are not rewritten.
 */
package vectorwing.farmersdelight.legacy;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.common.config.Configuration;

public final class Settings {
    /**
     * These initialisers match the defaults passed to load; allSoups is the only flag that starts
     * false.
     */
    public static boolean comfort = true, nourishment = true, foodTooltips = true,
        comfortOverlay = true, nourishmentOverlay = true, localVanillaCrates = true,
        chestLoot = true, farmerTrades = true, compostHeaps = true, stackSoups = true,
        allSoups = false, comfortSoups = true, rabbitJump = true, vanillaCrates = true,
        dispenserTools = true;
    public static double cuttingFortuneBonus = 0.1, localFortuneBonus = 0.1, richSoilBoost = 0.2;
    /**
     * load only adds to these sets and never clears them; an ID that appears twice is kept once.
     */
    public static final Set<String> soupItems = new HashSet<>(), darkSignBackgrounds = new HashSet<>();
    /**
     * The LinkedHashMap keeps crops in loop order, from cabbages through rice; a value of 0 marks
     * a crop whose generation is turned off.
     */
    public static final Map<String, Integer> wildRarity = new LinkedHashMap<>();
    /**
     * load never sets these two values.
     */
    public static int comfortId = 30, nourishmentId = 31;

    public static void load(File file) {
        Configuration cfg = new Configuration(file);
        cfg.load();
        foodTooltips = cfg.getBoolean("foodEffectTooltip", "client", true, "Show food effects, pet feeding benefits and portable pot contents.");
        comfortOverlay = cfg.getBoolean("comfortHealthOverlay", "client", true, "Show a heart sheen while Comfort can supply healing.");
        nourishmentOverlay = cfg.getBoolean("nourishmentHungerOverlay", "client", true, "Show gilded hunger icons while Nourishment is active.");
        chestLoot = cfg.getBoolean("generateChestLoot", "world", true, "Add the original loot pools to native mineshaft and dungeon chests.");
        farmerTrades = cfg.getBoolean("farmersBuyCrops", "world", true, "Allow native farmers to buy Farmer's Delight crops.");
        compostHeaps = cfg.getBoolean("generateVillageCompostHeaps", "world", true, "Add adapted compost-pile components to newly generated native villages.");
        stackSoups = cfg.getBoolean("enableStackableSoups", "overrides", true, "Enable safe stacking of selected native SoupItems to 16.");
        allSoups = cfg.getBoolean("overrideAllSoupItems", "overrides", false, "Use soupItems as a deny-list instead of an allow-list.");
        // Three soup IDs are the default list; entries read from the file are added as written.
        Collections.addAll(soupItems, cfg.getStringList("soupItems", "overrides", new String[]{
            "minecraft:mushroom_stew", "minecraft:beetroot_soup", "minecraft:rabbit_stew"},
            "Registry IDs of native SoupItems; absent items are ignored."));
        comfortSoups = cfg.getBoolean("comfortFoodEffects", "overrides", true, "Grant the reference Comfort effects when native soups are consumed.");
        rabbitJump = cfg.getBoolean("rabbitStewJumpBoost", "overrides", true, "Grant the reference jump boost when rabbit stew is consumed.");
        vanillaCrates = cfg.getBoolean("enableVanillaCropCrates", "recipes", true, "Enable compression recipes for native vanilla crops.");
        dispenserTools = cfg.getBoolean("dispenserTools", "cuttingBoard", true, "Allow dispenser tools to process a Cutting Board.");
        Collections.addAll(darkSignBackgrounds, cfg.getStringList("darkBackgrounds", "canvasSigns", new String[]{
            "gray", "purple", "blue", "brown", "green", "red", "black"},
            "Canvas sign backgrounds that default to white text."));
        // The value is bounded to 0..1 by the range arguments and widened to double;
        // SoilBlock.boost compares it against a random roll.
        richSoilBoost = cfg.getFloat("growthBoost", "farming", 0.2F, 0F, 1F, "Chance for rich soil to boost the plant above it on a random tick.");
        for (String crop : new String[]{"cabbages", "tomatoes", "onions", "carrots", "potatoes", "beetroots", "rice"}) {
            boolean enabled = cfg.getBoolean(crop, "wildCrops", true, "Generate wild " + crop + " in new surface chunks.");
            // The default rarity is 10 for cabbages, beetroots and rice and 8 for the other four;
            // the minimum of 1 keeps an enabled crop's value above the 0 used for disabled crops.
            int rarity = cfg.getInt(crop + "Rarity", "wildCrops", crop.equals("cabbages") || crop.equals("beetroots") || crop.equals("rice") ? 10 : 8,
                1, Integer.MAX_VALUE, "Average eligible chunks per wild crop patch.");
            // A disabled crop keeps its entry with rarity 0, so every crop in the loop always has
            // a key; for example, disabling onions stores "onions" -> 0.
            wildRarity.put(crop, enabled ? rarity : 0);
        }
        cuttingFortuneBonus = cfg.getFloat("fortuneBonus", "cuttingBoard", 0.1F, 0F, 1F, "Additional chance per Fortune level, rolled independently for every output item.");
        comfort = cfg.getBoolean("enableComfort", "effects", true, "Enable supplemental Comfort healing.");
        nourishment = cfg.getBoolean("enableNourishment", "effects", true, "Reduce activity exhaustion by at most 0.1 per tick; regeneration costs are preserved.");
        // These copies are taken after the reads above, so they hold the values from this load.
        localVanillaCrates = vanillaCrates;
        localFortuneBonus = cuttingFortuneBonus;
        // Saving happens only on change, for example when missing keys were just filled with their
        // defaults.
        if (cfg.hasChanged()) {
            cfg.save();
        }
    }
}
