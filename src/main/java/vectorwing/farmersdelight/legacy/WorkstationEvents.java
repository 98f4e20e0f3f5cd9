/*
 * Forge event handlers that add cutting-board and knife behaviour. `carve` sends a qualifying
 * right-click on an empty cutting board into `Content.cuttingBoard`'s handler. `harvest` changes
 * block drops when the harvester holds a knife. `scavenge` adds one extra drop per kill made with
 * a knife. Each handler returns early when its conditions fail and leaves the event untouched.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityLlama;
import net.minecraft.entity.passive.EntityMule;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class WorkstationEvents {
	@SubscribeEvent
	public void carve(PlayerInteractEvent.RightClickBlock event) {
		EntityPlayer player = event.getEntityPlayer();
		ItemStack held = player.func_184586_b(event.getHand());
		// Continues only when `func_70093_af` holds for the player and the hand holds a non-empty
		// stack whose item passes `func_77645_m`.
		if (!player.func_70093_af() || Stacks.empty(held) || !held.func_77973_b().func_77645_m()) return;
		World world = event.getWorld();
		TileEntity tile = world.func_175625_s(event.getPos());
		// Acts only when the board's slot 0 is empty.
		if (!(tile instanceof CuttingBoardTile) || !Stacks.empty(((CuttingBoardTile) tile).func_70301_a(0))) return;
		// The event is cancelled and marked SUCCESS before the board's handler is called directly,
		// with hit coordinates fixed at the block centre.
		event.setCanceled(true);
		event.setCancellationResult(EnumActionResult.SUCCESS);
		Content.cuttingBoard.func_180639_a(world, event.getPos(), world.func_180495_p(event.getPos()), player, event.getHand(), event.getFace(), 0.5F, 0.5F, 0.5F);
	}
	@SubscribeEvent
	public void harvest(BlockEvent.HarvestDropsEvent event) {
		EntityPlayer player = event.getHarvester();
		// Needs a player harvester, the world flag `field_72995_K` unset, and a stack that passes
		// `Ingredients.isKnife`.
		if (player == null || player.field_70170_p.field_72995_K || !Ingredients.isKnife(player.func_184614_ca())) return;
		Block block = event.getState().func_177230_c();
		int meta = block.func_176201_c(event.getState());
		boolean mature = block == Blocks.field_150464_aj && meta == 7;
		boolean grass = block == Blocks.field_150329_H && meta == 1 || block == Blocks.field_150398_cm && meta == 2;
		// The first block at meta 7 always adds straw; the two other block/meta pairs add straw on
		// a 20% roll.
		if (mature || grass && player.field_70170_p.field_73012_v.nextFloat() < 0.2F) event.getDrops().add(new ItemStack(Content.ITEMS.get("straw")));
		// Rice at meta 3 or more drops exactly one rice and one straw in place of its normal
		// drops.
		if (block == Content.riceUpper && meta >= 3) {
			event.getDrops().clear();
			event.getDrops().add(new ItemStack(Content.ITEMS.get("rice")));
			event.getDrops().add(new ItemStack(Content.ITEMS.get("straw")));
		}
		if (block instanceof ServingBlock && ((ServingBlock) block).pie) {
			event.getDrops().clear();
			// Slices come from the tile's remaining portions, so a pie with 0 portions drops
			// nothing.
			int portions = ServingBlock.portions(event.getWorld().func_175625_s(event.getPos()));
			if (portions > 0) event.getDrops().add(new ItemStack(Content.ITEMS.get(((ServingBlock) block).id + "_slice"), portions));
		}
		// Adds `7 - meta` cake slices, floored at 0; for example, meta 2 gives 5 slices.
		if (block == Blocks.field_150414_aQ) event.getDrops().add(new ItemStack(Content.ITEMS.get("cake_slice"), Math.max(0, 7 - meta)));
	}
	@SubscribeEvent
	public void scavenge(LivingDropsEvent event) {
		Entity attacker = event.getSource().func_76346_g();
		EntityLivingBase target = event.getEntityLiving();
		// Only a living entity that caused the damage can earn an extra drop.
		if (target.field_70170_p.field_72995_K || !(attacker instanceof EntityLivingBase)) return;
		ItemStack held = ((EntityLivingBase) attacker).func_184614_ca();
		if (!Ingredients.isKnife(held)) return;
		ItemStack extra = Stacks.none();
		// Pigs roll against `0.5 + 0.1 × looting`, so looting 3 gives 80%; the other listed mobs
		// always yield their item. A pig that fails its roll gets nothing, because the later
		// branches test other types.
		if (target instanceof EntityPig && target.field_70170_p.field_73012_v.nextFloat() < 0.5F + 0.1F * event.getLootingLevel()) extra = new ItemStack(Content.ITEMS.get(target.func_70027_ad() ? "smoked_ham" : "ham"));
		else if (target instanceof EntityChicken) extra = new ItemStack(Items.field_151008_G);
		else if (target instanceof EntitySpider) extra = new ItemStack(Items.field_151007_F);
		else if (target instanceof EntityCow || target instanceof EntityHorse || target instanceof EntityDonkey || target instanceof EntityMule || target instanceof EntityLlama) extra = new ItemStack(Items.field_151116_aA);
		else if (target instanceof EntityRabbit) extra = new ItemStack(Items.field_179555_bs);
		else if (target instanceof EntityShulker) extra = new ItemStack(Items.field_190930_cZ);
		// The extra item is spawned at the target's position.
		if (!Stacks.empty(extra)) event.getDrops().add(new EntityItem(target.field_70170_p, target.field_70165_t, target.field_70163_u, target.field_70161_v, extra));
	}
}
