/*
 * Sword-based knife item. Stone knives get enchantability 5 and are repaired with a flint item,
 * and it reports a single custom tool class. Digging is sped up only on four listed materials.
 * Main-hand damage and speed modifiers are replaced with knife values, and right-click does
 * nothing.
 */
package vectorwing.farmersdelight.legacy;

import com.google.common.collect.Multimap;

import java.util.Collections;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class Knife extends ItemSword {
  private final ToolMaterial material;

  public Knife(ToolMaterial material) {
    super(material);
    this.material = material;
  }

  @Override
  public int func_77619_b() {
    // Every other material uses the sword enchantability.
    return material == ToolMaterial.STONE ? 5 : super.func_77619_b();
  }

  @Override
  public boolean func_82789_a(ItemStack knife, ItemStack repair) {
    if (material == ToolMaterial.STONE) return repair.func_77973_b() == Items.field_151145_ak;
    return super.func_82789_a(knife, repair);
  }

  @Override
  public Set<String> getToolClasses(ItemStack stack) {
    // Replaces any inherited tool classes with just this one.
    return Collections.singleton("farmersdelight_knife");
  }

  @Override
  public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
    // Costs one durability per hit and always reports success.
    stack.func_77972_a(1, attacker);
    return true;
  }

  @Override
  public float func_150893_a(ItemStack stack, IBlockState state) {
    Material type = state.func_185904_a();
    // Uses the material's efficiency on the four listed materials and 1 everywhere else.
    return type == Material.field_151580_n || type == Material.field_151593_r || type == Material.field_151568_F || type == Material.field_151569_G ? material.func_77998_b() : 1;
  }

  @Override
  public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
    // PASS returns the held stack unchanged, so right-click triggers no use action.
    return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
  }

  @Override
  public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
    // One enchantment is refused outright, six are always allowed, and the rest follow the sword
    // rules.
    if (enchantment == Enchantments.field_185308_t) return false;
    if (enchantment == Enchantments.field_185304_p || enchantment == Enchantments.field_185302_k ||
        enchantment == Enchantments.field_185303_l || enchantment == Enchantments.field_180312_n ||
        enchantment == Enchantments.field_180313_o || enchantment == Enchantments.field_77334_n) return true;
    return super.canApplyAtEnchantingTable(stack, enchantment);
  }

  @Override
  public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
    Multimap<String, AttributeModifier> modifiers = super.func_111205_h(slot);
    // Other slots keep the inherited modifiers.
    if (slot != EntityEquipmentSlot.MAINHAND) return modifiers;
    String damage = SharedMonsterAttributes.field_111264_e.func_111108_a();
    modifiers.removeAll(damage);
    // Damage is 0.5 plus the material's damage, so a material damage of 2 gives 2.5. Attack speed
    // is replaced by a flat -2.
    modifiers.put(damage, new AttributeModifier(field_111210_e, "Knife damage",
        0.5F + material.func_78000_c(), 0));
    modifiers.removeAll(SharedMonsterAttributes.field_188790_f.func_111108_a());
    modifiers.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
        new AttributeModifier(field_185050_h, "Knife speed",
            -2, 0));
    return modifiers;
  }
}
