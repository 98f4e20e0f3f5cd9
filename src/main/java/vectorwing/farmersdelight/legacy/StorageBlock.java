/*
 * Defines a container block with two variants chosen by the basket flag: baskets get a BasketTile
 * and other blocks a StorageTile. Only FACING is saved in metadata. OPEN is computed when the
 * state is read, from the StorageTile user count. Baskets are neither full nor opaque, and their
 * collision is built from wall boxes that leave the FACING side open. Using the block opens GUI id
 * 1 on the server. Breaking it drops every slot's contents, and the comparator output comes from
 * the StorageTile inventory.
 */
package vectorwing.farmersdelight.legacy;

import java.util.List;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class StorageBlock extends BlockContainer {
    /**
     * One box per face index, used by the collision method below.
     */
    private static final double[][] WALLS = {{0,0,0,1,.125,1},{0,.875,0,1,1,1},{0,0,0,1,1,.125},{0,0,.875,1,1,1},{0,0,0,.125,1,1},{.875,0,0,1,1,1}};
    @Override public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> boxes, Entity entity, boolean actual) {
        // Only baskets build custom walls; every other block uses the parent collision.
        if (!this.basket) { super.func_185477_a(state, world, pos, mask, boxes, entity, actual); return; }
        // The FACING index selects the wall to omit, so the basket side that faces FACING has no
        // collision box.
        int opening = state.func_177229_b(FACING).func_176745_a();
        for (int face = 0; face < 6; ++face) if (face != opening) {
            double[] box = WALLS[face];
            func_185492_a(pos, mask, boxes, new AxisAlignedBB(box[0], box[1], box[2], box[3], box[4], box[5]));
        }
    }
    public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
    public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");
    /**
     * id is prefixed with "farmersdelight." for the translation key, and basket selects the tile,
     * collision, placement and opacity.
     */
    public final String id; public final boolean basket;
    public StorageBlock(String id, boolean basket) {
        super(Material.field_151575_d); this.id=id; this.basket=basket;
        func_149663_c("farmersdelight."+id); func_149647_a(Content.TAB); func_149711_c(1.5F);
        // The default state faces UP for baskets and NORTH otherwise, with OPEN false.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, basket ? EnumFacing.UP : EnumFacing.NORTH).func_177226_a(OPEN,false));
    }
    @Override public TileEntity func_149915_a(World world,int meta){return basket ? new BasketTile() : new StorageTile();}
    @Override protected BlockStateContainer func_180661_e(){return new BlockStateContainer(this,FACING,OPEN);}
    /**
     * Stores only the FACING index; OPEN is never saved and is rebuilt by func_176221_a.
     */
    @Override public int func_176201_c(IBlockState s){return s.func_177229_b(FACING).func_176745_a();}
    /**
     * Uses the low three bits of the metadata. For non-basket blocks, a vertical facing is
     * replaced by NORTH, so only baskets can keep UP or DOWN.
     */
    @Override public IBlockState func_176203_a(int m){EnumFacing f=EnumFacing.func_82600_a(m&7);return func_176223_P().func_177226_a(FACING,basket||f.func_176740_k()!=EnumFacing.Axis.Y?f:EnumFacing.NORTH);}
    /**
     * OPEN is true only while the tile at that position is a StorageTile with users above zero.
     */
    @Override public IBlockState func_176221_a(IBlockState state,IBlockAccess world,BlockPos pos){TileEntity t=world.func_175625_s(pos);return state.func_177226_a(OPEN,t instanceof StorageTile&&((StorageTile)t).users>0);}
    /**
     * Baskets take the opposite of EnumFacing.func_190914_a(p, placer), while other blocks take
     * the opposite of placer.func_174811_aO().
     */
    @Override public IBlockState func_180642_a(World w,BlockPos p,EnumFacing f,float x,float y,float z,int m,EntityLivingBase placer){return func_176223_P().func_177226_a(FACING,basket?EnumFacing.func_190914_a(p,placer).func_176734_d():placer.func_174811_aO().func_176734_d());}
    @Override public EnumBlockRenderType func_149645_b(IBlockState s){return EnumBlockRenderType.MODEL;}
    /**
     * Both checks return false for baskets, matching their partial collision shape.
     */
    @Override public boolean func_149662_c(IBlockState s){return !basket;} @Override public boolean func_149686_d(IBlockState s){return !basket;}
    /**
     * A stack with a custom name passes func_82833_r to the tile's name method, and only when the
     * tile is a StorageTile.
     */
    @Override public void func_180633_a(World w,BlockPos p,IBlockState s,EntityLivingBase placer,ItemStack stack){if(stack.func_82837_s()&&w.func_175625_s(p) instanceof StorageTile)((StorageTile)w.func_175625_s(p)).name(stack.func_82833_r());}
    /**
     * Returns true on both sides, but only the server opens the GUI.
     */
    @Override public boolean func_180639_a(World w,BlockPos p,IBlockState s,EntityPlayer player,EnumHand hand,EnumFacing f,float x,float y,float z){if(!w.field_72995_K)player.openGui(Foundation.instance,1,w,p.func_177958_n(),p.func_177956_o(),p.func_177952_p());return true;}
    /**
     * On the server, each slot is emptied of its whole count through func_70298_a and any result
     * is dropped, all before the parent removal logic runs.
     */
    @Override public void func_180663_b(World w,BlockPos p,IBlockState s){TileEntity t=w.func_175625_s(p);if(!w.field_72995_K&&t instanceof StorageTile){StorageTile storage=(StorageTile)t;for(int i=0;i<storage.func_70302_i_();i++){ItemStack removed=storage.func_70298_a(i,Stacks.size(storage.func_70301_a(i)));if(!Stacks.empty(removed))func_180635_a(w,p,removed);}}super.func_180663_b(w,p,s);}
    @Override public boolean func_149740_M(IBlockState s){return true;}
    /**
     * Returns 0 when there is no StorageTile at the position; otherwise the value comes from
     * Container.func_94526_b.
     */
    public int getComparatorInputOverride(World w,BlockPos p){TileEntity t=w.func_175625_s(p);return t instanceof StorageTile?Container.func_94526_b((StorageTile)t):0;}
    @Override public int func_180641_l(IBlockState s,World w,BlockPos p){return getComparatorInputOverride(w,p);}
}
