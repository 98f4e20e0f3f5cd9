/*
 * Tile entity that keeps a count of servings left, from 0 to 4, saves it under the "Servings" key
 * and sends it to clients. take() lowers the count and pushes a block update. The compound built
 * by func_189515_b is reused for the update tag and the packet, and onDataPacket feeds that
 * compound back through the same reader, so saved data and synced data share one format.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public final class ServingTile extends TileEntity
{
    public int remaining = 4;

    public void take()
    {
        // The count is clamped at zero, so calling take on an empty tile leaves it at 0 rather
        // than going negative.
        remaining = Math.max(0, remaining - 1);
        this.func_70296_d();
        this.field_145850_b.func_184138_a(this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c),
            this.field_145850_b.func_180495_p(this.field_174879_c), 3);
        this.field_145850_b.func_175666_e(this.field_174879_c, this.func_145838_q());
    }

    @Override public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        // A missing key gives the full 4; a stored value outside 0..4 is clamped, so 9 reads as 4
        // and -2 reads as 0.
        this.remaining = compound.func_74764_b("Servings") ? Math.max(0, Math.min(4, compound.func_74762_e("Servings"))) : 4;
    }

    @Override public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        compound.func_74768_a("Servings", this.remaining);
        return compound;
    }

    @Override public NBTTagCompound func_189517_E_()
    {
        return this.func_189515_b(new NBTTagCompound());
    }

    @Override public SPacketUpdateTileEntity func_189518_D_()
    {
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_());
    }

    @Override public void onDataPacket(NetworkManager manager, SPacketUpdateTileEntity packet)
    {
        // The packet goes through the same reader as saved data, so its value is clamped the same
        // way.
        this.func_145839_a(packet.func_148857_g());
        this.field_145850_b.func_175704_b(this.field_174879_c, this.field_174879_c);
    }
}
