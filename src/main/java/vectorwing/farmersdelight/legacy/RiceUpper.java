/*
 * Models the top block of a two-block rice plant, in a wild variant and a normal variant chosen by
 * the wild flag. Every survival and shearing check looks at the block directly below, which must
 * be Content.wildRice or Content.riceCrop, matching that flag. Normal rice ages from 0 to 3, one
 * stage per successful tick and at most one per boost, and drops a rice panicle only once ripe. Wild
 * rice never ages; it yields wild rice items when boosted or sheared, and shearing replaces the
 * lower block with water.
 */
package vectorwing.farmersdelight.legacy;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IShearable;

// The upper part of the rice crop.
public final class RiceUpper extends BlockCrops implements IShearable {
    // Whether this is Wild Rice
    private final boolean wild;
    /**
     * Ages run from 0 to 3, and func_185526_g returns the same 3, so the top of this range is the
     * ripe stage that stops growth and enables drops.
     */
    public static final PropertyInteger RICE_AGE = PropertyInteger.func_177719_a("age", 0, 3);

    public RiceUpper(boolean wild) {
        this.wild = wild;
        // Both variants share this class and differ only in the translation key picked here.
        func_149663_c("farmersdelight." + (wild ? "wild_rice_upper" : "rice_upper_crop"));
    }

    public int func_185526_g() {
        return 3;
    }

    public PropertyInteger func_185524_e() {
        return RICE_AGE;
    }

    public int func_185527_x(IBlockState state) {
        return state.func_177229_b(RICE_AGE);
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{RICE_AGE});
    }

    protected Item func_149866_i() {
        return Content.ITEMS.get("rice");
    }

    protected Item func_149865_P() {
        // the crop item is the Rice Panicle
        return Content.ITEMS.get("rice_panicle");
    }

    // can stay on the lower part
    protected boolean func_185514_i(IBlockState state) {
        // The block below must be the lower part of the same kind, so a wild top on a normal lower
        // part, or the reverse, cannot stay.
        return (state.func_177230_c() == (this.wild ? Content.wildRice : Content.riceCrop));
    }

    // requires the lower part below, and also light unless wild
    public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state) {
        // Wild rice short-circuits the second condition, so only the lower part matters for it.
        return (worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == (this.wild ? Content.wildRice : Content.riceCrop)) &&
            (this.wild || (worldIn.func_175671_l(pos) >= 8 || worldIn.func_175678_i(pos)));
    }

    // grows one stage at a time, or breaks when it can no longer stay
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        // Survival is checked first, so a top that has lost its lower part or its light breaks
        // instead of growing.
        if (this.func_180671_f(worldIn, pos, state)) {
            // Only normal, unripe rice grows, and only when the level read one block above is at
            // least 9 and the Forge pre-grow hook allows it; the default chance given to that hook
            // is 1 in 26.
            if (!this.wild && this.func_185527_x(state) < this.func_185526_g() && worldIn.func_175671_l(pos.func_177984_a()) >= 9 && ForgeHooks.onCropsGrowPre(worldIn, pos, state, rand.nextInt(26) == 0)) {
                // Age rises by exactly one, and since it was below 3 the new value stays inside
                // RICE_AGE's range.
                worldIn.func_180501_a(pos, this.func_185528_e(this.func_185527_x(state) + 1), 2);
                // The post hook gets the old state and the freshly read new one, so it has to run
                // after the state is written.
                ForgeHooks.onCropsGrowPost(worldIn, pos, state, worldIn.func_180495_p(pos));
            }
        } else {
            // Items are dropped for the current state first, then the block is cleared.
            this.func_176226_b(worldIn, pos, state, 0);
            worldIn.func_175698_g(pos);
        }
    }

    // wild rice drops a wild rice instead of growing
    public void boost(World worldIn, BlockPos pos) {
        if (this.wild) {
            // Wild rice never changes state here, so each boost simply adds one more wild rice
            // item at this position.
            func_180635_a(worldIn, pos, new ItemStack(Content.ITEMS.get("wild_rice")));
        } else {
            int age = this.func_185527_x(worldIn.func_180495_p(pos));
            // roll is 2 to 5, so roll / 3 adds 0 for 2 and 1 for 3, 4 or 5; for example age 1 with
            // roll = 4 becomes 2.
            int roll = 2 + worldIn.field_73012_v.nextInt(4);
            int newAge = age + roll / 3;
            // Clamped to 3 so a boost on age 3 leaves it ripe rather than leaving the property
            // range.
            newAge = Math.min(this.func_185526_g(), newAge);
            worldIn.func_180501_a(pos, this.func_185528_e(newAge), 2);
        }
    }

    // wild rice is always boostable, normal rice only until ripe
    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
        // Wild rice always returns true, so it can be boosted again and again, each time yielding
        // another item.
        return this.wild || this.func_185527_x(state) < this.func_185526_g();
    }

    public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        // The given random is not used; boost draws from the world's own random instead.
        this.boost(worldIn, pos);
    }

    // only ripe normal rice drops something
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Wild rice takes the empty branch at every age, so breaking it yields nothing; its items
        // come only from boosting and shearing.
        if (this.wild || this.func_185527_x(state) < this.func_185526_g()) {
            // no drops unless it's ripe
        } else {
            // normal rice drops a rice panicle if ripe
            drops.add(new ItemStack(Content.ITEMS.get("rice_panicle")));
        }
    }

    // shearable for wild rice only
    public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) {
        // The matching wild lower part must be below, so a detached wild top cannot be sheared.
        return this.wild && (world.func_180495_p(pos.func_177977_b()).func_177230_c() == Content.wildRice);
    }

    // shearing wild rice drops a wild rice
    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        // the lower part is replaced with water
        if(world instanceof World) {
            ((World) world).func_180501_a(pos.func_177977_b(), Blocks.field_150355_j.func_176223_P(), 3);
        }
        // The result is always one wild rice, whatever the tool or fortune; the lower part is only
        // replaced when a full World is given, but the item is returned either way.
        return Collections.singletonList(new ItemStack(Content.ITEMS.get("wild_rice")));
    }
}
