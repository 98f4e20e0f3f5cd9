/*
 * Draws an 18x18 icon texture for the effect in the inventory and on the HUD, choosing the comfort
 * or the nourished texture from the name given to the constructor. Only the instance built with
 * "comfort" does anything on ticks. Every 80 ticks of remaining duration it passes the entity's
 * state and the player's hunger values to EffectRules.comfort, and heals 1 when that returns true.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import vectorwing.farmersdelight.legacy.api.EffectRules;

/**
 * A registered effect with its own icon texture. The "comfort" effect heals
 * periodically; any other name uses the nourished icon.
 */
public final class LegacyEffect extends Potion
{
    /**
     * Set once in the constructor and read by both render methods and both tick methods.
     */
    private final boolean healing;

    public LegacyEffect(String name)
    {
        super(false, 0);
        // Only the exact name "comfort" enables healing. Any other name, "nourishment" included,
        // gets the nourished icon and never ticks.
        this.healing = name.equals("comfort");
        func_76390_b("potion.farmersdelight." + name);
        setRegistryName("farmersdelight", name);
    }

    @SideOnly(Side.CLIENT)
    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc)
    {
        // The texture path is built on each call, e.g. "comfort" gives
        // textures/mob_effect/comfort.png.
        mc.func_110434_K().func_110577_a(new ResourceLocation("farmersdelight",
                "textures/mob_effect/" + (healing ? "comfort" : "nourished") + ".png"));
        GL11.glColor4f(1F, 1F, 1F, 1F);
        // Draws the whole 18x18 texture offset by (6, 7) from the inventory entry's corner.
        Gui.func_146110_a(x + 6, y + 7, 0, 0, 18, 18, 18, 18);
    }

    @SideOnly(Side.CLIENT)
    public void renderHUDEffect(int x, int y, PotionEffect effect, Minecraft mc, float alpha)
    {
        mc.func_110434_K().func_110577_a(new ResourceLocation("farmersdelight",
                "textures/mob_effect/" + (healing ? "comfort" : "nourished") + ".png"));
        GL11.glColor4f(1F, 1F, 1F, alpha);
        // The HUD icon sits at offset (3, 3) and takes the HUD's alpha, so it can fade.
        Gui.func_146110_a(x + 3, y + 3, 0, 0, 18, 18, 18, 18);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier)
    {
        // Duration counts down, so with 200 ticks left this is true at 160, 80 and 0.
        return healing && duration % 80 == 0;
    }

    @Override
    public void func_76394_a(EntityLivingBase entity, int amplifier)
    {
        // Runs only on the server side and only while Settings.comfort is on.
        if (entity.field_70170_p.field_72995_K || !Settings.comfort)
            return;

        // For non-players, the player flag and the gamerule flag are passed as false and both
        // hunger values as 0.
        EntityPlayer player = entity instanceof EntityPlayer ? (EntityPlayer) entity : null;
        if (EffectRules.comfort(entity.func_70644_a(MobEffects.field_76428_l),
                player != null,
                player == null ? 0 : player.func_71024_bL().func_75115_e(),
                player != null && player.field_70170_p.func_82736_K().func_82766_b("naturalRegeneration"),
                player == null ? 0 : player.func_71024_bL().func_75116_a(),
                entity.func_110143_aJ() < entity.func_110138_aP()))
            entity.func_70691_i(1.0F);
    }
}
