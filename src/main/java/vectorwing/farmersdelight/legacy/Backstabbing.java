/*
 * Weapon enchantment limited to knives, with the same knife test used for func_92089_a and at the
 * enchanting table.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

/** Knife-only weapon enchantment. */
public final class Backstabbing extends Enchantment {
    public Backstabbing() {
        super(Rarity.UNCOMMON, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
        func_77322_b("farmersdelight.backstabbing");
        setRegistryName("farmersdelight", "backstabbing");
    }

    @Override public int func_77325_b() { return 3; }
    /**
     * Starts at 15 and grows by 9 per level: level 1 gives 15, level 2 gives 24, level 3 gives 33.
     */
    @Override public int func_77321_a(int level) { return 15 + (level - 1) * 9; }
    /**
     * Adds 50 to the superclass's func_77321_a for the level, not to the override above.
     */
    @Override public int func_77317_b(int level) { return super.func_77321_a(level) + 50; }
    @Override public boolean func_92089_a(ItemStack stack) { return !Stacks.empty(stack) && Ingredients.isKnife(stack); }
    @Override public boolean canApplyAtEnchantingTable(ItemStack stack) { return func_92089_a(stack); }
}
