/*
 * When the client sound-load event fires, passes seven sound paths to the event manager's
 * func_77372_a, each with the farmersdelight prefix and an .ogg suffix.
 */
package vectorwing.farmersdelight.legacy.client;

import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.event.ForgeSubscribe;

public final class ClientSounds {
    @ForgeSubscribe
    public void load(final SoundLoadEvent event) {
        for (final String name : new String[] {"block/cutting_board/knife1", "block/cutting_board/knife2", "block/cooking_pot/boil1", "block/cooking_pot/boil2", "block/skillet/sizzle1", "block/skillet/sizzle2", "block/skillet/sizzle3"}) {
            event.manager.func_77372_a("farmersdelight:" + name + ".ogg");
        }
    }
}
