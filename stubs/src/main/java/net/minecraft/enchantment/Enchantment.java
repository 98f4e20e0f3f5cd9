/* Stand-in for the game's Enchantment (with Forge's table hook): type, levels and enchantability; registered by name in field_185264_b. */
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
	public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<ResourceLocation, Enchantment>();
	public EnumEnchantmentType field_77351_y;
	private final Rarity rarity;
	private final EntityEquipmentSlot[] slots;
	protected String field_77350_z;

	protected Enchantment(Rarity rarity, EnumEnchantmentType type, EntityEquipmentSlot[] slots) {
		this.rarity = rarity;
		this.field_77351_y = type;
		this.slots = slots;
	}

	public static Enchantment func_185262_c(int id) { return field_185264_b.func_148754_a(id); }
	public static int func_185258_b(Enchantment enchantment) { return field_185264_b.func_148757_b(enchantment); }
	public Enchantment func_77322_b(String name) { field_77350_z = name; return this; }
	public String func_77320_a() { return "enchantment." + field_77350_z; }
	public int func_77325_b() { return 1; }
	public int func_77321_a(int level) { return 1 + level * 10; }
	public int func_77317_b(int level) { return func_77321_a(level) + 5; }
	public boolean func_92089_a(ItemStack stack) { return field_77351_y.func_77557_a(stack.func_77973_b()); }
	public boolean canApplyAtEnchantingTable(ItemStack stack) { return stack.func_77973_b().canApplyAtEnchantingTable(stack, this); }

	/**
	 * The game's Rarity constants each carry a weight used when enchantments are picked at random;
	 * these carry none.
	 */
	public enum Rarity {
		COMMON, UNCOMMON, RARE, VERY_RARE
	}
}
