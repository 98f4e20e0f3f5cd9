/*
 * Stand-in for the game's World: block states by position (air elsewhere, y 0 to 255), tile entities
 * made for blocks that have one and removed with them, neighbours told of changes, block events,
 * entities, light and biome that a test can set, column heights and a tick that updates tickable
 * tiles and entities. Sounds, particles and render updates are accepted and ignored.
 */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public abstract class World implements IBlockAccess {
	public final boolean field_72995_K;
	public Random field_73012_v = new Random();
	public final WorldProvider field_73011_w;
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	/** The biome of every column; tests set it. */
	public Biome biome = Biomes.field_76772_c;
	private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
	private final Map<BlockPos, TileEntity> tiles = new LinkedHashMap<BlockPos, TileEntity>();
	private final Map<BlockPos, Integer> skyLight = new HashMap<BlockPos, Integer>(), blockLight = new HashMap<BlockPos, Integer>();
	private final GameRules rules = new GameRules();
	private final List<int[]> blockEvents = new ArrayList<int[]>();

	protected World(boolean remote, int dimension) {
		field_72995_K = remote;
		field_73011_w = new WorldProvider(dimension);
	}

	public static boolean func_189509_E(BlockPos pos) { return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256; }

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = states.get(pos);
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	@Override public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }
	@Override public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }
	@Override public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean defaultValue) { return func_180495_p(pos).isSideSolid(this, pos, side); }
	public boolean isSideSolid(BlockPos pos, EnumFacing side) { return isSideSolid(pos, side, false); }

	/** Flag 1 tells the neighbours; 2 would tell clients. False when nothing changed or the position is outside the world. */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		if (func_189509_E(pos)) return false;
		IBlockState old = func_180495_p(pos);
		if (old == state) return false;
		Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
		if (block == Blocks.field_150350_a) states.remove(pos);
		else states.put(pos, state);
		if (oldBlock != block) {
			if (!field_72995_K) oldBlock.func_180663_b(this, pos, old);
			if (oldBlock.hasTileEntity(old)) func_175713_t(pos);
		}
		if (block.hasTileEntity(state) && func_175625_s(pos) == null) {
			TileEntity tile = block.createTileEntity(this, state);
			if (tile != null) func_175690_a(pos, tile);
		}
		if (oldBlock != block && !field_72995_K) block.func_176213_c(this, pos, state);
		if ((flags & 1) != 0) func_175685_c(pos, block, true);
		return true;
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }
	public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

	public void func_175690_a(BlockPos pos, TileEntity tile) {
		tile.func_145834_a(this);
		tile.func_174878_a(pos);
		tiles.put(pos, tile);
	}

	public void func_175713_t(BlockPos pos) {
		TileEntity tile = tiles.remove(pos);
		if (tile != null) tile.func_145843_s();
	}

	/**
	 * updateObservers is ignored, whereas the game also tells observer blocks. Neighbours are told
	 * in EnumFacing order, not the game's west, east, down, up, north, south order.
	 */
	public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
		for (EnumFacing facing : EnumFacing.values()) {
			BlockPos other = pos.func_177972_a(facing);
			func_180495_p(other).func_189546_a(this, other, block, pos);
		}
	}

	public void func_184138_a(BlockPos pos, IBlockState old, IBlockState state, int flags) {}
	public void func_175666_e(BlockPos pos, Block block) {}
	public void func_175704_b(BlockPos from, BlockPos to) {}
	public void func_175718_b(int type, BlockPos pos, int data) {}
	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
	public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}
	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... parameters) {}

	/** Queues a block event, delivered to the block at the position by func_72939_s. */
	public void func_175641_c(BlockPos pos, Block block, int id, int parameter) {
		// The block is not stored, so the event goes to whatever block stands there at the tick,
		// whereas the game's server drops it once the block has changed.
		blockEvents.add(new int[]{pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), id, parameter});
	}

	/** Whether a neighbour gives the position redstone power. */
	public boolean func_175640_z(BlockPos pos) {
		for (EnumFacing facing : EnumFacing.values()) {
			IBlockState state = func_180495_p(pos.func_177972_a(facing));
			// Only a neighbour's weak power counts, whereas the game also counts strong power that
			// reaches the position through a solid neighbour.
			if (state.func_177230_c().func_180656_a(state, this, pos.func_177972_a(facing), facing) > 0) return true;
		}
		return false;
	}
	public boolean func_175667_e(BlockPos pos) { return !func_189509_E(pos); }
	/**
	 * Every area counts as loaded and every block as modifiable, whereas the game checks loaded
	 * chunks and spawn protection.
	 */
	public boolean func_175697_a(BlockPos pos, int radius) { return true; }
	public boolean func_175660_a(EntityPlayer player, BlockPos pos) { return true; }
	public boolean func_175727_C(BlockPos pos) { return false; }
	public GameRules func_82736_K() { return rules; }
	@Override public Biome func_180494_b(BlockPos pos) { return biome; }

	/** Light set at a position, else the default of its kind (sky 15, block 0). */
	public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
		Integer value = (type == EnumSkyBlock.SKY ? skyLight : blockLight).get(pos);
		return value == null ? type.field_77198_c : value;
	}

	public void func_175653_a(EnumSkyBlock type, BlockPos pos, int value) { (type == EnumSkyBlock.SKY ? skyLight : blockLight).put(pos, value); }
	public int func_175671_l(BlockPos pos) { return Math.max(func_175642_b(EnumSkyBlock.SKY, pos), func_175642_b(EnumSkyBlock.BLOCK, pos)); }

	public boolean func_175678_i(BlockPos pos) {
		for (BlockPos above = pos.func_177984_a(); above.func_177956_o() < 256; above = above.func_177984_a())
			if (func_180495_p(above).func_185914_p()) return false;
		return true;
	}

	/** The height just above the highest non-air block of a column. */
	public int func_189649_b(int x, int z) {
		// Any non-air block counts, whereas the game's height map skips blocks that let light
		// through.
		for (int y = 255; y >= 0; y--) if (!func_175623_d(new BlockPos(x, y, z))) return y + 1;
		return 0;
	}

	/**
	 * The entity and side are ignored, whereas the game also fails when an entity blocks the
	 * space.
	 */
	public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollision, EnumFacing side, Entity placer) {
		return func_180495_p(pos).func_177230_c().func_176200_f(this, pos) && block.func_176196_c(this, pos);
	}

	public boolean func_72838_d(Entity entity) {
		entity.field_70170_p = this;
		field_72996_f.add(entity);
		return true;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
		List<T> result = new ArrayList<T>();
		for (Entity entity : field_72996_f) if (type.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box)) result.add((T) entity);
		return result;
	}

	public void func_72960_a(Entity entity, byte status) { if (field_72995_K) entity.func_70103_a(status); }

	/** One tick: queued block events, tickable tile entities, then living entities; dead entities leave the world. */
	public void func_72939_s() {
		List<int[]> events = new ArrayList<int[]>(blockEvents);
		blockEvents.clear();
		for (int[] event : events) {
			BlockPos pos = new BlockPos(event[0], event[1], event[2]);
			func_180495_p(pos).func_177230_c().func_189539_a(func_180495_p(pos), this, pos, event[3], event[4]);
		}
		for (TileEntity tile : new ArrayList<TileEntity>(tiles.values())) if (tile instanceof ITickable && !tile.func_145837_r()) ((ITickable) tile).func_73660_a();
		for (Entity entity : new ArrayList<Entity>(field_72996_f)) if (!entity.field_70128_L) entity.func_70071_h_();
		field_72996_f.removeIf(entity -> entity.field_70128_L);
	}
}
