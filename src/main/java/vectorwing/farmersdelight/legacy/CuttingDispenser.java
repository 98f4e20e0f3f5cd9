/*
 * Wraps the dispenser behaviour of every registered item that some cutting recipe accepts as a
 * tool, so a dispenser facing a cutting board strikes it with the stack. register scans
 * CuttingRecipes.ALL, so it finds tools only after the recipes have been registered. Any other
 * target falls back to the behaviour that was replaced.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.BlockDispenser;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

public final class CuttingDispenser extends BehaviorDefaultDispenseItem {
    /**
     * The behaviour the item had before wrapping, used when no board is in front.
     */
    private final IBehaviorDispenseItem previous;

    private CuttingDispenser(IBehaviorDispenseItem previous) {
        this.previous = previous;
    }

    public static void register() {
        if (!Settings.dispenserTools) return;
        for (Item item : Item.field_150901_e) {
            boolean tool = false;
            for (CuttingRecipes.Recipe recipe : CuttingRecipes.ALL) tool |= recipe.matchesTool(new ItemStack(item));
            if (tool) BlockDispenser.field_149943_a.func_82595_a(item, new CuttingDispenser(BlockDispenser.field_149943_a.func_82594_a(item)));
        }
    }

    @Override
    protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
        EnumFacing facing = source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
        TileEntity tile = source.func_82618_k().func_175625_s(source.func_180699_d().func_177972_a(facing));

        // A null player selects the dispenser path in process, which sends no message and damages
        // the tool directly; the stack stays in the dispenser either way.
        if (tile instanceof CuttingBoardTile) ((CuttingBoardTile) tile).process(stack, null);
        else return this.previous.func_82482_a(source, stack);

        return stack;
    }

    /**
     * The empty overrides suppress the default dispense sound and particles.
     */
    @Override
    protected void func_82485_a(IBlockSource source) {
    }

    @Override
    protected void func_82489_a(IBlockSource source, EnumFacing facing) {
    }
}
