/*
 * Runs only when func_76569_d is true and the dimension is 0. The biome is sampled once per chunk.
 * Each crop in Settings.wildRarity with value N then has a one in N chance of a patch. A patch
 * makes 64 tries around a random centre, and each try must stay within the 16 by 16 area offset by
 * 8 from the chunk corner. Rice is placed one block below the height value through RicePlant, and
 * other plants go exactly at that height.
 */
package vectorwing.farmersdelight.legacy;

import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Scatters wild crops in overworld chunks, chosen by biome type and temperature
 * and placed at the surface height of each column.
 */
public final class WildGeneration implements IWorldGenerator {
    public void generate(final Random random, final int chunkX, final int chunkZ, final World world, final IChunkGenerator generator, final IChunkProvider provider) {
        if (!world.field_73011_w.func_76569_d() || world.field_73011_w.getDimension() != 0) return;
        // The area is offset by 8. For example, chunkX 2 covers x 40 to 55.
        int baseX = chunkX * 16 + 8;
        int baseZ = chunkZ * 16 + 8;
        BlockPos probe = new BlockPos(baseX + 8, 64, baseZ + 8);
        Biome biome = world.func_180494_b(probe);
        float temperature = biome.func_185353_n();
        Set<BiomeDictionary.Type> types = new HashSet<BiomeDictionary.Type>();
        types.addAll(BiomeDictionary.getTypes(biome));
        boolean beach = types.contains(BiomeDictionary.Type.BEACH);
        boolean rice = types.contains(BiomeDictionary.Type.SWAMP) || types.contains(BiomeDictionary.Type.JUNGLE);
        for (Map.Entry<String, Integer> entry : Settings.wildRarity.entrySet()) {
            String crop = entry.getKey();
            // Rice needs swamp or jungle, and cabbages and beetroots need a beach. Tomatoes need a
            // temperature of at least 1.0, and potatoes need more than 0 up to 0.3. Any other crop
            // needs a temperature between 0.3 and 1.0, with both ends excluded.
            boolean allowed = crop.equals("rice") ? rice : (crop.equals("cabbages") || crop.equals("beetroots") ? beach : (crop.equals("tomatoes") ? temperature >= 1.0f : (crop.equals("potatoes") ? temperature > 0.0f && temperature <= 0.3f : temperature > 0.3f && temperature < 1.0f)));
            // A value of 0 turns a crop off and also avoids nextInt(0), which would throw. A value
            // of 1 makes a patch every time.
            if (!allowed || entry.getValue() == 0 || random.nextInt(entry.getValue()) != 0) continue;
            Block plant = crop.equals("rice") ? Content.wildRice : Content.WILD.get(crop);
            if (plant == null) continue;
            int cx = baseX + random.nextInt(16);
            int cz = baseZ + random.nextInt(16);
            // Rice and cabbages use a spread of 2, and all other crops use 4.
            int spread = !crop.equals("rice") && !crop.equals("cabbages") ? 4 : 2;
            for (int attempt = 0; attempt < 64; ++attempt) {
                // The difference of two draws from 0 to spread gives an offset from -spread to
                // spread. Offsets near zero are the most likely.
                int x = cx + random.nextInt(spread + 1) - random.nextInt(spread + 1);
                int z = cz + random.nextInt(spread + 1) - random.nextInt(spread + 1);
                // Tries that land outside the area are thrown away, not clamped.
                if (x < baseX || x >= baseX + 16 || z < baseZ || z >= baseZ + 16) continue;
                int y = world.func_189649_b(x, z);
                BlockPos pos = new BlockPos(x, y, z);
                if (plant instanceof RicePlant) {
                    pos = pos.func_177977_b();
                    if (!((RicePlant)plant).canPlant(world, pos)) continue;
                    ((RicePlant)plant).place(world, pos);
                    continue;
                }
                // Other plants need the spot to pass both func_175623_d and func_176196_c. They
                // are set with flag 2.
                if (!world.func_175623_d(pos) || !plant.func_176196_c(world, pos)) continue;
                world.func_180501_a(pos, plant.func_176223_P(), 2);
            }
        }
    }
}
