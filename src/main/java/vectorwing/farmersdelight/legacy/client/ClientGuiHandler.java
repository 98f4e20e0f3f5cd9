/*
 * Extends GuiHandler so one object answers for both sides: the inherited method builds the
 * containers, and this override builds the screens over the same tiles for the same ids 0 and 1.
 */
package vectorwing.farmersdelight.legacy.client;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import vectorwing.farmersdelight.legacy.CookingPotTile;
import vectorwing.farmersdelight.legacy.GuiHandler;
import vectorwing.farmersdelight.legacy.StorageTile;

/** Client side of the mod's GUIs: the screens over the server's containers of the same ids. */
public final class ClientGuiHandler extends GuiHandler {
    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
        if (id == 0 && tile instanceof CookingPotTile) return new CookingPotGui(player.field_71071_by, (CookingPotTile) tile);
        if (id == 1 && tile instanceof StorageTile) return new GuiChest(player.field_71071_by, (StorageTile) tile);
        // The ids and tile types mirror GuiHandler's; ClientJobsTest opens both and finds each
        // screen's container bound to the very tile at that position.
        return null;
    }
}
