/*
 * Forge event handlers feed horses and wolves, slice cakes with a knife and add effects after
 * certain vanilla foods are finished. The interaction handlers cancel the event with SUCCESS on
 * both sides so vanilla interaction does not also run. Only the server makes world changes,
 * applies effects or uses up items.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.BlockCake;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class FoodEvents {
    @SubscribeEvent
    public void horseFeed(PlayerInteractEvent.EntityInteract event) {
        EntityPlayer player = event.getEntityPlayer();
        ItemStack held = event.getItemStack();
        if (!(event.getTarget() instanceof AbstractHorse) || Stacks.empty(held) || held.func_77973_b() != Content.ITEMS.get("horse_feed")) return;
        AbstractHorse horse = (AbstractHorse) event.getTarget();
        // Only living, tamed horses accept the feed; other horses fall through to vanilla
        // handling.
        if (!horse.func_70089_S() || !horse.func_110248_bS()) return;
        event.setCanceled(true);
        event.setCancellationResult(EnumActionResult.SUCCESS);
        if (player.field_70170_p.field_72995_K) return;
        // Heals the horse to full health, then applies two effects for 6000 ticks, the first at
        // amplifier 1 (level II) and the second at level I.
        horse.func_70606_j(horse.func_110138_aP());
        horse.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 6000, 1));
        horse.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 6000, 0));
        // Creative players keep the item.
        if (!player.field_71075_bZ.field_75098_d) Stacks.shrink(held, 1);
        horse.field_70170_p.func_184148_a(null, horse.field_70165_t, horse.field_70163_u, horse.field_70161_v, SoundEvents.field_187711_cp, SoundCategory.PLAYERS, 0.8F, 0.8F);
    }

    @SubscribeEvent
    public void foodFinished(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;
        ItemStack food = event.getItem();
        if (Settings.comfortSoups && food != null && food.func_77973_b() == Items.field_151009_A) event.getEntityLiving().func_70690_d(new PotionEffect(Content.comfort, 3600, 0));
        // Of these two foods, the one also matched on the line below gives 6000 ticks of comfort
        // and the other gives 3600; each setting is read separately, so the jump effect can apply
        // without comfort.
        if (Settings.comfortSoups && (food.func_77973_b() == Items.field_185165_cW || food.func_77973_b() == Items.field_179560_bq))
            event.getEntityLiving().func_70690_d(new PotionEffect(Content.comfort, food.func_77973_b() == Items.field_179560_bq ? 6000 : 3600, 0));
        // 200 ticks at amplifier 1.
        if (Settings.rabbitJump && food.func_77973_b() == Items.field_179560_bq) event.getEntityLiving().func_70690_d(new PotionEffect(MobEffects.field_76430_j, 200, 1));
    }

    @SubscribeEvent
    public void cake(PlayerInteractEvent.RightClickBlock event) {
        EntityPlayer player = event.getEntityPlayer();
        BlockPos pos = event.getPos();
        World world = player.field_70170_p;
        ItemStack held = player.func_184586_b(event.getHand());
        // Any knife on a vanilla cake block counts; other blocks and items leave the click to
        // vanilla.
        if (!Ingredients.isKnife(held) || world.func_180495_p(pos).func_177230_c() != Blocks.field_150414_aQ) return;
        event.setCanceled(true);
        event.setCancellationResult(EnumActionResult.SUCCESS);
        if (world.field_72995_K) return;
        // Bites run from 0 to 6: below 6, one bite is added, and at 6 the block is removed, so a
        // fresh cake gives seven slices in total.
        int bites = world.func_180495_p(pos).func_177229_b(BlockCake.field_176589_a);
        if (bites < 6) world.func_180501_a(pos, world.func_180495_p(pos).func_177226_a(BlockCake.field_176589_a, bites + 1), 3);
        else world.func_175698_g(pos);
        // A slice drops at the block's centre in both branches.
        world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, new ItemStack(Content.ITEMS.get("cake_slice"))));
    }

    @SubscribeEvent
    public void dogFood(PlayerInteractEvent.EntityInteract event) {
        EntityPlayer player = event.getEntityPlayer();
        ItemStack held = event.getItemStack();
        if (!(event.getTarget() instanceof EntityWolf) || held == null || held.func_77973_b() != Content.ITEMS.get("dog_food")) return;
        EntityWolf wolf = (EntityWolf) event.getTarget();
        // Only living, tamed wolves.
        if (!wolf.func_70089_S() || !wolf.func_70909_n()) return;
        event.setCanceled(true);
        event.setCancellationResult(EnumActionResult.SUCCESS);
        if (player.field_70170_p.field_72995_K) return;
        wolf.func_70606_j(wolf.func_110138_aP());
        // Three effects at amplifier 0 for 6000 ticks each.
        for (Potion effect : new Potion[] {MobEffects.field_76424_c, MobEffects.field_76420_g, MobEffects.field_76429_m})
            wolf.func_70690_d(new PotionEffect(effect, 6000, 0));
        if (!player.field_71075_bZ.field_75098_d) {
            held.func_190918_g(1);
            // When the last item is used, the bowl takes its place in the hand; otherwise it goes
            // into the inventory, or is dropped when the inventory is full.
            if (held.func_190926_b()) player.func_184611_a(event.getHand(), new ItemStack(Items.field_151054_z));
            else {
                ItemStack bowl = new ItemStack(Items.field_151054_z);
                if (!player.field_71071_by.func_70441_a(bowl)) player.func_71019_a(bowl, false);
            }
        }
    }
}
