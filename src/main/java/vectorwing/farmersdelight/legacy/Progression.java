/*
 * Connects mod advancements to players. grant awards one criterion of a farmersdelight:main/
 * advancement. place forwards server-side block placements, and consumed forwards consumed stacks,
 * to vanilla criteria triggers. place only receives events after register has put an instance on
 * the Forge event bus.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** Grants mod advancement criteria and forwards placement and consumption to vanilla triggers. */
public final class Progression {
    public static void register() { MinecraftForge.EVENT_BUS.register(new Progression()); }

    public static void grant(EntityPlayer player, String id, String criterion) {
        // Non-server players are ignored, because advancement progress is kept on the server
        // player.
        if (!(player instanceof EntityPlayerMP))
            return;
        PlayerAdvancements advancements = ((EntityPlayerMP) player).func_192039_O();
        // The id is looked up under main/, so grant(player, "x", "c") targets
        // farmersdelight:main/x. An unknown id does nothing.
        Advancement advancement = ((EntityPlayerMP) player).func_71121_q().func_191952_z()
            .func_192778_a(new ResourceLocation("farmersdelight", "main/" + id));
        if (advancement != null)
            advancements.func_192750_a(advancement, criterion);
    }

    @SubscribeEvent
    public void place(BlockEvent.PlaceEvent event) {
        // The placer must be a server player and the world must not be remote. The stack in the
        // main hand is passed as the placed item.
        if (event.getPlayer() instanceof EntityPlayerMP && !event.getWorld().field_72995_K)
            CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) event.getPlayer(),
                event.getPos(), event.getPlayer().func_184614_ca());
    }

    public static void consumed(EntityPlayer player, ItemStack stack) {
        if (player instanceof EntityPlayerMP)
            CriteriaTriggers.field_193138_y.func_193148_a((EntityPlayerMP) player, stack);
    }
}
