/*
 * Turns a GUI request into a server container: the TileEntity at x, y, z must be of the type the
 * id expects, or the answer is null; ClientGuiHandler overrides the empty client half.
 */
package vectorwing.farmersdelight.legacy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/** Server side of the mod's GUIs: 0, the cooking pot; 1, the 27-slot pantry or basket. */
public class GuiHandler implements IGuiHandler {
    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
        if (id == 0 && tile instanceof CookingPotTile) return new CookingPotContainer(player.field_71071_by, (CookingPotTile) tile);
        if (id == 1 && tile instanceof StorageTile) return new ContainerChest(player.field_71071_by, (StorageTile) tile, player);
        // A mismatch, such as id 1 over a cooking pot, falls through to null rather than failing
        // on a cast.
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }
}
