/*
 * Translates between namespaced string names such as "minecraft:stone" and the game's Block and
 * Item objects, in both directions. A static initializer fills two forward maps and two reverse
 * maps from fixed tables of block and item fields. Blocks are loaded before items. Name lookups
 * try these tables first, send "farmersdelight:" names to Content.ITEMS or LegacyIds, and fall
 * back to FML's GameRegistry for other namespaced names. Reverse lookups work the same way and
 * cache content names as they find them. The remaining helpers read and write blocks in a world
 * and expose the numeric fields that link blocks and items.
 */
package vectorwing.farmersdelight.legacy;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.src.Block;
import net.minecraft.src.IBlockAccess;
import net.minecraft.src.Item;
import net.minecraft.src.World;

/**
 * Only static state and methods live here, and every table is filled by the static initializer
 * before any method can run, so callers need no setup call.
 */
public final class NativeRegistry {
    /**
     * Forward table from name to item, filled by both vanillaBlock and vanilla; it never holds
     * null values, because vanilla skips null items, so a null from get always means the name is
     * absent.
     */
    private static final Map<String, Item> VANILLA = new HashMap<String, Item>();
    /**
     * Forward table from name to block, filled only by vanillaBlock, so item-only names like
     * minecraft:stick never appear here.
     */
    private static final Map<String, Block> BLOCKS = new HashMap<String, Block>();
    /**
     * Reverse block table keyed by object identity, so lookups compare references and ignore any
     * equals or hashCode a Block subclass might define.
     */
    private static final Map<Block, String> BLOCK_NAMES = new IdentityHashMap<Block, String>();
    /**
     * Reverse item table, also identity-keyed; unlike the others it keeps growing after class
     * initialisation, because name(Item) adds entries for content items the first time it resolves
     * them.
     */
    private static final Map<Item, String> NAMES = new IdentityHashMap<Item, String>();

    static {
        // Block entries come first. Each call also stores the block's item under the same name.
        // When a later item call reuses a name, such as minecraft:wheat or minecraft:reeds, it
        // replaces that VANILLA entry, so find returns the item from the item table. BLOCKS still
        // holds the block, and NAMES maps both items to the one name.
        vanillaBlock("minecraft:stone", Block.field_71981_t);
        vanillaBlock("minecraft:grass", Block.field_71980_u);
        vanillaBlock("minecraft:dirt", Block.field_71979_v);
        vanillaBlock("minecraft:cobblestone", Block.field_71978_w);
        vanillaBlock("minecraft:planks", Block.field_71988_x);
        vanillaBlock("minecraft:sapling", Block.field_71987_y);
        vanillaBlock("minecraft:bedrock", Block.field_71986_z);
        vanillaBlock("minecraft:flowing_water", Block.field_71942_A);
        vanillaBlock("minecraft:water", Block.field_71943_B);
        vanillaBlock("minecraft:flowing_lava", Block.field_71944_C);
        vanillaBlock("minecraft:lava", Block.field_71938_D);
        vanillaBlock("minecraft:sand", Block.field_71939_E);
        vanillaBlock("minecraft:gravel", Block.field_71940_F);
        vanillaBlock("minecraft:gold_ore", Block.field_71941_G);
        vanillaBlock("minecraft:iron_ore", Block.field_71949_H);
        vanillaBlock("minecraft:coal_ore", Block.field_71950_I);
        vanillaBlock("minecraft:log", Block.field_71951_J);
        vanillaBlock("minecraft:leaves", Block.field_71952_K);
        vanillaBlock("minecraft:sponge", Block.field_71945_L);
        vanillaBlock("minecraft:glass", Block.field_71946_M);
        vanillaBlock("minecraft:lapis_ore", Block.field_71947_N);
        vanillaBlock("minecraft:lapis_block", Block.field_71948_O);
        vanillaBlock("minecraft:dispenser", Block.field_71958_P);
        vanillaBlock("minecraft:sandstone", Block.field_71957_Q);
        vanillaBlock("minecraft:noteblock", Block.field_71960_R);
        vanillaBlock("minecraft:bed", Block.field_71959_S);
        vanillaBlock("minecraft:golden_rail", Block.field_71954_T);
        vanillaBlock("minecraft:detector_rail", Block.field_71953_U);
        vanillaBlock("minecraft:sticky_piston", Block.field_71956_V);
        vanillaBlock("minecraft:web", Block.field_71955_W);
        vanillaBlock("minecraft:tallgrass", Block.field_71962_X);
        vanillaBlock("minecraft:deadbush", Block.field_71961_Y);
        vanillaBlock("minecraft:piston", Block.field_71963_Z);
        vanillaBlock("minecraft:piston_head", Block.field_72099_aa);
        vanillaBlock("minecraft:wool", Block.field_72101_ab);
        vanillaBlock("minecraft:piston_extension", Block.field_72095_ac);
        vanillaBlock("minecraft:yellow_flower", Block.field_72097_ad);
        vanillaBlock("minecraft:red_flower", Block.field_72107_ae);
        vanillaBlock("minecraft:brown_mushroom", Block.field_72109_af);
        vanillaBlock("minecraft:red_mushroom", Block.field_72103_ag);
        vanillaBlock("minecraft:gold_block", Block.field_72105_ah);
        vanillaBlock("minecraft:iron_block", Block.field_72083_ai);
        vanillaBlock("minecraft:double_stone_slab", Block.field_72085_aj);
        vanillaBlock("minecraft:stone_slab", Block.field_72079_ak);
        vanillaBlock("minecraft:brick_block", Block.field_72081_al);
        vanillaBlock("minecraft:tnt", Block.field_72091_am);
        vanillaBlock("minecraft:bookshelf", Block.field_72093_an);
        vanillaBlock("minecraft:mossy_cobblestone", Block.field_72087_ao);
        vanillaBlock("minecraft:obsidian", Block.field_72089_ap);
        vanillaBlock("minecraft:torch", Block.field_72069_aq);
        vanillaBlock("minecraft:fire", Block.field_72067_ar);
        vanillaBlock("minecraft:mob_spawner", Block.field_72065_as);
        vanillaBlock("minecraft:oak_stairs", Block.field_72063_at);
        vanillaBlock("minecraft:chest", Block.field_72077_au);
        vanillaBlock("minecraft:redstone_wire", Block.field_72075_av);
        vanillaBlock("minecraft:diamond_ore", Block.field_72073_aw);
        vanillaBlock("minecraft:diamond_block", Block.field_72071_ax);
        vanillaBlock("minecraft:crafting_table", Block.field_72060_ay);
        vanillaBlock("minecraft:wheat", Block.field_72058_az);
        vanillaBlock("minecraft:farmland", Block.field_72050_aA);
        vanillaBlock("minecraft:furnace", Block.field_72051_aB);
        vanillaBlock("minecraft:lit_furnace", Block.field_72052_aC);
        vanillaBlock("minecraft:standing_sign", Block.field_72053_aD);
        vanillaBlock("minecraft:wooden_door", Block.field_72054_aE);
        vanillaBlock("minecraft:ladder", Block.field_72055_aF);
        vanillaBlock("minecraft:rail", Block.field_72056_aG);
        vanillaBlock("minecraft:stone_stairs", Block.field_72057_aH);
        vanillaBlock("minecraft:wall_sign", Block.field_72042_aI);
        vanillaBlock("minecraft:lever", Block.field_72043_aJ);
        vanillaBlock("minecraft:stone_pressure_plate", Block.field_72044_aK);
        vanillaBlock("minecraft:iron_door", Block.field_72045_aL);
        vanillaBlock("minecraft:wooden_pressure_plate", Block.field_72046_aM);
        vanillaBlock("minecraft:redstone_ore", Block.field_72047_aN);
        vanillaBlock("minecraft:lit_redstone_ore", Block.field_72048_aO);
        vanillaBlock("minecraft:unlit_redstone_torch", Block.field_72049_aP);
        vanillaBlock("minecraft:redstone_torch", Block.field_72035_aQ);
        vanillaBlock("minecraft:stone_button", Block.field_72034_aR);
        vanillaBlock("minecraft:snow_layer", Block.field_72037_aS);
        vanillaBlock("minecraft:ice", Block.field_72036_aT);
        vanillaBlock("minecraft:snow", Block.field_72039_aU);
        vanillaBlock("minecraft:cactus", Block.field_72038_aV);
        vanillaBlock("minecraft:clay", Block.field_72041_aW);
        vanillaBlock("minecraft:reeds", Block.field_72040_aX);
        vanillaBlock("minecraft:jukebox", Block.field_72032_aY);
        vanillaBlock("minecraft:fence", Block.field_72031_aZ);
        vanillaBlock("minecraft:pumpkin", Block.field_72061_ba);
        vanillaBlock("minecraft:netherrack", Block.field_72012_bb);
        vanillaBlock("minecraft:soul_sand", Block.field_72013_bc);
        vanillaBlock("minecraft:glowstone", Block.field_72014_bd);
        vanillaBlock("minecraft:portal", Block.field_72015_be);
        vanillaBlock("minecraft:lit_pumpkin", Block.field_72008_bf);
        vanillaBlock("minecraft:cake", Block.field_72009_bg);
        vanillaBlock("minecraft:unpowered_repeater", Block.field_72010_bh);
        vanillaBlock("minecraft:powered_repeater", Block.field_72011_bi);
        vanillaBlock("minecraft:stained_glass", Block.field_72004_bj);
        vanillaBlock("minecraft:trapdoor", Block.field_72005_bk);
        vanillaBlock("minecraft:monster_egg", Block.field_72006_bl);
        vanillaBlock("minecraft:stonebrick", Block.field_72007_bm);
        vanillaBlock("minecraft:brown_mushroom_block", Block.field_72000_bn);
        vanillaBlock("minecraft:red_mushroom_block", Block.field_72001_bo);
        vanillaBlock("minecraft:iron_bars", Block.field_72002_bp);
        vanillaBlock("minecraft:glass_pane", Block.field_72003_bq);
        vanillaBlock("minecraft:melon_block", Block.field_71997_br);
        vanillaBlock("minecraft:pumpkin_stem", Block.field_71996_bs);
        vanillaBlock("minecraft:melon_stem", Block.field_71999_bt);
        vanillaBlock("minecraft:vine", Block.field_71998_bu);
        vanillaBlock("minecraft:fence_gate", Block.field_71993_bv);
        vanillaBlock("minecraft:brick_stairs", Block.field_71992_bw);
        vanillaBlock("minecraft:stone_brick_stairs", Block.field_71995_bx);
        vanillaBlock("minecraft:mycelium", Block.field_71994_by);
        vanillaBlock("minecraft:waterlily", Block.field_71991_bz);
        vanillaBlock("minecraft:nether_brick", Block.field_72033_bA);
        vanillaBlock("minecraft:nether_brick_fence", Block.field_72098_bB);
        vanillaBlock("minecraft:nether_brick_stairs", Block.field_72100_bC);
        vanillaBlock("minecraft:nether_wart", Block.field_72094_bD);
        vanillaBlock("minecraft:enchanting_table", Block.field_72096_bE);
        vanillaBlock("minecraft:brewing_stand", Block.field_72106_bF);
        vanillaBlock("minecraft:cauldron", Block.field_72108_bG);
        vanillaBlock("minecraft:end_portal", Block.field_72102_bH);
        vanillaBlock("minecraft:end_portal_frame", Block.field_72104_bI);
        vanillaBlock("minecraft:end_stone", Block.field_72082_bJ);
        vanillaBlock("minecraft:dragon_egg", Block.field_72084_bK);
        vanillaBlock("minecraft:redstone_lamp", Block.field_72078_bL);
        vanillaBlock("minecraft:lit_redstone_lamp", Block.field_72080_bM);
        vanillaBlock("minecraft:double_wooden_slab", Block.field_72090_bN);
        vanillaBlock("minecraft:wooden_slab", Block.field_72092_bO);
        vanillaBlock("minecraft:cocoa", Block.field_72086_bP);
        vanillaBlock("minecraft:sandstone_stairs", Block.field_72088_bQ);
        vanillaBlock("minecraft:emerald_ore", Block.field_72068_bR);
        vanillaBlock("minecraft:ender_chest", Block.field_72066_bS);
        vanillaBlock("minecraft:tripwire_hook", Block.field_72064_bT);
        vanillaBlock("minecraft:tripwire", Block.field_72062_bU);
        vanillaBlock("minecraft:emerald_block", Block.field_72076_bV);
        vanillaBlock("minecraft:spruce_stairs", Block.field_72074_bW);
        vanillaBlock("minecraft:birch_stairs", Block.field_72072_bX);
        vanillaBlock("minecraft:jungle_stairs", Block.field_72070_bY);
        vanillaBlock("minecraft:command_block", Block.field_82517_cc);
        vanillaBlock("minecraft:beacon", Block.field_82518_cd);
        vanillaBlock("minecraft:cobblestone_wall", Block.field_82515_ce);
        vanillaBlock("minecraft:flower_pot", Block.field_82516_cf);
        vanillaBlock("minecraft:carrots", Block.field_82513_cg);
        vanillaBlock("minecraft:potatoes", Block.field_82514_ch);
        vanillaBlock("minecraft:wooden_button", Block.field_82511_ci);
        vanillaBlock("minecraft:skull", Block.field_82512_cj);
        vanillaBlock("minecraft:anvil", Block.field_82510_ck);
        vanillaBlock("minecraft:trapped_chest", Block.field_94347_ck);
        vanillaBlock("minecraft:light_weighted_pressure_plate", Block.field_94348_cl);
        vanillaBlock("minecraft:heavy_weighted_pressure_plate", Block.field_94345_cm);
        vanillaBlock("minecraft:unpowered_comparator", Block.field_94346_cn);
        vanillaBlock("minecraft:powered_comparator", Block.field_94343_co);
        vanillaBlock("minecraft:daylight_detector", Block.field_94344_cp);
        vanillaBlock("minecraft:redstone_block", Block.field_94341_cq);
        vanillaBlock("minecraft:quartz_ore", Block.field_94342_cr);
        vanillaBlock("minecraft:hopper", Block.field_94340_cs);
        vanillaBlock("minecraft:quartz_block", Block.field_94339_ct);
        vanillaBlock("minecraft:quartz_stairs", Block.field_94338_cu);
        vanillaBlock("minecraft:activator_rail", Block.field_94337_cv);
        vanillaBlock("minecraft:dropper", Block.field_96469_cy);
        vanillaBlock("minecraft:stained_hardened_clay", Block.field_111039_cA);
        vanillaBlock("minecraft:hay_block", Block.field_111038_cB);
        vanillaBlock("minecraft:carpet", Block.field_111031_cC);
        vanillaBlock("minecraft:hardened_clay", Block.field_111032_cD);
        vanillaBlock("minecraft:coal_block", Block.field_111034_cE);

        // Item entries touch only VANILLA and NAMES. For example, block("minecraft:stick") misses
        // BLOCKS, resolves the stick through find, and then goes through the array bound check in
        // block(String).
        vanilla("minecraft:iron_shovel", Item.field_77695_f);
        vanilla("minecraft:iron_pickaxe", Item.field_77696_g);
        vanilla("minecraft:iron_axe", Item.field_77708_h);
        vanilla("minecraft:flint_and_steel", Item.field_77709_i);
        vanilla("minecraft:apple", Item.field_77706_j);
        vanilla("minecraft:bow", Item.field_77707_k);
        vanilla("minecraft:arrow", Item.field_77704_l);
        vanilla("minecraft:coal", Item.field_77705_m);
        vanilla("minecraft:diamond", Item.field_77702_n);
        vanilla("minecraft:iron_ingot", Item.field_77703_o);
        vanilla("minecraft:gold_ingot", Item.field_77717_p);
        vanilla("minecraft:iron_sword", Item.field_77716_q);
        vanilla("minecraft:wooden_sword", Item.field_77715_r);
        vanilla("minecraft:wooden_shovel", Item.field_77714_s);
        vanilla("minecraft:wooden_pickaxe", Item.field_77713_t);
        vanilla("minecraft:wooden_axe", Item.field_77712_u);
        vanilla("minecraft:stone_sword", Item.field_77711_v);
        vanilla("minecraft:stone_shovel", Item.field_77710_w);
        vanilla("minecraft:stone_pickaxe", Item.field_77720_x);
        vanilla("minecraft:stone_axe", Item.field_77719_y);
        vanilla("minecraft:diamond_sword", Item.field_77718_z);
        vanilla("minecraft:diamond_shovel", Item.field_77673_A);
        vanilla("minecraft:diamond_pickaxe", Item.field_77674_B);
        vanilla("minecraft:diamond_axe", Item.field_77675_C);
        vanilla("minecraft:stick", Item.field_77669_D);
        vanilla("minecraft:bowl", Item.field_77670_E);
        vanilla("minecraft:mushroom_stew", Item.field_77671_F);
        vanilla("minecraft:golden_sword", Item.field_77672_G);
        vanilla("minecraft:golden_shovel", Item.field_77680_H);
        vanilla("minecraft:golden_pickaxe", Item.field_77681_I);
        vanilla("minecraft:golden_axe", Item.field_77682_J);
        vanilla("minecraft:string", Item.field_77683_K);
        vanilla("minecraft:feather", Item.field_77676_L);
        vanilla("minecraft:gunpowder", Item.field_77677_M);
        vanilla("minecraft:wooden_hoe", Item.field_77678_N);
        vanilla("minecraft:stone_hoe", Item.field_77679_O);
        vanilla("minecraft:iron_hoe", Item.field_77689_P);
        vanilla("minecraft:diamond_hoe", Item.field_77688_Q);
        vanilla("minecraft:golden_hoe", Item.field_77691_R);
        vanilla("minecraft:wheat_seeds", Item.field_77690_S);
        vanilla("minecraft:wheat", Item.field_77685_T);
        vanilla("minecraft:bread", Item.field_77684_U);
        vanilla("minecraft:leather_helmet", Item.field_77687_V);
        vanilla("minecraft:leather_chestplate", Item.field_77686_W);
        vanilla("minecraft:leather_leggings", Item.field_77693_X);
        vanilla("minecraft:leather_boots", Item.field_77692_Y);
        vanilla("minecraft:chainmail_helmet", Item.field_77694_Z);
        vanilla("minecraft:chainmail_chestplate", Item.field_77814_aa);
        vanilla("minecraft:chainmail_leggings", Item.field_77816_ab);
        vanilla("minecraft:chainmail_boots", Item.field_77810_ac);
        vanilla("minecraft:iron_helmet", Item.field_77812_ad);
        vanilla("minecraft:iron_chestplate", Item.field_77822_ae);
        vanilla("minecraft:iron_leggings", Item.field_77824_af);
        vanilla("minecraft:iron_boots", Item.field_77818_ag);
        vanilla("minecraft:diamond_helmet", Item.field_77820_ah);
        vanilla("minecraft:diamond_chestplate", Item.field_77798_ai);
        vanilla("minecraft:diamond_leggings", Item.field_77800_aj);
        vanilla("minecraft:diamond_boots", Item.field_77794_ak);
        vanilla("minecraft:golden_helmet", Item.field_77796_al);
        vanilla("minecraft:golden_chestplate", Item.field_77806_am);
        vanilla("minecraft:golden_leggings", Item.field_77808_an);
        vanilla("minecraft:golden_boots", Item.field_77802_ao);
        vanilla("minecraft:flint", Item.field_77804_ap);
        vanilla("minecraft:porkchop", Item.field_77784_aq);
        vanilla("minecraft:cooked_porkchop", Item.field_77782_ar);
        vanilla("minecraft:painting", Item.field_77780_as);
        vanilla("minecraft:golden_apple", Item.field_77778_at);
        vanilla("minecraft:sign", Item.field_77792_au);
        vanilla("minecraft:wooden_door", Item.field_77790_av);
        vanilla("minecraft:bucket", Item.field_77788_aw);
        vanilla("minecraft:water_bucket", Item.field_77786_ax);
        vanilla("minecraft:lava_bucket", Item.field_77775_ay);
        vanilla("minecraft:minecart", Item.field_77773_az);
        vanilla("minecraft:saddle", Item.field_77765_aA);
        vanilla("minecraft:iron_door", Item.field_77766_aB);
        vanilla("minecraft:redstone", Item.field_77767_aC);
        vanilla("minecraft:snowball", Item.field_77768_aD);
        vanilla("minecraft:boat", Item.field_77769_aE);
        vanilla("minecraft:leather", Item.field_77770_aF);
        vanilla("minecraft:milk_bucket", Item.field_77771_aG);
        vanilla("minecraft:brick", Item.field_77772_aH);
        vanilla("minecraft:clay_ball", Item.field_77757_aI);
        vanilla("minecraft:reeds", Item.field_77758_aJ);
        vanilla("minecraft:paper", Item.field_77759_aK);
        vanilla("minecraft:book", Item.field_77760_aL);
        vanilla("minecraft:slime_ball", Item.field_77761_aM);
        vanilla("minecraft:chest_minecart", Item.field_77762_aN);
        vanilla("minecraft:furnace_minecart", Item.field_77763_aO);
        vanilla("minecraft:egg", Item.field_77764_aP);
        vanilla("minecraft:compass", Item.field_77750_aQ);
        vanilla("minecraft:fishing_rod", Item.field_77749_aR);
        vanilla("minecraft:clock", Item.field_77752_aS);
        vanilla("minecraft:glowstone_dust", Item.field_77751_aT);
        vanilla("minecraft:fish", Item.field_77754_aU);
        vanilla("minecraft:cooked_fish", Item.field_77753_aV);
        vanilla("minecraft:dye", Item.field_77756_aW);
        vanilla("minecraft:bone", Item.field_77755_aX);
        vanilla("minecraft:sugar", Item.field_77747_aY);
        vanilla("minecraft:cake", Item.field_77746_aZ);
        vanilla("minecraft:bed", Item.field_77776_ba);
        vanilla("minecraft:repeater", Item.field_77742_bb);
        vanilla("minecraft:cookie", Item.field_77743_bc);
        vanilla("minecraft:filled_map", Item.field_77744_bd);
        vanilla("minecraft:shears", Item.field_77745_be);
        vanilla("minecraft:melon", Item.field_77738_bf);
        vanilla("minecraft:pumpkin_seeds", Item.field_77739_bg);
        vanilla("minecraft:melon_seeds", Item.field_77740_bh);
        vanilla("minecraft:beef", Item.field_77741_bi);
        vanilla("minecraft:cooked_beef", Item.field_77734_bj);
        vanilla("minecraft:chicken", Item.field_77735_bk);
        vanilla("minecraft:cooked_chicken", Item.field_77736_bl);
        vanilla("minecraft:rotten_flesh", Item.field_77737_bm);
        vanilla("minecraft:ender_pearl", Item.field_77730_bn);
        vanilla("minecraft:blaze_rod", Item.field_77731_bo);
        vanilla("minecraft:ghast_tear", Item.field_77732_bp);
        vanilla("minecraft:gold_nugget", Item.field_77733_bq);
        vanilla("minecraft:nether_wart", Item.field_77727_br);
        vanilla("minecraft:potion", Item.field_77726_bs);
        vanilla("minecraft:glass_bottle", Item.field_77729_bt);
        vanilla("minecraft:spider_eye", Item.field_77728_bu);
        vanilla("minecraft:fermented_spider_eye", Item.field_77723_bv);
        vanilla("minecraft:blaze_powder", Item.field_77722_bw);
        vanilla("minecraft:magma_cream", Item.field_77725_bx);
        vanilla("minecraft:brewing_stand", Item.field_77724_by);
        vanilla("minecraft:cauldron", Item.field_77721_bz);
        vanilla("minecraft:ender_eye", Item.field_77748_bA);
        vanilla("minecraft:speckled_melon", Item.field_77813_bB);
        vanilla("minecraft:spawn_egg", Item.field_77815_bC);
        vanilla("minecraft:experience_bottle", Item.field_77809_bD);
        vanilla("minecraft:fire_charge", Item.field_77811_bE);
        vanilla("minecraft:writable_book", Item.field_77821_bF);
        vanilla("minecraft:written_book", Item.field_77823_bG);
        vanilla("minecraft:emerald", Item.field_77817_bH);
        vanilla("minecraft:item_frame", Item.field_82802_bI);
        vanilla("minecraft:flower_pot", Item.field_82796_bJ);
        vanilla("minecraft:carrot", Item.field_82797_bK);
        vanilla("minecraft:potato", Item.field_82794_bL);
        vanilla("minecraft:baked_potato", Item.field_82795_bM);
        vanilla("minecraft:poisonous_potato", Item.field_82800_bN);
        vanilla("minecraft:map", Item.field_82801_bO);
        vanilla("minecraft:golden_carrot", Item.field_82798_bP);
        vanilla("minecraft:skull", Item.field_82799_bQ);
        vanilla("minecraft:carrot_on_a_stick", Item.field_82793_bR);
        vanilla("minecraft:nether_star", Item.field_82792_bS);
        vanilla("minecraft:pumpkin_pie", Item.field_82791_bT);
        vanilla("minecraft:fireworks", Item.field_92104_bU);
        vanilla("minecraft:firework_charge", Item.field_92106_bV);
        vanilla("minecraft:enchanted_book", Item.field_92105_bW);
        vanilla("minecraft:comparator", Item.field_94585_bY);
        vanilla("minecraft:netherbrick", Item.field_94584_bZ);
        vanilla("minecraft:quartz", Item.field_94583_ca);
        vanilla("minecraft:tnt_minecart", Item.field_94582_cb);
        vanilla("minecraft:hopper_minecart", Item.field_96600_cc);
        vanilla("minecraft:iron_horse_armor", Item.field_111215_ce);
        vanilla("minecraft:golden_horse_armor", Item.field_111216_cf);
        vanilla("minecraft:diamond_horse_armor", Item.field_111213_cg);
        vanilla("minecraft:lead", Item.field_111214_ch);
        vanilla("minecraft:name_tag", Item.field_111212_ci);
        // The record entries follow the same rule as every other item line: a null field is
        // skipped, and a repeated name would replace the earlier VANILLA entry.
        vanilla("minecraft:record_13", Item.field_77819_bI);
        vanilla("minecraft:record_cat", Item.field_77797_bJ);
        vanilla("minecraft:record_blocks", Item.field_77799_bK);
        vanilla("minecraft:record_chirp", Item.field_77793_bL);
        vanilla("minecraft:record_far", Item.field_77795_bM);
        vanilla("minecraft:record_mall", Item.field_77805_bN);
        vanilla("minecraft:record_mellohi", Item.field_77807_bO);
        vanilla("minecraft:record_stal", Item.field_77801_bP);
        vanilla("minecraft:record_strad", Item.field_77803_bQ);
        vanilla("minecraft:record_ward", Item.field_77783_bR);
        vanilla("minecraft:record_11", Item.field_77781_bS);
        vanilla("minecraft:record_wait", Item.field_85180_cf);
    }

    /**
     * Registers a block in both block tables unconditionally, then registers its item form under
     * the same name through vanilla.
     */
    private static void vanillaBlock(String name, Block block) {
        BLOCKS.put(name, block);
        BLOCK_NAMES.put(block, name);
        // item(block) can yield null when the item array has no entry at the block's index.
        // vanilla then ignores it, so the block stays findable by name even without an item.
        vanilla(name, item(block));
    }

    /**
     * Adds a name/item pair to both item tables. A null item is dropped rather than stored, which
     * keeps the null check in find meaningful.
     */
    private static void vanilla(String name, Item item) {
        if (item != null) {
            VANILLA.put(name, item);
            // If one item object is registered under two names, the later put wins here, so
            // name(Item) returns the last name given to that object.
            NAMES.put(item, name);
        }
    }

    /**
     * Looks up the item that shares the block's index in Item.field_77698_e. A null block gives
     * null, and an empty array slot also gives null.
     */
    public static Item item(Block block) {
        return block == null ? null : Item.field_77698_e[block.field_71990_ca];
    }

    /**
     * Variant of id for optional items that maps null to 0 instead of dereferencing it, so callers
     * can store an absent item as 0.
     */
    public static int idOrZero(Item item) {
        return item == null ? 0 : item.field_77779_bT;
    }

    /**
     * Reads the same field as idOrZero but has no null guard, so it requires a non-null item or a
     * NullPointerException follows.
     */
    public static int id(Item item) {
        return item.field_77779_bT;
    }

    /**
     * Resolves a name to an item in up to three steps, ordered so that local tables win over
     * GameRegistry. The name must be non-null, since startsWith is called on it directly.
     */
    public static Item find(String name) {
        // Names in this namespace are answered only from Content.ITEMS. A miss returns null here
        // and never reaches VANILLA or GameRegistry.
        if (name.startsWith("farmersdelight:")) {
            // Strips the prefix, so "farmersdelight:cabbage" is looked up under the key "cabbage".
            return Content.ITEMS.get(name.substring("farmersdelight:".length()));
        }
        Item known = VANILLA.get(name);
        if (known != null) {
            return known;
        }
        // The limit of 2 keeps later colons in the path. "mod:a:b" splits into "mod" and "a:b",
        // while a bare "stone" gives one part and so returns null without calling GameRegistry.
        String[] parts = name.split(":", 2);
        return parts.length == 2 ? GameRegistry.findItem(parts[0], parts[1]) : null;
    }

    /**
     * Finds an item's name in three steps: the NAMES cache, a scan of Content.ITEMS, and then
     * GameRegistry. Null or unresolvable items give an empty string, not null.
     */
    public static String name(Item item) {
        if (item == null) {
            return "";
        }
        String known = NAMES.get(item);
        if (known != null) {
            return known;
        }
        // Linear scan over all content items, paid only once per item because a hit is cached in
        // NAMES just below.
        for (Map.Entry<String, Item> entry : Content.ITEMS.entrySet()) {
            if (entry.getValue() == item) {
                // Rebuilds the full name from the map key, so the key "cabbage" becomes
                // "farmersdelight:cabbage", mirroring the prefix stripping in find.
                known = "farmersdelight:" + entry.getKey();
                NAMES.put(item, known);
                return known;
            }
        }
        // GameRegistry results are returned without being cached, so unregistered or other-mod
        // items repeat this lookup on every call.
        GameRegistry.UniqueIdentifier id = GameRegistry.findUniqueIdentifierFor(item);
        // A missing identifier also maps to "", so callers cannot tell a null item from an unknown
        // one by the result alone.
        return id == null ? "" : id.toString();
    }

    /**
     * Names a block, treating null as "minecraft:air". That matches set, which writes a null block
     * as 0.
     */
    public static String name(Block block) {
        if (block == null) {
            return "minecraft:air";
        }
        String name = BLOCK_NAMES.get(block);
        // Blocks missing from BLOCK_NAMES are named through their item. A block with no item slot
        // goes through item(block) to null and then to name(Item) with null, which yields "".
        return name != null ? name : name(item(block));
    }

    /**
     * Resolves a name to a block. BLOCKS is checked first, so "minecraft:wheat" gives the crop
     * block rather than a block derived from the wheat item's id.
     */
    public static Block block(String name) {
        Block known = BLOCKS.get(name);
        if (known != null) {
            return known;
        }
        // Content block names are delegated to LegacyIds with the prefix removed and never fall
        // through to find.
        if (name.startsWith("farmersdelight:")) {
            return LegacyIds.findBlock(name.substring("farmersdelight:".length()));
        }
        // Other names are resolved to an item first. The item's id is then reused as an index into
        // the block array.
        Item item = find(name);
        // The length check stops items whose id lies past the block array from throwing
        // ArrayIndexOutOfBoundsException; they yield null instead. A slot inside the range may
        // itself be null.
        return item != null && item.field_77779_bT < Block.field_71973_m.length
                ? Block.field_71973_m[item.field_77779_bT] : null;
    }

    /**
     * Uses the value returned by func_72798_a directly as an index into Block.field_71973_m, with
     * no bounds or null check, and returns whatever that slot holds.
     */
    public static Block at(IBlockAccess world, int x, int y, int z) {
        return Block.field_71973_m[world.func_72798_a(x, y, z)];
    }

    /**
     * Writes a block to the world and passes meta and flags through unchanged. A null block is
     * sent as 0, and the result is whatever func_72832_d returns.
     */
    public static boolean set(World world, int x, int y, int z, Block block, int meta, int flags) {
        return world.func_72832_d(x, y, z, block == null ? 0 : block.field_71990_ca, meta, flags);
    }

    /**
     * Private so the class cannot be instantiated; all access goes through the static methods.
     */
    private NativeRegistry() {
    }
}
