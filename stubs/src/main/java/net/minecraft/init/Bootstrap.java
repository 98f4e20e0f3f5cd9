/*
 * Stand-in for the game's Bootstrap: registers, once, the vanilla blocks, items, effects,
 * enchantments and sounds that the mod and its data files name, under their 1.12.2 ids and of the
 * right kind. Blocks, Items, MobEffects, Enchantments and SoundEvents read their constants from the
 * registries it fills.
 */
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCake;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockMushroom;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemSoup;
import net.minecraft.potion.Potion;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBanner;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class Bootstrap {
	private static final String[] SOUNDS = {"block.crop.pick", "block.fire.ambient", "block.fire.extinguish", "item.flintandsteel.use", "block.chest.close", "block.chest.open", "entity.horse.eat", "entity.player.attack.crit", "entity.player.burp", "block.metal.place", "entity.slime.squish", "entity.sheep.shear"};
	private static boolean done;

	private Bootstrap() {}

	/**
	 * Fills the registries with only the ids listed here and none of the game's other setup, such
	 * as dispenser behaviours, and returns at once on later calls.
	 */
	public static synchronized void func_151354_b() {
		if (done) return;
		done = true;
		Block air = block("air", new Block(Material.field_151579_a) {
			@Override public boolean func_149662_c(IBlockState state) { return false; }
			@Override public boolean func_149686_d(IBlockState state) { return false; }
			@Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185506_k; }
		}, false);
		Item.field_179220_a.put(air, item("air", new Item()));
		// These are plain Blocks with only a material, so they lack the game's hardness, drops,
		// state properties and block behaviour.
		for (String id : new String[]{"stone", "cobblestone", "glowstone", "sandstone", "stone_slab", "hay_block", "magma", "hopper"}) block(id, new Block(Material.field_151576_e), true);
		for (String id : new String[]{"grass", "mycelium", "clay"}) block(id, new Block(Material.field_151577_b), true);
		for (String id : new String[]{"planks", "log", "log2", "fence", "fence_gate", "crafting_table"}) block(id, new Block(Material.field_151575_d), true);
		for (String id : new String[]{"pumpkin", "melon_block"}) block(id, new Block(Material.field_151572_C), true);
		block("wool", new Block(Material.field_151580_n), true);
		block("redstone_block", new Block(Material.field_151573_f) {
			@Override public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return 15; }
		}, true);
		block("sand", new Block(Material.field_151595_p), true);
		block("dirt", new BlockDirt(), true);
		block("farmland", new BlockFarmland() {}, false);
		block("flowing_water", new BlockLiquid(Material.field_151586_h), false);
		block("water", new BlockLiquid(Material.field_151586_h), false);
		block("flowing_lava", new BlockLiquid(Material.field_151587_i), false);
		block("lava", new BlockLiquid(Material.field_151587_i), false);
		block("fire", new Block(Material.field_151581_o) {
			@Override public boolean func_149662_c(IBlockState state) { return false; }
			@Override public boolean func_149686_d(IBlockState state) { return false; }
			@Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185506_k; }
		}, false);
		block("tallgrass", new BlockTallGrass(), true);
		block("double_plant", new BlockDoublePlant(), true);
		block("brown_mushroom", new BlockMushroom(), true);
		block("red_mushroom", new BlockMushroom(), true);
		block("wheat", new BlockCrops() {}, false);
		block("cake", new BlockCake(), false);
		block("dispenser", new BlockDispenser(), true);
		block("wall_banner", new BlockContainer(Material.field_151575_d) {
			@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{BlockHorizontal.field_185512_D}); }
			@Override public IBlockState func_176203_a(int meta) { EnumFacing facing = EnumFacing.func_82600_a(meta); return func_176223_P().func_177226_a(BlockHorizontal.field_185512_D, facing.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : facing); }
			@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(BlockHorizontal.field_185512_D).func_176745_a(); }
			@Override public TileEntity func_149915_a(World world, int meta) { return new TileEntityBanner(); }
		}, false);

		// These are plain Items stacking to 64, but in the game signs and eggs stack to 16, and
		// seeds, doors, signs, eggs and bottles plant, place, throw or fill on use.
		for (String id : new String[]{"string", "feather", "iron_ingot", "gold_ingot", "diamond", "stick", "bone", "egg", "leather", "flint", "emerald",
			"rabbit_hide", "shulker_shell", "sign", "wheat_seeds", "wheat", "beetroot_seeds", "sugar", "glass_bottle", "paper", "brick", "clay_ball", "wooden_door"})
			item(id, new Item());
		item("bucket", new Item().func_77625_d(16));
		for (String id : new String[]{"water_bucket", "milk_bucket"}) item(id, new Item().func_77625_d(1).func_77642_a(Item.field_150901_e.func_82594_a(new ResourceLocation("bucket"))));
		item("bowl", new Item());
		item("cake", new Item().func_77625_d(1));
		item("flint_and_steel", new Item().func_77625_d(1).func_77656_e(64));
		item("fire_charge", new Item());
		item("shears", new ItemShears());
		item("dye", new ItemDye());
		item("fish", new ItemFood(2, 0.1F, false).func_77627_a(true));
		item("cooked_fish", new ItemFood(5, 0.6F, false).func_77627_a(true));
		String[][] foods = {{"carrot", "3", "0.6"}, {"potato", "1", "0.3"}, {"baked_potato", "5", "0.6"}, {"beetroot", "1", "0.6"}, {"bread", "5", "0.6"},
			{"porkchop", "3", "0.3"}, {"cooked_porkchop", "8", "0.8"}, {"beef", "3", "0.3"}, {"cooked_beef", "8", "0.8"}, {"chicken", "2", "0.3"},
			{"cooked_chicken", "6", "0.6"}, {"mutton", "2", "0.3"}, {"cooked_mutton", "6", "0.8"}, {"rabbit", "3", "0.3"}, {"cooked_rabbit", "5", "0.6"},
			{"melon", "2", "0.3"}, {"apple", "4", "0.3"}, {"rotten_flesh", "4", "0.1"}};
		// These are built without wolf food or a hunger chance, but in the game meats and rotten
		// flesh feed wolves, raw chicken and rotten flesh may give hunger, and carrot, potato and
		// beetroot plant crops.
		for (String[] food : foods) item(food[0], new ItemFood(Integer.parseInt(food[1]), Float.parseFloat(food[2]), false));
		item("mushroom_stew", new ItemSoup(6));
		item("beetroot_soup", new ItemSoup(6));
		item("rabbit_stew", new ItemSoup(10));
		String[] materials = {"wooden", "stone", "iron", "golden", "diamond"};
		int[] uses = {59, 131, 250, 32, 1561};
		for (String tool : new String[]{"axe", "shovel", "hoe", "pickaxe"})
			for (int i = 0; i < materials.length; i++) {
				// These are plain Items, so they lack the game's dig speed, attack modifiers and
				// enchantability for their material.
				Item item = new Item().func_77625_d(1).func_77656_e(uses[i]);
				if (!tool.equals("hoe")) item.setHarvestLevel(tool, i == 3 ? 0 : Math.min(i, 3));
				item(materials[i] + "_" + tool, item);
			}

		String[] effects = {"speed", "slowness", "haste", "mining_fatigue", "strength", "instant_health", "instant_damage", "jump_boost", "nausea",
			"regeneration", "resistance", "fire_resistance", "water_breathing", "invisibility", "blindness", "night_vision", "hunger", "weakness",
			"poison", "wither", "health_boost", "absorption", "saturation", "glowing", "levitation", "luck", "unluck"};
		String harmful = " slowness mining_fatigue instant_damage nausea blindness hunger weakness poison wither levitation unluck ";
		for (String id : effects) {
			// Each effect gets colour 0 and the key effect.id, where the game gives each its own
			// colour and key, such as effect.moveSpeed for speed.
			Potion potion = new Potion(harmful.contains(" " + id + " "), 0) {};
			potion.func_76390_b("effect." + id).setRegistryName(id);
			Potion.field_188414_b.register(potion.getRegistryName(), potion);
		}

		String[][] enchantments = {{"sharpness", "WEAPON", "5"}, {"smite", "WEAPON", "5"}, {"bane_of_arthropods", "WEAPON", "5"}, {"knockback", "WEAPON", "2"},
			{"fire_aspect", "WEAPON", "2"}, {"looting", "WEAPON", "3"}, {"sweeping", "WEAPON", "3"}, {"efficiency", "DIGGER", "5"},
			{"fortune", "DIGGER", "3"}, {"unbreaking", "BREAKABLE", "3"}};
		for (final String[] data : enchantments) {
			// Every enchantment here is common and main-hand only, with its id as name; in the
			// game rarities and names vary (sharpness is damage.all), and unbreaking covers every
			// slot.
			Enchantment enchantment = new Enchantment(Enchantment.Rarity.COMMON, EnumEnchantmentType.valueOf(data[1]), new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND}) {
				@Override public int func_77325_b() { return Integer.parseInt(data[2]); }
			};
			enchantment.func_77322_b(data[0]).setRegistryName(data[0]);
			Enchantment.field_185264_b.register(enchantment.getRegistryName(), enchantment);
		}

		for (String id : SOUNDS) {
			SoundEvent sound = new SoundEvent(new ResourceLocation(id));
			sound.setRegistryName(id);
			SoundEvent.field_187505_a.register(sound.getRegistryName(), sound);
		}
	}

	/** A vanilla object registered here, by its id. */
	static <V> V vanilla(RegistryNamespaced<ResourceLocation, V> registry, String id) {
		func_151354_b();
		V value = registry.func_82594_a(new ResourceLocation(id));
		if (value == null) throw new IllegalStateException("Missing vanilla object " + id);
		return value;
	}

	private static Block block(String id, Block block, boolean item) {
		block.func_149663_c(id).setRegistryName(id);
		Block.field_149771_c.register(block.getRegistryName(), block);
		if (item) {
			ItemBlock itemBlock = new ItemBlock(block);
			itemBlock.func_77627_a(id.equals("planks") || id.equals("log") || id.equals("log2") || id.equals("wool") || id.equals("dirt")
				|| id.equals("sandstone") || id.equals("stone_slab") || id.equals("tallgrass") || id.equals("double_plant"));
			Item.field_179220_a.put(block, item(id, itemBlock));
		}
		return block;
	}

	private static Item item(String id, Item item) {
		// The id becomes the unlocalized name, where the game uses its own keys, such as
		// flintAndSteel.
		item.func_77655_b(id).setRegistryName(id);
		Item.field_150901_e.register(item.getRegistryName(), item);
		return item;
	}
}
