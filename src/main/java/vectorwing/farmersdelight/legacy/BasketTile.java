/*
 * Pulls dropped item entities from its own block space, and from the block space in front of its
 * facing, into its inventory during server ticks. After a transfer it waits 8 ticks, and that wait
 * is saved with the tile so it survives reloads.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;

/** Collects dropped items on its facing side, with a transfer cooldown. */
public final class BasketTile extends StorageTile implements ITickable {
    private int cooldown;

    @Override
    public void func_73660_a() {
        // Collection runs only when a world is set and its remote flag is false.
        if (field_145850_b == null || field_145850_b.field_72995_K) { return; }
        if (cooldown > 0) {
            --cooldown;
            return;
        }
        // While this world check is true for the basket's position, collection pauses without
        // touching the cooldown.
        if (field_145850_b.func_175640_z(field_174879_c)) { return; }
        EnumFacing facing = field_145850_b.func_180495_p(field_174879_c).func_177229_b(StorageBlock.FACING);
        int dx = facing.func_82601_c();
        int dy = facing.func_96559_d();
        int dz = facing.func_82599_e();
        double x = field_174879_c.func_177958_n();
        double y = field_174879_c.func_177956_o();
        double z = field_174879_c.func_177952_p();
        // The box is the basket's cube stretched one block toward its facing: facing east (dx 1)
        // spans x to x+2, and facing west (dx -1) spans x-1 to x+1.
        AxisAlignedBB area = new AxisAlignedBB(
                x + Math.min(0, dx), y + Math.min(0, dy), z + Math.min(0, dz),
                x + 1D + Math.max(0, dx), y + 1D + Math.max(0, dy), z + 1D + Math.max(0, dz));
        for (EntityItem item : field_145850_b.func_72872_a(EntityItem.class, area)) {
            if (item.field_70128_L) { continue; }
            ItemStack pending = item.func_92059_d();
            int before = Stacks.size(pending);
            for (int slot = 0; slot < inventory.length && !Stacks.empty(pending); ++slot) {
                ItemStack existing = inventory[slot];
                // A slot is usable only when it is empty or when both comparisons with the pending
                // stack pass.
                if (!Stacks.empty(existing) && (!ItemStack.func_179545_c(existing, pending) || !ItemStack.func_77970_a(existing, pending))) { continue; }
                // Room is the smaller of the two caps minus what the slot holds, floored at 0;
                // e.g. caps 64 and 16 with 10 held leave 6.
                int room = Math.max(0, Math.min(func_70297_j_(), pending.func_77976_d()) - Stacks.size(existing));
                int move = Math.min(room, Stacks.size(pending));
                if (move == 0) { continue; }
                if (Stacks.empty(existing)) { inventory[slot] = Stacks.copy(pending, move); }
                else { Stacks.count(existing, Stacks.size(existing) + move); }
                Stacks.shrink(pending, move);
            }
            // Only the first entity that gives up items is handled per tick; an entity that fits
            // nowhere is skipped so the next one can be tried.
            if (Stacks.size(pending) < before) {
                if (Stacks.empty(pending)) { item.func_70106_y(); }
                else { item.func_92058_a(pending); }
                cooldown = 8;
                changed();
                return;
            }
        }
    }

    @Override public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // Clamped so a negative stored value cannot leave the cooldown below zero.
        cooldown = Math.max(0, tag.func_74762_e("TransferCooldown"));
    }

    @Override public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74768_a("TransferCooldown", cooldown);
        return tag;
    }
}
