/*
 * Forge event handlers set fuel burn times, till rich soil with a hoe and let an empty bucket
 * scoop water out of rice plants. Each handler checks its preconditions first and returns without
 * touching the event when any of them fails.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.UseHoeEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import vectorwing.farmersdelight.legacy.api.FuelRules;

public final class FarmingEvents {
    @SubscribeEvent
    public void fuel(FurnaceFuelBurnTimeEvent event) {
        ItemStack stack = event.getItemStack();
        // An empty stack is looked up as null, and a negative result leaves the event's burn time
        // unchanged.
        int ticks = FuelRules.ticks(Stacks.empty(stack) ? null : stack.func_77973_b().getRegistryName().toString());
        if (ticks >= 0) event.setBurnTime(ticks);
    }

    @SubscribeEvent
    public void hoe(UseHoeEvent event) {
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        // Only rich soil with air directly above it is tilled; otherwise vanilla hoe handling
        // continues.
        if (world.func_180495_p(pos).func_177230_c() != Content.richSoil || !world.func_175623_d(pos.func_177984_a())) return;
        if (!world.field_72995_K) world.func_180501_a(pos, Content.richFarmland.func_176223_P(), 3);
        // ALLOW is set on client and server alike, while the block change happens only on the
        // server.
        event.setResult(Event.Result.ALLOW);
    }

    @SubscribeEvent
    public void bucket(FillBucketEvent event) {
        World world = event.getWorld();
        ItemStack bucket = event.getEmptyBucket();
        if (Stacks.empty(bucket) || bucket.func_77973_b() != Items.field_151133_ar || event.getTarget() == null || event.getTarget().field_72313_a != RayTraceResult.Type.BLOCK) return;
        BlockPos pos = event.getTarget().func_178782_a();
        Block block = world.func_180495_p(pos).func_177230_c();
        if (!(block instanceof RicePlant)) return;
        EntityPlayer player = event.getEntityPlayer();
        // The player must be allowed to edit this block from the hit face; otherwise the bucket
        // event goes on unchanged.
        if (!world.func_175660_a(player, pos) || !player.func_175151_a(pos, event.getTarget().field_178784_b, bucket)) return;
        if (!world.field_72995_K) {
            TileEntity tile = world.func_175625_s(pos);
            // The draining flag is set before the plant drops its items and is removed.
            if (tile instanceof RiceTile) ((RiceTile) tile).draining = true;
            block.func_176226_b(world, pos, world.func_180495_p(pos), 0);
            world.func_175698_g(pos);
        }
        // The rice plant itself serves as the water source, so the empty bucket becomes a water
        // bucket.
        event.setFilledBucket(new ItemStack(Items.field_151131_as));
        event.setResult(Event.Result.ALLOW);
    }
}
