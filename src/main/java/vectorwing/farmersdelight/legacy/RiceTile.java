/*
 * Holds the age, from 0 to 3, and a draining flag for the RicePlant at its position. age(int)
 * clamps the value, marks the tile changed and, on the server, sends a block update so clients get
 * the tile's update packet. Clients load that packet through the same NBT reader and re-render the
 * block. Only the age is saved, and draining goes back to false on every read.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/** Holds the age of a rice plant and sends it to clients for rendering. */
public final class RiceTile extends TileEntity {
    public int age;
    /**
     * When set, func_180663_b in RicePlant does not put water back. The flag is not saved to NBT.
     */
    public boolean draining;

    public void age(int value) {
        age = Math.max(0, Math.min(3, value));
        func_70296_d();
        if (field_145850_b != null && !field_145850_b.field_72995_K)
            field_145850_b.func_184138_a(field_174879_c, field_145850_b.func_180495_p(field_174879_c),
                field_145850_b.func_180495_p(field_174879_c), 3);
    }

    @Override public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        age = Math.max(0, Math.min(3, nbt.func_74762_e("Age")));
        draining = false;
    }

    @Override public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("Age", age);
        return nbt;
    }

    /**
     * The full NBT is used both for the initial chunk data and for the update packet.
     */
    @Override public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }
    @Override public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    @Override public void onDataPacket(NetworkManager manager, SPacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
        // Marks this one block for re-rendering so the model picks up the new AGE.
        field_145850_b.func_175704_b(field_174879_c, field_174879_c);
    }
}
