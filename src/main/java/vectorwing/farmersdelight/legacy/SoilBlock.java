/*
 * One class serves two block roles, picked by the constructor flag. As rich soil, on a random tick
 * it turns either of two mushroom blocks above into the matching colony in low light, or otherwise
 * tries boost on the block above. As compost, each random tick rolls a chance built from
 * neighbours, sky light and water to advance COMPOSTING, and after stage 7 it becomes
 * Content.richSoil. Metadata and the value from func_180641_l carry the stage only for compost.
 */
package vectorwing.farmersdelight.legacy;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IPlantable;

/** Rich soil, and organic compost that ages into rich soil. */
@SuppressWarnings({"deprecation", "null"})
public final class SoilBlock extends Block {
    private final boolean compost;
    // Compost stage, 0..7; the rich soil variant always maps to stage 0 through metadata.
    public static final PropertyInteger COMPOSTING = PropertyInteger.func_177719_a("composting", 0, 7);

    public SoilBlock(boolean compost) {
        super(Material.field_151578_c);
        this.compost = compost;
        func_149675_a(true);
        func_149711_c(0.5F);
        func_149663_c("farmersdelight." + (compost ? "organic_compost" : "rich_soil"));
        func_149647_a(Content.TAB);
        func_149672_a(SoundType.field_185849_b);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(COMPOSTING, 0));
    }

    // True for richSoil, richFarmland and compost.
    public static boolean rich(Block b) { return b == Content.richSoil || b == Content.richFarmland || b == Content.compost; }

    public static void boost(World level, BlockPos pos, Random random) {
        // Rolls once per call: with richSoilBoost 0.2, a roll of 0.15 goes on and 0.35 returns. A
        // setting of 0 or less never goes on.
        if (Settings.richSoilBoost <= 0.0 || random.nextDouble() > Settings.richSoilBoost) return;
        Block plant = level.func_180495_p(pos).func_177230_c();
        // These plant types are skipped even when they are growable.
        if (plant instanceof WildPlant || plant instanceof MushroomColony || plant instanceof BlockTallGrass || plant instanceof BlockDoublePlant) return;
        if (plant instanceof IGrowable) {
            IGrowable growable = (IGrowable) plant;
            IBlockState plantState = level.func_180495_p(pos);
            // Growth needs both the plant's own check and the Forge pre-event. The post-event
            // reads the state again after growing, so it receives both the old and the new state.
            if (growable.func_176473_a(level, pos, plantState, false) && ForgeHooks.onCropsGrowPre(level, pos, plantState, true)) {
                growable.func_176474_b(level, random, pos, plantState);
                level.func_175718_b(2005, pos, 0);
                ForgeHooks.onCropsGrowPost(level, pos, plantState, level.func_180495_p(pos));
            }
        }
    }

    private static boolean activator(Block b) {
        // Neighbours that speed up composting: the rich blocks, including compost itself, colonies
        // and three fixed vanilla blocks.
        return rich(b) || b instanceof MushroomColony || b == Blocks.field_150338_P || b == Blocks.field_150337_Q || b == Blocks.field_150391_bh;
    }

    @Override
    public void func_180650_b(World level, BlockPos pos, IBlockState state, Random random) {
        // Returns on client worlds, and when func_175697_a(pos, 1) is false, before any neighbour
        // is read.
        if (level.field_72995_K || !level.func_175697_a(pos, 1)) return;
        if (!compost) {
            Block above = level.func_180495_p(pos.func_177984_a()).func_177230_c();
            // A colony forms only at a light value of 12 or less; in brighter spots, or with any
            // other block above, boost is tried instead.
            if ((above == Blocks.field_150338_P || above == Blocks.field_150337_Q) && level.func_175671_l(pos.func_177984_a()) <= 12) {
                level.func_180501_a(pos.func_177984_a(), (above == Blocks.field_150338_P ? Content.brownColony : Content.redColony).func_176223_P(), 3);
            } else {
                boost(level, pos.func_177984_a(), random);
            }
            return;
        }
        float probability = 0.0F;
        boolean water = false;
        int skyLight = 0;
        // The 27 positions include the block itself, and compost counts as rich, so the chance
        // always gets at least 0.02. For example, compost alone under open sky with no water gives
        // 0.02 + 0.1 = 0.12; with water and three more activators it gives 0.08 + 0.1 + 0.1 =
        // 0.28.
        for (int x=-1; x<=1; x++) for (int y=-1; y<=1; y++) for (int z=-1; z<=1; z++) {
            BlockPos at = pos.func_177982_a(x,y,z); IBlockState s=level.func_180495_p(at); Block b=s.func_177230_c();
            if (activator(b) || (b==Blocks.field_150346_d && s.func_177229_b(BlockDirt.field_176386_a)==BlockDirt.DirtType.PODZOL)) probability += .02F;
            if (s.func_185904_a()==Material.field_151586_h) water=true;
            // Sky light is sampled one block above each position, and the highest value is kept.
            skyLight=Math.max(skyLight, level.func_175642_b(EnumSkyBlock.SKY, at.func_177984_a()));
        }
        if (skyLight>12) probability+=.1F; else probability+=.05F;
        if (water) probability+=.1F;
        if (random.nextFloat()<=probability) {
            int aging=state.func_177229_b(COMPOSTING);
            // Stage 7 turns into rich soil on the next success, so a fresh block needs 8
            // successful rolls. Earlier stages only step up by one.
            if (aging>=7) level.func_180501_a(pos, Content.richSoil.func_176223_P(),3);
            else level.func_180501_a(pos, state.func_177226_a(COMPOSTING,aging+1),2);
        }
    }


    @Override public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plant) {
        EnumPlantType type = plant.getPlantType(world, pos.func_177972_a(direction));
        // Any plant type except Crop and Nether is accepted; the type is asked at the neighbour in
        // the given direction.
        return type != EnumPlantType.Crop && type != EnumPlantType.Nether;
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, COMPOSTING); }
    // Metadata is masked to the stage range for compost, so 12 & 7 = 4; rich soil ignores
    // metadata.
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(COMPOSTING, compost ? meta & 7 : 0); }
    @Override public int func_176201_c(IBlockState state) { return compost ? state.func_177229_b(COMPOSTING) : 0; }
    @Override public boolean func_149740_M(IBlockState state) { return compost; }
    // Returns 8 minus the stage: 8 at stage 0 and 1 at stage 7; rich soil returns 0.
    @Override public int func_180641_l(IBlockState state, World world, BlockPos pos) { return compost ? 8-state.func_177229_b(COMPOSTING) : 0; }
}
