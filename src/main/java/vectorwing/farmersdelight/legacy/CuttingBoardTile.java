/*
 * A one-slot board inventory turns the item it holds into recipe outputs when it is struck with a
 * matching tool, either by a player or, with a null player, by a dispenser. process finds a recipe
 * through CuttingRecipes.find and removes the input. It rolls each output's count with
 * SourceRecipes.roll using the tool's Fortune level and drops the results above the block. It then
 * damages the tool, plays a sound and fires block event 1, which func_145842_c answers with
 * wood-crack particles. The carved flag is reset whenever the slot is written and is kept in NBT
 * under IsItemCarved.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentTranslation;

import vectorwing.farmersdelight.legacy.api.SourceRecipes;

public final class CuttingBoardTile extends InventoryTile {
    /**
     * Cleared on every slot write and after each cut, and saved and loaded with the tile's NBT.
     */
    public boolean carved;

    public CuttingBoardTile() {
        super(1);
    }

    @Override
    public int func_70297_j_() {
        return 1;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        // Reset before delegating, so a newly placed item never inherits the previous item's
        // carved state.
        this.carved = false;
        super.func_70299_a(slot, stack);
    }

    public boolean process(ItemStack tool, EntityPlayer player) {
        // Runs only on the server with a world attached; clients get false, and drops, tool damage
        // and the block event all come from the server.
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) return false;
        CuttingRecipes.Recipe recipe = CuttingRecipes.find(this.inventory[0], tool);
        if (recipe == null) {
            if (player != null) {
                // With no recipe, the message tells the player whether some other tool could cut
                // the item (invalid_tool) or no recipe takes it at all (invalid_item); dispensers
                // get no message.
                final boolean cuttable = CuttingRecipes.ALL.stream().anyMatch(r -> r.matchesInput(this.inventory[0]));
                player.func_146105_b(new TextComponentTranslation("farmersdelight.block.cutting_board." + (cuttable ? "invalid_tool" : "invalid_item")), true);
            }
            return false;
        }

        int fortuneLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool);

        func_70298_a(0, 1);
        this.carved = false;

        for (int i = 0; i < recipe.outputs.size(); i++) {
            ItemStack output = recipe.outputs.get(i);
            // Each count comes from the output's base stack size, its chance, and the Fortune
            // level scaled by the configured bonus; a roll of zero drops nothing for that output.
            int amount = SourceRecipes.roll(Stacks.size(output), recipe.chances.get(i), fortuneLevel, Settings.cuttingFortuneBonus, this.field_145850_b.field_73012_v);

            if (amount > 0) drop(Stacks.copy(output, amount));
        }

        if (player == null) {
            // With no player, the world's random drives the damage roll, and the stack shrinks by
            // one when func_96631_a reports that the tool broke; creative players take no damage
            // below.
            if (tool.func_96631_a(1, this.field_145850_b.field_73012_v, null)) Stacks.shrink(tool, 1);
        } else if (!player.field_71075_bZ.field_75098_d) {
            tool.func_77972_a(1, player);
        }

        // Knife recipes use the mod's cutting sound, and every other tool uses the vanilla sound.
        this.field_145850_b.func_184133_a(null, this.field_174879_c, recipe.tool.equals("knife") ? Content.cuttingSound : SoundEvents.field_187881_gQ, SoundCategory.BLOCKS, 0.8F, 1.0F);
        // Event id 1 is the one id handled in func_145842_c below.
        this.field_145850_b.func_175641_c(this.field_174879_c, func_145838_q(), 1, 0);
        if (player != null) Progression.grant(player, "use_cutting_board", "cutting_board");
        changed();
        return true;
    }

    public void drop(ItemStack stack) {
        if (Stacks.empty(stack) || this.field_145850_b.field_72995_K) return;
        final EntityItem item = new EntityItem(this.field_145850_b, this.field_174879_c.func_177958_n() + 0.5, this.field_174879_c.func_177956_o() + 0.2, this.field_174879_c.func_177952_p() + 0.5, stack);
        // No sideways speed and a small upward push keep the drops on the board instead of
        // scattering.
        item.field_70159_w = 0;
        item.field_70181_x = 0.1;
        item.field_70179_y = 0;
        this.field_145850_b.func_72838_d(item);
    }

    @Override
    public boolean func_145842_c(int id, int parameter) {
        if (id == 1) {
            // Five particles of the planks block state, each with a small random horizontal
            // spread.
            for (int i = 0; i < 5; i++) this.field_145850_b.func_175688_a(EnumParticleTypes.BLOCK_CRACK, this.field_174879_c.func_177958_n() + 0.5, this.field_174879_c.func_177956_o() + 0.12, this.field_174879_c.func_177952_p() + 0.5, (this.field_145850_b.field_73012_v.nextDouble() - 0.5) * 0.15, 0.1, (this.field_145850_b.field_73012_v.nextDouble() - 0.5) * 0.15, Block.func_176210_f(Blocks.field_150344_f.func_176223_P()));
            return true;
        }

        return super.func_145842_c(id, parameter);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.carved = nbt.func_74767_n("IsItemCarved");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74757_a("IsItemCarved", this.carved);
        return nbt;
    }
}
