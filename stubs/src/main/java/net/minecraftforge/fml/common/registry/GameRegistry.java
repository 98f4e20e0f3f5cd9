/* Stand-in for Forge's GameRegistry: the registries by the type they hold, tile entity ids, world generators and smelting. */
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public final class GameRegistry {
	private static final Map<Class<?>, IForgeRegistry<?>> REGISTRIES = new HashMap<Class<?>, IForgeRegistry<?>>();
	private static final Map<ResourceLocation, Class<? extends TileEntity>> TILES = new HashMap<ResourceLocation, Class<? extends TileEntity>>();
	private static final List<IWorldGenerator> GENERATORS = new ArrayList<IWorldGenerator>();

	static {
		REGISTRIES.put(Block.class, new IForgeRegistry.Backed<Block>(Block.field_149771_c));
		REGISTRIES.put(Item.class, new IForgeRegistry.Backed<Item>(Item.field_150901_e) {
			@Override protected void added(Item item) { if (item instanceof ItemBlock) Item.field_179220_a.put(((ItemBlock) item).func_179223_d(), item); }
		});
		REGISTRIES.put(Potion.class, new IForgeRegistry.Backed<Potion>(Potion.field_188414_b));
		REGISTRIES.put(Enchantment.class, new IForgeRegistry.Backed<Enchantment>(Enchantment.field_185264_b));
		REGISTRIES.put(SoundEvent.class, new IForgeRegistry.Backed<SoundEvent>(SoundEvent.field_187505_a));
		REGISTRIES.put(IRecipe.class, new IForgeRegistry.Backed<IRecipe>(CraftingManager.field_193380_a));
	}

	private GameRegistry() {}

	/**
	 * Only the six types put above have a registry here. Forge has more, such as biomes.
	 */
	@SuppressWarnings("unchecked")
	public static <K extends IForgeRegistryEntry<K>> IForgeRegistry<K> findRegistry(Class<K> type) { return (IForgeRegistry<K>) REGISTRIES.get(type); }

	public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation id) {
		if (TILES.containsKey(id)) throw new IllegalArgumentException("Duplicate tile entity id " + id);
		TILES.put(id, type);
	}

	/**
	 * The weight is ignored and generators run in the order they were added. Forge sorts them by
	 * weight.
	 */
	public static void registerWorldGenerator(IWorldGenerator generator, int weight) { GENERATORS.add(generator); }

	/** Decorates a new chunk with every registered generator, each with a random seeded from the chunk. */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator generator, IChunkProvider provider) {
		// Forge seeds from the world seed. Here nextLong of world.field_73012_v sets the seed, so
		// it depends on that object's state.
		long seed = world.field_73012_v.nextLong() ^ (chunkX * 341873128712L + chunkZ * 132897987541L);
		for (IWorldGenerator each : GENERATORS) each.generate(new Random(seed), chunkX, chunkZ, world, generator, provider);
	}

	public static void addSmelting(ItemStack input, ItemStack output, float xp) { FurnaceRecipes.func_77602_a().func_151394_a(input, output, xp); }
}
