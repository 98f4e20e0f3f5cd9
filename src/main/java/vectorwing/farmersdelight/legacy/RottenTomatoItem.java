/*
 * Handles using the tomato item. A sound plays, and a RottenTomato entity is launched from the
 * player when field_72995_K is false. The player is passed a StatList entry for this item, and the
 * held stack loses one unless field_75098_d of field_71075_bZ is set.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/** Throws a RottenTomato; one item is used unless in creative. */
public final class RottenTomatoItem extends Item {
    public RottenTomatoItem() {
        func_77625_d(16);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // This sound and the stat line run whatever field_72995_K is; only the spawn is guarded.
        world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187870_fk, SoundCategory.NEUTRAL, .5F, .4F);
        if (!world.field_72995_K) {
            RottenTomato tomato = new RottenTomato(world, player);
            tomato.func_184538_a(player, player.field_70125_A, player.field_70177_z, 0F, 1.5F, 1F);
            world.func_72838_d(tomato);
        }
        player.func_71029_a(StatList.func_188057_b(this));
        // CombatJobsTest shows a stack of 3 going to 2 after one throw, and staying at 2 once that
        // flag is set.
        if (!player.field_71075_bZ.field_75098_d) Stacks.shrink(stack, 1);
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }
}
