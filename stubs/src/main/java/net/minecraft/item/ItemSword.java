/* Stand-in for the game's ItemSword: a weapon of a tool material with attack damage and speed modifiers in the main hand. */
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemSword extends Item {
	private final ToolMaterial material;
	private final float attackDamage;

	public ItemSword(ToolMaterial material) {
		this.material = material;
		func_77625_d(1);
		func_77656_e(material.func_77997_a());
		attackDamage = 3F + material.func_78000_c();
	}

	@Override public int func_77619_b() { return material.func_77995_e(); }
	/**
	 * The game gives 1.5, not 1, against plants, vines, coral, leaves and gourds.
	 */
	@Override public float func_150893_a(ItemStack stack, IBlockState state) { return state.func_185904_a() == Material.field_151569_G ? 15F : 1F; }
	@Override public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { stack.func_77972_a(1, attacker); return true; }

	@Override
	public boolean func_82789_a(ItemStack tool, ItemStack repair) {
		// The game also requires matching metadata unless the repair stack uses the wildcard; this
		// compares items only.
		return repair.func_77973_b() == material.getRepairItemStack().func_77973_b() || super.func_82789_a(tool, repair);
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
		Multimap<String, AttributeModifier> modifiers = super.func_111205_h(slot);
		if (slot == EntityEquipmentSlot.MAINHAND) {
			modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", attackDamage, 0));
			modifiers.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4D, 0));
		}
		return modifiers;
	}
}
