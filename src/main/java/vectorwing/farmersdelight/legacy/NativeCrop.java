/*
 * Crop block for tomatoes, cabbages and onions, chosen by the kind string. Seed and produce items
 * are looked up in Content.ITEMS by id. It is placeable only on field_150458_ak or rich farmland.
 * drops() decides what breaking yields: unripe crops give one seed, ripe tomatoes give extra
 * tomatoes and a chance of a rotten one, and other ripe crops give one produce plus bonus() seeds.
 * Ripe tomatoes can also be picked by right-click, and the hitbox height follows per-kind tables.
 */
package vectorwing.farmersdelight.legacy;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Native crop blocks: tomatoes, onions, and cabbages. Ripe tomatoes can be
 * picked by hand, which sets the plant back to age 5.
 */
public class NativeCrop extends BlockCrops
{
    /**
     * Heights in sixteenths of a block, indexed by age 0-7. A ripe tomato is a full block and a
     * ripe cabbage is 10/16.
     */
    private static final int[] TOMATO_HEIGHT = { 6, 6, 10, 10, 13, 13, 16, 16 };
    private static final int[] CABBAGE_HEIGHT = { 2, 3, 5, 7, 8, 9, 9, 10 };

    protected final String kind;

    public NativeCrop(String kind)
    {
        this.kind = kind;
        func_149663_c("farmersdelight." + kind);
    }

    protected Item seed()
    {
        // Any kind other than cabbages or tomatoes maps to "onion", which then serves as both seed
        // and produce.
        return Content.ITEMS.get(kind.equals("cabbages") ? "cabbage_seeds" :
               kind.equals("tomatoes") ? "tomato_seeds" : "onion");
    }

    protected Item produce()
    {
        return Content.ITEMS.get(kind.equals("cabbages") ? "cabbage" :
               kind.equals("tomatoes") ? "tomato" : "onion");
    }

    /**
     * These two overrides route the base crop class through seed() and produce().
     */
    protected Item func_149866_i() { return seed(); }
    protected Item func_149865_P() { return produce(); }

    @Override
    protected boolean func_185514_i(IBlockState state)
    {
        return state.func_177230_c() == Blocks.field_150458_ak ||
               state.func_177230_c() == Content.richFarmland;
    }

    /**
     * Starts at 1 and makes 3 + fortune trials at about 0.571 each. With fortune 0 that gives 1-4
     * seeds, about 2.71 on average. Negative fortune counts as 0.
     */
    protected static int bonus(Random random, int fortune)
    {
        int count = 1;
        for (int i = 0; i < 3 + Math.max(0, fortune); i++)
            if (random.nextFloat() < 0.5714286F)
                count++;
        return count;
    }

    protected void drops(List<ItemStack> drops, int age, int fortune, Random random)
    {
        // Any age below 7 gives exactly one seed.
        if (age < 7)
        {
            drops.add(new ItemStack(seed()));
            return;
        }
        if (kind.equals("tomatoes"))
        {
            // 1 + nextInt(2) gives 1-2, and nextInt(fortune + 1) adds 0 to fortune. With fortune 2
            // that is 1-4 tomatoes.
            drops.add(new ItemStack(produce(), 1 + random.nextInt(2) + random.nextInt(Math.max(0, fortune) + 1)));
            drops.add(new ItemStack(seed()));
            if (random.nextFloat() < 0.05F)
                drops.add(new ItemStack(Content.ITEMS.get("rotten_tomato")));
        }
        else
        {
            drops.add(new ItemStack(produce()));
            drops.add(new ItemStack(seed(), bonus(random, fortune)));
        }
    }

    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
        // Uses the world's random when one is available, and the static RANDOM otherwise.
        drops(drops, func_185527_x(state), fortune, world instanceof World ? ((World) world).field_73012_v : RANDOM);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player,
                                 EnumHand hand, EnumFacing side, float x, float y, float z)
    {
        // Only ripe tomatoes respond. Other kinds and ages return false so the click passes on.
        if (!kind.equals("tomatoes") || func_185527_x(state) < 7)
            return false;
        if (!world.field_72995_K)
        {
            // Replaces the block with func_185528_e(5), so the plant must regrow two stages before
            // it can be picked again.
            world.func_180501_a(pos, func_185528_e(5), 2);
            // Picking gives 1-2 tomatoes, with no fortune bonus and no seed, plus the same 5%
            // rotten tomato roll as breaking.
            func_180635_a(world, pos, new ItemStack(produce(), 1 + world.field_73012_v.nextInt(2)));
            if (world.field_73012_v.nextFloat() < 0.05F)
                func_180635_a(world, pos, new ItemStack(Content.ITEMS.get("rotten_tomato")));
            world.func_184133_a(null, pos, SoundEvents.field_187571_bR, SoundCategory.BLOCKS, 0.8F, 1.0F);
        }
        return true;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
    {
        int age = func_185527_x(state);
        // Onions use age + 2, so a ripe onion is 9/16. The table lookups assume the age stays
        // within 0-7.
        int height = kind.equals("tomatoes") ? TOMATO_HEIGHT[age] :
                     kind.equals("cabbages") ? CABBAGE_HEIGHT[age] : age + 2;
        return new AxisAlignedBB(0, 0, 0, 1, height / 16D, 1);
    }
}
