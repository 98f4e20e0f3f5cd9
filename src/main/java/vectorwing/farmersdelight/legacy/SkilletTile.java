/*
 * Grilling tile that keeps a copy of the exact skillet stack it holds, enchantments included. That
 * stack can be handed back through identity(), and its enchantment level drives fireAspect.
 * identity(ItemStack) stores a one-item copy and calls changed(). The stack is saved under
 * "Skillet" and rebuilt from that key on read.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class SkilletTile extends GrillingTile {
    private ItemStack skillet = Stacks.none();

    public SkilletTile() {
        super(false);
    }

    public void identity(ItemStack stack) {
        skillet = Stacks.copy(stack, 1);
        changed();
    }

    public ItemStack identity() {
        // Callers always get a copy, or a fresh default skillet when nothing is stored, so the
        // stored stack cannot be changed from outside.
        return Stacks.empty(skillet) ? new ItemStack(Content.skillet) : skillet.func_77946_l();
    }

    @Override
    protected int fireAspect() {
        // With no stored skillet this is 0.
        return Stacks.empty(skillet) ? 0 : EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, skillet);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        skillet = new ItemStack(compound.func_74775_l("Skillet"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        NBTTagCompound item = new NBTTagCompound();
        // An empty compound is still written when nothing is stored, so the "Skillet" key is
        // always present for the reader.
        if (!Stacks.empty(skillet)) {
            skillet.func_77955_b(item);
        }
        compound.func_74782_a("Skillet", item);
        return compound;
    }
}
