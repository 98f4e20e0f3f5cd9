/*
 * Keeps two recipe settings in step between server and client. On each player login the server
 * packs Settings.vanillaCrates and Settings.cuttingFortuneBonus into a Snapshot and sends it on
 * its own channel. On the client, Handler passes those values to the proxy. When the client leaves
 * the server, the proxy gets the local values back. register has to run before any login so that
 * discriminator 0 is bound to Snapshot.
 */
package vectorwing.farmersdelight.legacy;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/** Sends the server's recipe settings to clients on login and restores the local ones on disconnect. */
public final class RecipeSettingsSync {
    private static final SimpleNetworkWrapper CHANNEL =
        NetworkRegistry.INSTANCE.newSimpleChannel("fd_recipe_settings");

    public static void register() {
        // With discriminator 0 and Side.CLIENT, Snapshot messages are handled only on the
        // receiving client.
        CHANNEL.registerMessage(Handler.class, Snapshot.class, 0, Side.CLIENT);
        // Login and client-disconnect events are fired on the FML bus, so the listener is
        // registered there.
        FMLCommonHandler.instance().bus().register(new RecipeSettingsSync());
    }

    @SubscribeEvent
    public void login(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.player instanceof EntityPlayerMP)
            CHANNEL.sendTo(new Snapshot(Settings.vanillaCrates, Settings.cuttingFortuneBonus),
                (EntityPlayerMP) event.player);
    }

    @SubscribeEvent
    public void disconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        // Restores the player's own settings, so values received from a server do not carry over
        // to the next world.
        Foundation.proxy.recipeSettings(Settings.localVanillaCrates, Settings.localFortuneBonus);
    }

    public static final class Snapshot implements IMessage {
        boolean crates;
        double fortune;

        /**
         * The network wrapper creates the message through this no-argument constructor before
         * calling fromBytes.
         */
        public Snapshot() {}

        Snapshot(boolean crates, double fortune) {
            this.crates = crates;
            this.fortune = fortune;
        }

        @Override public void fromBytes(ByteBuf buffer) {
            // The read order must match toBytes: the boolean first, then the double.
            crates = buffer.readBoolean();
            fortune = buffer.readDouble();
            // A NaN value, or any value outside 0 to 1, falls back to 0.1. So a received 1.5
            // becomes 0.1, while 0 and 1 are kept as they are.
            if (Double.isNaN(fortune) || fortune < 0 || fortune > 1)
                fortune = .1;
        }

        @Override public void toBytes(ByteBuf buffer) {
            buffer.writeBoolean(crates);
            buffer.writeDouble(fortune);
        }
    }

    public static final class Handler implements IMessageHandler<Snapshot, IMessage> {
        @Override public IMessage onMessage(Snapshot message, MessageContext context) {
            Foundation.proxy.recipeSettings(message.crates, message.fortune);
            // Returning null sends no reply.
            return null;
        }
    }
}
