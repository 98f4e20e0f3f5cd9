/*
 * Sign tile that also stores a text color under the TextColor key.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntitySign;

/** Sign tile with a stored TextColor. */
public final class CanvasSignTile extends TileEntitySign {
    public int textColor = 0;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // Masked to the low 24 bits on load; a missing key gives 0.
        textColor = tag.func_74764_b("TextColor") ? tag.func_74762_e("TextColor") & 0xFFFFFF : 0;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74768_a("TextColor", textColor);
        return tag;
    }

    @Override
    public void onDataPacket(NetworkManager manager, SPacketUpdateTileEntity packet) { func_145839_a(packet.func_148857_g()); }
}
