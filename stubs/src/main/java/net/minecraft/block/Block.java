/*
 * Stand-in for the game's Block (with Forge's additions): holds only what the mod calls. Its default
 * behaviour is plain and written from the mod's callers: placement on a replaceable spot, drops
 * through getDrops and the harvest-drops event, tile entities for blocks that provide one, solid
 * full cubes unless a subclass says otherwise, and Forge's plant-sustaining rules.
 */
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<ResourceLocation, Block>();
	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
	public static final AxisAlignedBB field_185506_k = null;
	protected static Random RANDOM = new Random();
	protected final BlockStateContainer field_176227_L;
	protected final Material field_149764_J;
	protected SoundType field_149762_H = SoundType.field_185851_d;
	protected float field_149782_v, field_149781_w;
	protected boolean field_149789_z;
	protected int field_149784_t;
	protected ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<EntityPlayer>();
	private IBlockState defaultState;
	private String unlocalizedName = "";
	private CreativeTabs tab;

	public Block(Material material) {
		field_149764_J = material;
		field_176227_L = func_180661_e();
		func_180632_j(field_176227_L.func_177621_b());
	}

	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[0]); }
	protected final void func_180632_j(IBlockState state) { defaultState = state; }
	public final IBlockState func_176223_P() { return defaultState; }
	public IBlockState func_176203_a(int meta) { return func_176223_P(); }
	public int func_176201_c(IBlockState state) { return 0; }
	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }
	public Material func_149688_o(IBlockState state) { return field_149764_J; }

	public static Block func_149684_b(String name) { return field_149771_c.func_82594_a(new ResourceLocation(name)); }
	public static int func_149682_b(Block block) { return field_149771_c.func_148757_b(block); }
	public static int func_176210_f(IBlockState state) { return func_149682_b(state.func_177230_c()) + (state.func_177230_c().func_176201_c(state) << 12); }

	public Block func_149663_c(String name) { unlocalizedName = name; return this; }
	public String func_149739_a() { return "tile." + unlocalizedName; }
	public Block func_149647_a(CreativeTabs tab) { this.tab = tab; return this; }
	public Block func_149711_c(float hardness) { field_149782_v = hardness; if (field_149781_w < hardness * 5F) field_149781_w = hardness * 5F; return this; }
	public Block func_149752_b(float resistance) { field_149781_w = resistance * 3F; return this; }
	public Block func_149672_a(SoundType sound) { field_149762_H = sound; return this; }
	public Block func_149675_a(boolean ticks) { field_149789_z = ticks; return this; }

	public boolean func_149662_c(IBlockState state) { return true; }
	public boolean func_149686_d(IBlockState state) { return true; }
	public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }
	public BlockRenderLayer getBlockLayer() { return BlockRenderLayer.SOLID; }
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185505_j; }
	/**
	 * The box is returned unmoved here. The game offsets it by pos into world coordinates.
	 */
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185900_c(world, pos); }

	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, Entity entity, boolean actual) {
		func_185492_a(pos, mask, list, state.func_185890_d(world, pos));
	}

	protected static void func_185492_a(BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, AxisAlignedBB box) {
		if (box == field_185506_k) return;
		AxisAlignedBB placed = box.func_186670_a(pos);
		if (mask.func_72326_a(placed)) list.add(placed);
	}

	public boolean func_176209_a(IBlockState state, boolean liquid) { return true; }
	public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return world.func_180495_p(pos).func_185904_a().func_76222_j(); }
	public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos); }
	/**
	 * Forge also special-cases slabs, stairs and other shapes and skips the material check, so
	 * some blocks answer differently here.
	 */
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return state.func_185914_p() && state.func_185917_h() && state.func_185904_a().func_76220_a(); }
	public EnumPushReaction func_149656_h(IBlockState state) { return field_149764_J.func_186274_m(); }
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) { return field_149784_t; }
	/**
	 * Both this and the spread speed are always 0 here. Forge reads them from the fire block's
	 * table, so vanilla flammable blocks do not burn in this stub.
	 */
	public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return 0; }
	public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) { return 0; }
	public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) { return false; }
	/**
	 * Always false here. Forge answers true for farmland whose moisture is above zero.
	 */
	public boolean isFertile(World world, BlockPos pos) { return false; }

	/** A bush stands where it says it can; otherwise the soil decides by the plant's type. */
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
		// Forge first accepts cactus on sand or cactus and sugar cane on sugar cane, takes
		// hardened clay for Desert and soul sand for Nether, needs a still source for Water and
		// water beside the soil for Beach. None of these is checked here, and a Nether plant
		// always gives false.
		if (plantable instanceof BlockBush && ((BlockBush) plantable).func_185514_i(state)) return true;
		EnumPlantType type = plantable.getPlantType(world, pos.func_177972_a(direction));
		if (type == EnumPlantType.Crop) return this == Blocks.field_150458_ak;
		if (type == EnumPlantType.Plains) return this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.field_150458_ak;
		if (type == EnumPlantType.Desert) return this == Blocks.field_150354_m;
		if (type == EnumPlantType.Beach) return this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.field_150354_m;
		if (type == EnumPlantType.Water) return state.func_185904_a() == Material.field_151586_h;
		if (type == EnumPlantType.Cave) return state.isSideSolid(world, pos, EnumFacing.UP);
		return false;
	}

	public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }

	public TileEntity createTileEntity(World world, IBlockState state) {
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
	}

	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float x, float y, float z, int meta, EntityLivingBase placer) { return func_176203_a(meta); }
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {}
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float x, float y, float z) { return false; }
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos from) {}
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {}
	public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int parameter) { return false; }
	public void func_176199_a(World world, BlockPos pos, Entity entity) {}
	public void func_180658_a(World world, BlockPos pos, Entity entity, float distance) { entity.func_180430_e(distance, 1F); }
	public void func_176216_a(World world, Entity entity) { entity.field_70181_x = 0D; }
	public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return 0; }
	public boolean func_149740_M(IBlockState state) { return false; }
	public int func_180641_l(IBlockState state, World world, BlockPos pos) { return 0; }

	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		if (hasTileEntity(state) && !(this instanceof BlockContainer)) world.func_175713_t(pos);
	}

	public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {}
	public void func_176206_d(World world, BlockPos pos, IBlockState state) {}
	/**
	 * Always true here. Forge checks the player's tool and harvest level against the block's.
	 */
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) { return true; }

	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
		func_176208_a(world, pos, state, player);
		return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
	}

	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tile, ItemStack stack) {
		// Unlike the game, this adds no block statistic or exhaustion and has no silk-touch
		// branch, so the block always drops through fortune.
		harvesters.set(player);
		func_176226_b(world, pos, state, net.minecraft.enchantment.EnchantmentHelper.func_77506_a(net.minecraft.init.Enchantments.field_185308_t, stack));
		harvesters.set(null);
	}

	public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) { func_180653_a(world, pos, state, 1F, fortune); }

	public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
		if (world.field_72995_K) return;
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		getDrops(drops, world, pos, state, fortune);
		chance = ForgeEventFactory.fireBlockHarvesting(drops, world, pos, state, fortune, chance, false, harvesters.get());
		for (ItemStack drop : drops) if (world.field_73012_v.nextFloat() <= chance) func_180635_a(world, pos, drop);
	}

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		Random random = world instanceof World ? ((World) world).field_73012_v : RANDOM;
		int count = func_149679_a(fortune, random);
		for (int i = 0; i < count; i++) {
			Item item = func_180660_a(state, random, fortune);
			if (item != Items.field_190931_a) drops.add(new ItemStack(item, 1, func_180651_a(state)));
		}
	}

	public Item func_180660_a(IBlockState state, Random random, int fortune) { return Item.func_150898_a(this); }
	public int func_149745_a(Random random) { return 1; }
	public int func_149679_a(int fortune, Random random) { return func_149745_a(random); }
	public int func_180651_a(IBlockState state) { return 0; }
	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(this, 1, func_180651_a(state)); }

	public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
		// The game also needs the doTileDrops rule, jitters the spawn inside the block and sets a
		// pickup delay. Here the item appears exactly at the centre and can be picked up at once.
		if (world.field_72995_K || stack.func_190926_b()) return;
		EntityItem item = new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
		world.func_72838_d(item);
	}

	@Override public String toString() { return "Block{" + getRegistryName() + "}"; }
}
