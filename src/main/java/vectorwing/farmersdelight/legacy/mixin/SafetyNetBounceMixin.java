/*
 * Makes entities bounce on a safety net block. The head injector on moveEntity saves the vertical
 * speed before the move, and the return injector in the same call uses it to send the entity back
 * upward.
 */
package vectorwing.farmersdelight.legacy.mixin;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import vectorwing.farmersdelight.legacy.Content;

@Mixin(Entity.class)
public abstract class SafetyNetBounceMixin {
    // Vertical speed before the move, since landing resets it
    @Unique
    private double farmersdelight$landingVelocity;

    @Inject(method = "moveEntity(DDD)V", at = @At("HEAD"), require = 1)
    private void farmersdelight$beforeMove(double x, double y, double z, CallbackInfo info) {
        this.farmersdelight$landingVelocity = ((Entity) (Object) this).field_70181_x;
    }

    @Inject(method = "moveEntity(DDD)V", at = @At("RETURN"), require = 1)
    private void farmersdelight$bounce(double x, double y, double z, CallbackInfo info) {
        Entity entity = (Entity) (Object) this;
        // A bounce needs a downward move (negative stored speed) and field_70122_E set, and
        // func_70093_af being true skips it.
        if (this.farmersdelight$landingVelocity >= 0 || !entity.field_70122_E || entity.func_70093_af()) return;
        // The block checked lies 0.01 below the entity's position.
        if (entity.field_70170_p.func_180495_p(new BlockPos(entity.field_70165_t, entity.field_70163_u - 0.01, entity.field_70161_v)).func_177230_c() == Content.safetyNet) {
            // Living entities keep 0.6 of the speed and others keep 0.8, so a landing at -1.0
            // leaves at 0.6 or 0.8 upward.
            entity.field_70181_x = -this.farmersdelight$landingVelocity * (entity instanceof EntityLivingBase ? 0.6 : 0.8);
            entity.field_70143_R = 0;
        }
    }
}
