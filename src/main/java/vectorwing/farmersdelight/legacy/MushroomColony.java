/*
 * Mushroom colony bush whose AGE, from 0 to 3, is the block's metadata. It stays on rich soil,
 * compost, field_150391_bh and podzol dirt, or on any solid-topped block when func_175671_l is
 * below 13. Random ticks grow it one stage at a time, and only on rich soil. Right-clicking with a
 * shears tool removes one stage and spawns one mushroom. Breaking drops 2 plus AGE mushrooms,
 * while the shearing interface gives the colony block itself only at age 3.
 */
package vectorwing.farmersdelight.legacy;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.IGrowable;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IShearable;

/**
 * A red or brown mushroom colony that grows on rich soil and can be cut back
 * with shears for single mushrooms.
 */
public final class MushroomColony extends BlockBush implements IGrowable, IShearable
{
    /**
     * Four values fit in the low two bits, so metadata maps to AGE one to one.
     */
    public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 3);

    /**
     * Picks the mushroom item that drops and the translation key.
     */
    private final boolean red;

    @Override
    public boolean func_176196_c(World world, BlockPos pos)
    {
        // The target position must pass func_175623_d and the same soil check used for staying
        // put.
        return world.func_175623_d(pos) && func_180671_f(world, pos, func_176223_P());
    }

    public MushroomColony(boolean red)
    {
        this.red = red;
        func_149675_a(true);
        func_149647_a(Content.TAB);
        func_149663_c("farmersdelight." + (red ? "red" : "brown") + "_mushroom_colony");
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(AGE, 0));
    }

    private Item mushroom()
    {
        return Item.func_150898_a(red ? Blocks.field_150337_Q : Blocks.field_150338_P);
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, AGE);
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        // Masking keeps any meta in range, e.g. 6 becomes age 2.
        return func_176223_P().func_177226_a(AGE, meta & 3);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(AGE);
    }

    @Override
    public boolean func_180671_f(World world, BlockPos pos, IBlockState state)
    {
        IBlockState below = world.func_180495_p(pos.func_177977_b());
        Block floor = below.func_177230_c();
        // && binds tighter than ||, so dirt counts only in its podzol variant, and the solid-top
        // case applies only when func_175671_l at pos is below 13.
        return floor == Content.richSoil || floor == Content.compost ||
               floor == Blocks.field_150391_bh || floor == Blocks.field_150346_d &&
               below.func_177229_b(BlockDirt.field_176386_a) == BlockDirt.DirtType.PODZOL ||
               world.func_175671_l(pos) < 13 &&
               below.isSideSolid(world, pos.func_177977_b(), EnumFacing.UP);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random)
    {
        // The state is read again after super runs, so growth stops if the block is no longer
        // here.
        super.func_180650_b(world, pos, state, random);
        // Growth needs all of these: server side, rich soil below (the other soils only keep it
        // alive), func_175671_l above at most 12, age below 3, and the Forge hook, whose default
        // chance is 1 in 5.
        if (world.field_72995_K || world.func_180495_p(pos).func_177230_c() != this ||
            world.func_180495_p(pos.func_177977_b()).func_177230_c() != Content.richSoil ||
            world.func_175671_l(pos.func_177984_a()) > 12 || state.func_177229_b(AGE) >= 3 ||
            !ForgeHooks.onCropsGrowPre(world, pos, state, random.nextInt(5) == 0))
            return;
        // Flag 2 is used, and the post hook gets both the old and the new state.
        world.func_180501_a(pos, state.func_177226_a(AGE, state.func_177229_b(AGE) + 1), 2);
        ForgeHooks.onCropsGrowPost(world, pos, state, world.func_180495_p(pos));
    }

    @Override
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state)
    {
        // Clamped at 3, so age 3 stays 3.
        world.func_180501_a(pos, state.func_177226_a(AGE, Math.min(3, state.func_177229_b(AGE) + 1)), 2);
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean client)
    {
        return false;
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state)
    {
        return false;
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        // Age 0 drops 2 mushrooms and age 3 drops 5. Fortune has no effect.
        drops.add(new ItemStack(mushroom(), 2 + state.func_177229_b(AGE)));
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player,
                                 EnumHand hand, EnumFacing side, float hx, float hy, float hz)
    {
        int age = state.func_177229_b(AGE);
        ItemStack held = player.func_184586_b(hand);
        // Age 0 cannot be cut. CuttingRecipes.tool decides whether the held item counts as shears.
        if (age > 0 && CuttingRecipes.tool(held, "shears"))
        {
            if (!world.field_72995_K)
            {
                // For example, age 3 becomes 2 and one mushroom pops out. The tool loses 1
                // durability unless the player is in creative mode.
                world.func_180501_a(pos, state.func_177226_a(AGE, age - 1), 2);
                func_180635_a(world, pos, new ItemStack(mushroom()));
                if (!player.field_71075_bZ.field_75098_d)
                    held.func_77972_a(1, player);
            }
            // Returns true on both sides so the client also treats the click as handled, but only
            // the server changes the world.
            return true;
        }
        return false;
    }

    @Override
    public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos)
    {
        // Reads AGE from the world's state, so only a full colony can be sheared.
        return world.func_180495_p(pos).func_177229_b(AGE) == 3;
    }

    @Override
    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
    {
        // Always one colony block, whatever the fortune.
        return Collections.singletonList(new ItemStack(this));
    }
}
