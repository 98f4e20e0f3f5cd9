/*
 * Adds mod chest loot and farmer trades. register() records the two mod chest table locations with
 * LootTableList and, when Settings.farmerTrades is on, adds trades built by buy() to farmer career
 * 0. The chest handler runs for each loaded loot table. When Settings.chestLoot is on, it appends
 * one pool to the two matching vanilla chest tables, and that pool draws from the matching mod
 * table.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryTable;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public final class Acquisition {
    public static void register() {
        for (String table : new String[]{"fd_abandoned_mineshaft", "fd_simple_dungeon"}) {
            LootTableList.func_186375_a(new ResourceLocation("farmersdelight", "chests/" + table));
        }
        // The table locations above are recorded even when trades are off; only the trade setup is
        // skipped.
        if (!Settings.farmerTrades) { return; }
        VillagerRegistry.VillagerCareer farmer = VillagerRegistry.FARMER.getCareer(0);
        // The first addTrade argument is the career level, so the onion and tomato offers appear
        // at level 1 and the cabbage and rice offers at level 2.
        farmer.addTrade(1, buy("onion", 26), buy("tomato", 26));
        farmer.addTrade(2, buy("cabbage", 16), buy("rice", 20));
    }

    /**
     * Each call of the returned list adds a fresh offer: count of the named content item for one
     * Items.field_151166_bC stack, with func_82783_a(9) applied to that offer.
     */
    private static EntityVillager.ITradeList buy(String id, int count) {
        return (trader, recipes, random) -> {
            MerchantRecipe offer = new MerchantRecipe(new ItemStack(Content.ITEMS.get(id), count), new ItemStack(Items.field_151166_bC));
            offer.func_82783_a(9);
            recipes.add(offer);
        };
    }

    @SubscribeEvent
    public void chest(LootTableLoadEvent event) {
        if (!Settings.chestLoot) { return; }
        String name = event.getName().toString();
        // Only the two vanilla chest names map to a mod table; any other table name yields null
        // and the table is left untouched.
        String table = name.equals("minecraft:chests/abandoned_mineshaft")
                ? "fd_abandoned_mineshaft"
                : name.equals("minecraft:chests/simple_dungeon") ? "fd_simple_dungeon" : null;
        if (table == null) { return; }
        LootCondition[] none = new LootCondition[0];
        LootEntry source = new LootEntryTable(new ResourceLocation("farmersdelight", "chests/" + table), 1, 0, none, "farmersdelight:extra");
        // The pool holds one entry of weight 1 and quality 0, rolled exactly once with no bonus
        // rolls, so each matching chest draws one result from the mod table.
        event.getTable().addPool(new LootPool(new LootEntry[]{source}, none, new RandomValueRange(1F), new RandomValueRange(0F), "farmersdelight:extra"));
    }
}
