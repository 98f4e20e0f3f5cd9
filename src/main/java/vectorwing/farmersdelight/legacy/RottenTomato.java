/*
 * A thrown rotten tomato that splats on impact. On the server a hit entity is sent a zero-amount
 * hit attributed to this projectile and its thrower, a player hitting an AbstractIllager is
 * granted a progression entry, a sound plays, status byte 3 is broadcast and the projectile is
 * removed. On the client that byte is turned into 12 item-crack particles of the rotten tomato
 * item.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.AbstractIllager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class RottenTomato extends EntityThrowable {
    public RottenTomato(World worldIn) {
        super(worldIn);
    }

    public RottenTomato(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn);
    }

    // no damage
    protected void func_70184_a(RayTraceResult result) {
        // Everything below runs only on the server; the client learns of the hit only through
        // status byte 3.
        if (this.field_70170_p.field_72995_K) return;
        if (result.field_72308_g != null) {
            // The amount is 0, so the call registers a hit from this projectile and its thrower
            // with no damage value.
            result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), 0f);
        }
        // Both tests use instanceof, so a block hit with no entity, or a thrower that is not a
        // player, skips the grant.
        if (result.field_72308_g instanceof AbstractIllager && this.func_85052_h() instanceof EntityPlayer) {
            Progression.grant((EntityPlayer) this.func_85052_h(), "hit_raider_with_rotten_tomato", "hit_raider_with_rotten_tomato");
        }
        this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187870_fk, SoundCategory.NEUTRAL, 1,1);
        // Byte 3 is the value matched by func_70103_a below to spawn the particles.
        this.field_70170_p.func_72960_a(this, (byte)3);
        // Removed last, after the sound and the status byte have used this entity's position.
        this.func_70106_y();
    }

    @SideOnly(Side.CLIENT)
    public void func_70103_a(byte status) {
        if (status == 3) {
            for (int i = 0; i < 12; ++i) {
                // Each particle gets a random velocity in -0.1 to 0.1 on x and z and 0 to 0.2
                // upward on y; the int array names the rotten tomato item with data 0.
                this.field_70170_p.func_175688_a(EnumParticleTypes.ITEM_CRACK, this.field_70165_t, this.field_70163_u, this.field_70161_v, ((double) this.field_70146_Z.nextFloat() * 2.0D - 1.0D) * 0.1D, (this.field_70146_Z.nextFloat() * 2.0D - 1.0D) * 0.1D + 0.1D, ((double)this.field_70146_Z.nextFloat() * 2.0D - 1.0D) * 0.1D, new int[] { Item.func_150891_b(Content.ITEMS.get("rotten_tomato")), 0 });
            }
        } else {
            // Any other status byte keeps the parent's handling.
            super.func_70103_a(status);
        }

    }
}
