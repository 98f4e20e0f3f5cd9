/*
 * The lower, water-filled half of the rice crop. Its state includes a liquid level fixed at 0, and
 * removing it puts water back unless its RiceTile is draining. Growth age lives in that tile and
 * is read into AGE when the actual state is built. Tame rice grows on random ticks and with bone
 * meal, and once the lower age would pass 3 the growth moves into a riceUpper block above it. Wild
 * rice never grows on ticks; bone meal and shears give wild_rice items, and it breaks when its
 * wildRiceUpper is missing. canPlant and place are used to put a plant into water.
 */
package vectorwing.farmersdelight.legacy;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

/** Lower, water-filled block of the rice crop and of wild rice; the crop's age is kept in a RiceTile. */
public final class RicePlant extends BlockContainer implements IGrowable, IShearable {
    public final boolean wild;
    /**
     * The range is 0 to 3, and the value shown always comes from the tile, not from metadata.
     */
    public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 3);
    /**
     * True when a riceUpper block sits directly above.
     */
    public static final PropertyBool SUPPORTING = PropertyBool.func_177716_a("supporting");

    public RicePlant(boolean wild) {
        super(Material.field_151586_h);
        this.wild = wild;
        // Enables random ticks, which drive tame growth in func_180650_b.
        func_149675_a(true);
        func_149711_c(0F);
        func_149663_c("farmersdelight." + (wild ? "wild_rice" : "rice_crop"));
        // BlockLiquid's level property is part of this block's state, fixed at 0.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(AGE, 0).func_177226_a(SUPPORTING, false)
            .func_177226_a(BlockLiquid.field_176367_b, 0));
    }

    @Override public TileEntity func_149915_a(World world, int meta) { return new RiceTile(); }

    /**
     * Valid ground is three vanilla blocks plus the mod's rich soil and rich farmland.
     */
    private static boolean ground(Block block) {
        return block == Blocks.field_150346_d || block == Blocks.field_150349_c || block == Blocks.field_150458_ak ||
            block == Content.richSoil || block == Content.richFarmland;
    }

    public boolean canPlant(World world, BlockPos pos) {
        // The y range 1 to 253 leaves room for an upper half. The target must be a still level-0
        // BlockLiquid of water material, sit on valid ground and have air above it.
        return pos.func_177956_o() > 0 && pos.func_177956_o() < 254 &&
            world.func_180495_p(pos).func_185904_a() == Material.field_151586_h &&
            world.func_180495_p(pos).func_177230_c() instanceof BlockLiquid &&
            world.func_180495_p(pos).func_177229_b(BlockLiquid.field_176367_b) == 0 &&
            ground(world.func_180495_p(pos.func_177977_b()).func_177230_c()) &&
            world.func_175623_d(pos.func_177984_a());
    }

    public void place(World world, BlockPos pos) {
        world.func_180501_a(pos, func_176223_P(), 3);
        // Wild rice needs its upper half straight away, because the neighbour check below removes
        // a wild lower block that has no wildRiceUpper above it.
        if (wild)
            world.func_180501_a(pos.func_177984_a(), Content.wildRiceUpper.func_176223_P(), 3);
    }

    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }
    @Override public BlockRenderLayer getBlockLayer() { return BlockRenderLayer.TRANSLUCENT; }
    @Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Uses the empty collision box, so entities pass through the plant.
        return field_185506_k;
    }

    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // The selection box is inset 1/16 on each side and covers the full height.
        return new AxisAlignedBB(.0625, 0, .0625, .9375, 1, .9375);
    }

    @Override public boolean func_176209_a(IBlockState state, boolean liquid) { return true; }
    @Override public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return false; }

    /**
     * Returns null when no RiceTile is present. Callers then treat the age as 0 or skip the
     * change.
     */
    private RiceTile tile(IBlockAccess world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        return tile instanceof RiceTile ? (RiceTile) tile : null;
    }

    @Override protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{AGE, SUPPORTING, BlockLiquid.field_176367_b});
    }

    /**
     * Metadata stores nothing; AGE and SUPPORTING are filled in by func_176221_a.
     */
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P(); }
    @Override public int func_176201_c(IBlockState state) { return 0; }
    @Override public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        RiceTile tile = tile(world, pos);
        // A missing tile reads as age 0.
        return state.func_177226_a(AGE, tile == null ? 0 : tile.age)
            .func_177226_a(SUPPORTING, world.func_180495_p(pos.func_177984_a()).func_177230_c() == Content.riceUpper);
    }

    @Override public void func_189540_a(IBlockState state, World world, BlockPos pos, Block changed, BlockPos from) {
        // On the server, the plant drops its items and is set to air when the block below is no
        // longer valid ground, or, for wild rice, when wildRiceUpper is gone. Setting it to air
        // runs func_180663_b, which puts water back.
        if (!world.field_72995_K && (!ground(world.func_180495_p(pos.func_177977_b()).func_177230_c()) ||
            wild && world.func_180495_p(pos.func_177984_a()).func_177230_c() != Content.wildRiceUpper)) {
            func_176226_b(world, pos, state, 0);
            world.func_175698_g(pos);
        }
    }

    @Override public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player,
                                             boolean harvest) {
        boolean removed = super.removedByPlayer(state, world, pos, player, harvest);
        Block replacement = world.func_180495_p(pos).func_177230_c();
        // Also reports success on the server when the position now holds water, which is what
        // func_180663_b leaves after the plant is removed.
        return removed || !world.field_72995_K &&
            (replacement == Blocks.field_150355_j || replacement == Blocks.field_150358_i);
    }

    @Override public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        RiceTile tile = tile(world, pos);
        // draining has to be read before the super call, because BlockContainer removes the tile
        // entity there.
        boolean restore = tile == null || !tile.draining;
        super.func_180663_b(world, pos, state);
        // Water is restored only if the position is still air, so a block that has already
        // replaced the plant is not overwritten.
        if (!world.field_72995_K && restore && world.func_175623_d(pos))
            world.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 3);
    }

    @Override public Item func_180660_a(IBlockState state, Random random, int fortune) {
        // Always drops the rice item, whatever the fortune level.
        return Content.ITEMS.get("rice");
    }

    @Override public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
        if (world.field_72995_K || wild)
            return;
        // Growth needs the area around pos to be loaded and light of at least 6 above. While no
        // riceUpper is present, each such tick has a 1 in 3 chance to add one age. Once the upper
        // half exists, ticks here stop adding age.
        if (world.func_175697_a(pos, 1) && world.func_175671_l(pos.func_177984_a()) >= 6) {
            if (world.func_180495_p(pos.func_177984_a()).func_177230_c() != Content.riceUpper && random.nextInt(3) == 0)
                advance(world, pos, 1);
        }
    }

    /**
     * Adds amount to the tile's age, and results up to 3 stay in the lower block. Past 3, an
     * existing upper half is boosted. Otherwise the lower age is held at 3 and, if the space above
     * is air, an upper half is placed with age min(3, next - 4). For example, age 2 plus a
     * bone-meal roll of 4 gives next 6, so the upper half starts at age 2.
     */
    private void advance(World world, BlockPos pos, int amount) {
        RiceTile tile = tile(world, pos);
        if (tile == null)
            return;
        int next = tile.age + amount;
        if (next <= 3) {
            tile.age(next);
            return;
        }
        // Past the last lower age the growth goes on in the upper block
        Block upper = wild ? Content.wildRiceUpper : Content.riceUpper;
        if (world.func_180495_p(pos.func_177984_a()).func_177230_c() == upper) {
            if (upper instanceof RiceUpper)
                ((RiceUpper) upper).boost(world, pos.func_177984_a());
        } else {
            tile.age(3);
            if (world.func_175623_d(pos.func_177984_a()))
                world.func_180501_a(pos.func_177984_a(),
                    ((RiceUpper) upper).func_185528_e(Math.min(3, next - 4)), 3);
        }
    }

    @Override public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean client) {
        // Wild rice always accepts bone meal. Tame rice accepts it until the riceUpper above
        // reaches age 3.
        return wild || world.func_180495_p(pos.func_177984_a()).func_177230_c() != Content.riceUpper ||
            ((RiceUpper) Content.riceUpper).func_185527_x(world.func_180495_p(pos.func_177984_a())) < 3;
    }

    @Override public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    @Override public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        // Bone meal on wild rice drops one wild_rice item instead of growing. On tame rice it adds
        // 1 to 4 ages.
        if (wild)
            func_180635_a(world, pos, new ItemStack(Content.ITEMS.get("wild_rice")));
        else
            advance(world, pos, 1 + random.nextInt(4));
    }

    /**
     * Only wild rice can be sheared, and shearing yields a single wild_rice stack.
     */
    @Override public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) { return wild; }
    @Override public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        return Collections.singletonList(new ItemStack(Content.ITEMS.get("wild_rice")));
    }
}
