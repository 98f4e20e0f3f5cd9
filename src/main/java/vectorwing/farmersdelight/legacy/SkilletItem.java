/*
 * Handheld skillet that can also be placed as a block. Used near heat, it reserves one item from
 * the other hand in its own NBT under "Cooking" and starts a use whose length comes from
 * GrillingRecipes. func_77654_b looks up the recipe again and hands out the output. func_77615_a
 * only gives back the reserved item. "CookingPaid" records whether an item was really taken from
 * the player, so the item is refunded only when one was taken. Placing the block needs sneaking
 * and no cook in progress.
 */
package vectorwing.farmersdelight.legacy;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@SuppressWarnings({"deprecation", "null"})
public final class SkilletItem extends ItemBlock {
    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> modifiers = super.func_111205_h(slot);
        if (slot == EntityEquipmentSlot.MAINHAND) {
            // Both modifiers use operation 0 with fixed amounts: +6 on the first attribute and
            // -3.1 on the second, only for the main hand slot.
            modifiers.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Skillet damage", 6D, 0));
            modifiers.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Skillet speed", -3.1D, 0));
        }
        return modifiers;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // The table accepts any WEAPON-type enchantment except the single one excluded here, plus
        // anything the parent already allows.
        return enchantment.field_77351_y == EnumEnchantmentType.WEAPON && enchantment != Enchantments.field_191530_r
            || super.canApplyAtEnchantingTable(stack, enchantment);
    }


    public SkilletItem(Block block) {
        super(block);
        func_77625_d(1);
        func_77656_e(250);
    }

    @Override
    public boolean func_82789_a(ItemStack tool, ItemStack material) {
        // One fixed item is accepted for repair in addition to the parent's rule.
        return material.func_77973_b() == Items.field_151042_j || super.func_82789_a(tool, material);
    }

    @Override
    public int func_77619_b() {
        return 14;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // Every hit costs exactly one point of damage and always reports true.
        stack.func_77972_a(1, attacker);
        return true;
    }

    @Override public int func_77626_a(ItemStack stack) {
        // A stack with no NBT always gets a flat 60.
        if (!stack.func_77942_o()) return 60;
        int level = EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack);
        // The stored time is floored at 1, so a missing "CookTimeHandheld" that reads as 0 still
        // passes 1. The enchantment level read from the stack is passed to
        // GrillingRecipes.skilletTime along with it.
        return GrillingRecipes.skilletTime(Math.max(1, stack.func_77978_p().func_74762_e("CookTimeHandheld")), level);
    }
    @Override public EnumAction func_77661_b(ItemStack stack) { return EnumAction.BOW; }

    // Returns true at once if the player check passes. Otherwise it scans a 3x3x3 cube centred one
    // block above the player's floored position; a player at y=64.7 floors to 64, so layers 64, 65
    // and 66 are checked.
    private static boolean nearbyHeat(EntityPlayer player, World world) {
        if (player.func_70027_ad()) return true;
        int px = (int)Math.floor(player.field_70165_t), py = (int)Math.floor(player.field_70163_u), pz = (int)Math.floor(player.field_70161_v);
        for (int dx=-1; dx<=1; dx++) for (int dy=-1; dy<=1; dy++) for (int dz=-1; dz<=1; dz++)
            if (Heat.heated(world, new BlockPos(px+dx, py+dy+1, pz+dz), true)) return true;
        return false;
    }
    @Override public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack self = player.func_184586_b(hand);
        if (!nearbyHeat(player, world)) return new ActionResult<>(EnumActionResult.PASS, self);
        // A new cook starts only when there is no "Cooking" tag of type 10. If there is one, the
        // use carries on with the existing reservation and nothing more is taken.
        boolean start = !self.func_77942_o() || !self.func_77978_p().func_150297_b("Cooking", 10);
        if (start) {
            // The ingredient always comes from the hand opposite the one holding the skillet.
            ItemStack raw = player.func_184586_b(hand == EnumHand.MAIN_HAND ? EnumHand.OFF_HAND : EnumHand.MAIN_HAND);
            GrillingRecipes.Recipe match = GrillingRecipes.find(raw);
            if (match == null) return new ActionResult<>(EnumActionResult.PASS, self);
            NBTTagCompound nbt = self.func_77942_o() ? self.func_77978_p() : new NBTTagCompound();
            // Only a one-item copy is reserved, whatever the size of the source stack.
            NBTTagCompound input = new NBTTagCompound(); Stacks.copy(raw,1).func_77955_b(input);
            nbt.func_74782_a("Cooking", input); nbt.func_74768_a("CookTimeHandheld", match.time);
            // CookingPaid and the shrink below use the same player.field_71075_bZ.field_75098_d
            // test, so the flag is true exactly when an item was removed.
            nbt.func_74757_a("CookingPaid", !player.field_71075_bZ.field_75098_d);
            if (!player.field_71075_bZ.field_75098_d) Stacks.shrink(raw, 1);
            self.func_77982_d(nbt);
        }
        // The use starts both for a new reservation and for one carried over.
        player.func_184598_c(hand);
        return new ActionResult<>(EnumActionResult.SUCCESS, self);
    }

    // Returns Stacks.none() when there is no NBT; otherwise it builds the stack from the "Cooking"
    // compound.
    private static ItemStack reserved(ItemStack self) { return !self.func_77942_o() ? Stacks.none() : new ItemStack(self.func_77978_p().func_74775_l("Cooking")); }
    // The paid flag is read before the three cooking keys are removed, so the caller still learns
    // whether a refund is owed; with no NBT it returns false.
    private static boolean clearReservation(ItemStack self) {
        if (!self.func_77942_o()) return false;
        NBTTagCompound nbt = self.func_77978_p();
        boolean paid = nbt.func_74767_n("CookingPaid");
        nbt.func_82580_o("Cooking"); nbt.func_82580_o("CookingPaid"); nbt.func_82580_o("CookTimeHandheld");
        return paid;
    }
    private static void give(EntityPlayer player, ItemStack stack) {
        // Empty stacks are skipped; a stack that does not fit in the inventory is dropped at the
        // player instead.
        if (!Stacks.empty(stack) && !player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
    }
    // The reservation is read before it is cleared, because clearing removes "Cooking". The item
    // is given back only on the server and only when it was paid for.
    @Override public void func_77615_a(ItemStack self, World world, EntityLivingBase living, int count) {
        ItemStack raw = reserved(self);
        boolean paid = clearReservation(self);
        if (!world.field_72995_K && paid && living instanceof EntityPlayer) give((EntityPlayer)living, raw);
    }
    // The recipe is looked up again from the reserved item. On a match, the output copy is always
    // given and the remainder only when paid; with no match, the raw item is refunded only when
    // paid.
    @Override public ItemStack func_77654_b(ItemStack self, World world, EntityLivingBase living) {
        ItemStack raw = reserved(self);
        boolean paid = clearReservation(self);
        if (!world.field_72995_K && living instanceof EntityPlayer) {
            GrillingRecipes.Recipe match = GrillingRecipes.find(raw);
            if (match != null) {
                give((EntityPlayer) living, match.output.func_77946_l());
                if (paid) give((EntityPlayer) living, CookingRecipes.remainder(raw));
                Progression.consumed((EntityPlayer) living, self);
            } else if (paid) give((EntityPlayer) living, raw);
        }
        // The same skillet stack is returned, now without its cooking keys.
        return self;
    }
    @Override public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
            EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack self = player.func_184586_b(hand);
        // Any tag of type 10 under "Cooking" blocks placement, as does not sneaking, so an
        // unfinished cook is never lost to a placed block.
        if (!player.func_70093_af() || (self.func_77942_o() && self.func_77978_p().func_150297_b("Cooking", 10)))
            return EnumActionResult.PASS;
        return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
    }
}
