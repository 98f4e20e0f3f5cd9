/*
 * Keeps a 27-slot inventory with an optional custom name, and counts the non-spectator players who
 * open it. The count changes only on the server. When it moves between zero and non-zero, the code
 * calls changed() and plays one of two sounds. Loading resets the count. The update packet sends
 * only an Open flag, which the client turns into a count of 0 or 1 before it re-renders the
 * position.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class StorageTile extends InventoryTile {
    private String customName = "";
    /**
     * On the server this is the number of viewers. On the client it is only ever 0 or 1, taken
     * from the packet.
     */
    public int users;

    public StorageTile() {
        super(27);
    }

    @Override
    public String func_70005_c_() {
        if (!this.customName.isEmpty()) {
            return this.customName;
        }
        // Used when no custom name is set. For example, a Content.basket block gives
        // "container.farmersdelight.basket", and any other block gives the pantry string.
        return "container.farmersdelight." + (this.func_145838_q() == Content.basket ? "basket" : "pantry");
    }

    @Override
    public boolean func_145818_k_() {
        return !this.customName.isEmpty();
    }

    @Override
    public ITextComponent func_145748_c_() {
        if (this.func_145818_k_()) {
            return new TextComponentString(this.customName);
        }
        return super.func_145748_c_();
    }

    /**
     * Passing an empty string brings back the generated name, because both name checks test
     * isEmpty.
     */
    public void name(String name) {
        this.customName = name;
        this.func_70296_d();
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
        // Spectators never change the count, so they cause no sounds or packets.
        if (player.func_175149_v()) {
            return;
        }
        this.viewer(1);
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
        if (player.func_175149_v()) {
            return;
        }
        this.viewer(-1);
    }

    private void viewer(int delta) {
        // Counting only happens in a server world. A tile with no world is ignored.
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) {
            return;
        }
        boolean was = this.users > 0;
        // The count is clamped at zero. If the count is 0 and delta is -1, it stays 0, and was
        // equals the new state, so nothing happens.
        this.users = Math.max(0, this.users + delta);
        // Only changes between closed and open fire. Going from 0 to 1 plays the first sound and
        // going from 1 to 0 plays the second, while going from 1 to 2 does nothing.
        if (was != this.users > 0) {
            this.changed();
            this.field_145850_b.func_184133_a(null, this.field_174879_c, this.users > 0 ? SoundEvents.field_187657_V : SoundEvents.field_187651_T, SoundCategory.BLOCKS, 0.5f, 1.0f);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.customName = nbt.func_74779_i("CustomName");
        // The viewer count is not saved, so a reloaded tile always starts closed.
        this.users = 0;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        // Empty custom names are not written to the block data.
        if (!this.customName.isEmpty()) {
            nbt.func_74778_a("CustomName", this.customName);
        }
        return nbt;
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        NBTTagCompound nbt = this.func_189517_E_();
        nbt.func_74757_a("Open", this.users > 0);
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, nbt);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        super.onDataPacket(net, pkt);
        // The client keeps only open or closed, not the server's real count.
        this.users = pkt.func_148857_g().func_74767_n("Open") ? 1 : 0;
        this.field_145850_b.func_175704_b(this.field_174879_c, this.field_174879_c);
    }
}
