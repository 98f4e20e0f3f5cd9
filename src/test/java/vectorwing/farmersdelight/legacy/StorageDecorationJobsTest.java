/*
 * Places the mod's storage and decoration blocks in a started world through the same item-use and
 * block-activate calls a click makes, and checks states, drops and entities. The blocks covered
 * are pantries, baskets that pull in dropped items, canvas signs and their dye, rope runs, the
 * safety net, tatami blocks and mats, crates and bales. The helpers build a fresh world with stone
 * at STONE, give a player a held stack at a set position and yaw, and read back block states,
 * comparator output and live item entities. Each test builds its own world, so no state carries
 * between them.
 */
package vectorwing.farmersdelight.legacy;

import static net.minecraft.util.EnumActionResult.FAIL;
import static net.minecraft.util.EnumActionResult.SUCCESS;
import static net.minecraft.util.EnumFacing.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

/** Jobs 25-30: pantries and basket, canvas signs, rope, safety net, tatami and mats, crates and bales. */
class StorageDecorationJobsTest {
	/**
	 * TOP is the cell right above STONE, at y 11, where most placed blocks end up.
	 */
	static final BlockPos STONE = new BlockPos(0, 10, 0), TOP = STONE.func_177984_a();

	/** A world with stone at STONE and, when given, more stone at the other positions. */
	static WorldServer world(BlockPos... more) {
		// Game.world() hands back a new world on each call, so every test and every second setup
		// inside a test starts clean.
		WorldServer world = Game.world();
		world.func_175656_a(STONE, Blocks.field_150348_b.func_176223_P());
		for (BlockPos pos : more) world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
		return world;
	}

	/** A player at the position, turned to yaw, holding count of the mod's item. */
	static EntityPlayerMP holding(WorldServer world, String id, int count, double y, double z, float yaw) {
		EntityPlayerMP player = Game.player(world);
		// The player stands at x 0.5 with the given y and z. The yaw feeds placement facing, as in
		// the sign and mat tests.
		player.func_70107_b(0.5, y, z);
		player.field_70177_z = yaw;
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Content.ITEMS.get(id), count));
		return player;
	}

	static IBlockState state(net.minecraft.world.World world, BlockPos pos) { return world.func_180495_p(pos); }
	static int held(EntityPlayerMP player) { return player.func_184614_ca().func_190916_E(); }

	static EnumActionResult use(EntityPlayerMP player, BlockPos pos, EnumFacing face) {
		// Calls the held item's use-on-block with the hit at the centre of the face, and returns
		// the item's own result.
		return player.func_184614_ca().func_77973_b().func_180614_a(player, player.field_70170_p, pos, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
	}

	static boolean activate(EntityPlayerMP player, BlockPos pos) {
		IBlockState state = state(player.field_70170_p, pos);
		// Activates whatever block is at pos as a main-hand click on its top face.
		return state.func_177230_c().func_180639_a(player.field_70170_p, pos, state, player, EnumHand.MAIN_HAND, UP, 0.5F, 0.5F, 0.5F);
	}

	static boolean open(WorldServer world) { return state(world, TOP).func_185899_b(world, TOP).func_177229_b(StorageBlock.OPEN); }

	static int comparator(WorldServer world) {
		IBlockState state = state(world, TOP);
		// Fails the test if the block at TOP reports no comparator output, before reading its
		// value.
		assertTrue(state.func_177230_c().func_149740_M(state));
		return state.func_177230_c().func_180641_l(state, world, TOP);
	}

	static List<ItemStack> loose(WorldServer world) {
		List<ItemStack> stacks = new ArrayList<>();
		// Skips entities marked dead, such as items a basket has already taken in.
		for (Entity entity : world.field_72996_f) if (entity instanceof EntityItem && !entity.field_70128_L) stacks.add(((EntityItem) entity).func_92059_d());
		return stacks;
	}

	static EntityItem drop(WorldServer world, int count, BlockPos pos) {
		// Drops a flint stack, shown as minecraft:flint in loose(), centred on the block at pos at
		// its bottom height.
		EntityItem item = new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, new ItemStack(Items.field_151145_ak, count));
		world.func_72838_d(item);
		return item;
	}

	@Test
	void pantryOpensNamesDropsAndReadsOnAComparator() {
		WorldServer world = world();
		// The stack is renamed before placing, so the tile's display name can be checked
		// afterwards.
		EntityPlayerMP player = holding(world, "oak_pantry", 1, 11, 3, 0);
		player.func_184614_ca().func_151001_c("Larder");
		assertEquals(SUCCESS, use(player, STONE, UP));
		StorageTile tile = (StorageTile) world.func_175625_s(TOP);
		assertEquals("Larder", tile.func_145748_c_().func_150260_c());
		// An empty pantry reads 0; after one slot of 27 holds 64 flint it reads 1.
		assertEquals(0, comparator(world));
		assertTrue(activate(player, TOP));
		ContainerChest container = (ContainerChest) player.field_71070_bA;
		// The container holds the 27 pantry slots plus the 36 player inventory slots.
		assertTrue(container.func_85151_d() == tile && container.field_75151_b.size() == 27 + 36);
		container.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151145_ak, 64));
		EntityPlayerMP other = Game.player(world);
		// A second viewer keeps the pantry open after the first closes; it reads closed only when
		// the last one leaves.
		activate(other, TOP);
		player.func_71053_j();
		assertTrue(open(world), "while anyone looks");
		other.func_71053_j();
		assertFalse(open(world));
		assertEquals(1, comparator(world));
		// Breaking it as the player drops both the flint inside and the pantry item, as the loose
		// list shows.
		assertTrue(player.field_71134_c.func_180237_b(TOP));
		assertEquals("[64xminecraft:flint@0, 1xfarmersdelight:oak_pantry@0]", loose(world).toString());
	}

	/** A basket placed facing up on the stone's top, by a player below its height. */
	static BasketTile basket(WorldServer world) {
		// The player stands at y 9, below the basket's height; the assert pins the upward facing
		// the basket tests rely on.
		use(holding(world, "basket", 1, 9, 2, 0), STONE, UP);
		assertSame(UP, state(world, TOP).func_177229_b(StorageBlock.FACING));
		return (BasketTile) world.func_175625_s(TOP);
	}

	@Test
	void basketTakesItemsFromAboveThenWaits() {
		WorldServer world = world();
		BasketTile basket = basket(world);
		EntityItem first = drop(world, 5, TOP.func_177984_a());
		// One world update is enough for the basket to take all 5 flint from the item resting on
		// it.
		world.func_72939_s();
		assertTrue(first.field_70128_L);
		assertEquals(5, basket.func_70301_a(0).func_190916_E());
		EntityItem second = drop(world, 3, TOP.func_177984_a());
		// After a pickup, 8 more updates leave the second item untouched as the basket cools down.
		// The 9th update takes it, giving 5 + 3 = 8 in slot 0.
		for (int i = 0; i < 8; i++) world.func_72939_s();
		assertFalse(second.field_70128_L, "cooling down");
		world.func_72939_s();
		assertEquals(8, basket.func_70301_a(0).func_190916_E());
	}

	@Test
	void basketTakesWhatFitsFromItsOpenSideOnlyUnpoweredAndLeavesThatWallOut() {
		WorldServer world = world();
		BasketTile basket = basket(world);
		// Fills 26 slots with full stacks of another item and slot 26 with 60 flint, so only 4
		// more flint can fit.
		for (int i = 0; i < 26; i++) basket.func_70299_a(i, new ItemStack(Items.field_151042_j, 64));
		basket.func_70299_a(26, new ItemStack(Items.field_151145_ak, 60));
		EntityItem beside = drop(world, 10, TOP.func_177972_a(NORTH)), above = drop(world, 10, TOP.func_177984_a());
		world.func_72939_s();
		assertEquals(64, basket.func_70301_a(26).func_190916_E());
		// Trace: the item above had 10, 4 went in to fill slot 26 to 64, and 6 remain. The item to
		// the north is outside the open side and keeps all 10.
		assertEquals(6, above.func_92059_d().func_190916_E());
		assertEquals(10, beside.func_92059_d().func_190916_E());
		List<AxisAlignedBB> walls = new ArrayList<>();
		IBlockState state = state(world, TOP);
		// Collects the block's collision boxes inside its own cell into walls.
		state.func_177230_c().func_185477_a(state, world, TOP, new AxisAlignedBB(TOP), walls, null, false);
		// Five boxes, none reaching y 11.5 at the top of the cell, so the open face gets no wall.
		assertEquals(5, walls.size());
		for (AxisAlignedBB wall : walls) assertTrue(wall.field_72338_b < 11.5, "no top wall");

		world = world();
		basket = basket(world);
		// A redstone block beside a fresh basket powers it, and the basket then takes nothing and
		// stays empty.
		world.func_175656_a(TOP.func_177972_a(EAST), Block.func_149684_b("redstone_block").func_176223_P());
		drop(world, 1, TOP.func_177984_a());
		world.func_72939_s();
		assertTrue(basket.func_191420_l(), "powered");
	}

	@Test
	void canvasSignPlacesTakesDyeOnceAndKeepsItsColour() {
		WorldServer world = world();
		// Yaw 90 is expected to give the same state as the standing sign block's meta 12.
		EntityPlayerMP player = holding(world, "black_canvas_sign", 2, 11, 3, 90);
		assertEquals(SUCCESS, use(player, STONE, UP));
		assertEquals(Content.SIGNS.get("black_canvas_sign").func_176203_a(12), state(world, TOP));
		// Black canvas starts with white text (0xFFFFFF), while plain canvas in the next test
		// starts with 0, black.
		assertEquals(0xFFFFFF, ((CanvasSignTile) world.func_175625_s(TOP)).textColor);
		// Using the stone's east face places the wall variant in the east neighbour, facing EAST.
		assertEquals(SUCCESS, use(player, STONE, EAST));
		IBlockState wall = state(world, STONE.func_177972_a(EAST));
		assertTrue(((CanvasSignBlock) wall.func_177230_c()).wall && wall.func_177229_b(CanvasSignBlock.FACING) == EAST);
		// Two dyes of meta 1: the first activation takes one, and the second, with the colour
		// already set, is refused, leaving one.
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151100_aR, 2, 1));
		assertTrue(activate(player, TOP));
		assertFalse(activate(player, TOP), "the same colour again");
		assertEquals(1, held(player));
		CanvasSignTile loaded = new CanvasSignTile();
		// The tile is written to NBT and read into a fresh tile to show the dyed colour 0xB02E26
		// survives saving.
		loaded.func_145839_a(world.func_175625_s(TOP).func_189515_b(new NBTTagCompound()));
		assertEquals(0xB02E26, loaded.textColor);
	}

	@Test
	void canvasSignNeedsASolidTopOrSideAndLightBackgroundsStartBlack() {
		WorldServer world = world();
		EntityPlayerMP player = holding(world, "canvas_sign", 2, 11, 3, 0);
		// The stone's bottom face fails, and so does the air cell at TOP used as support. The top
		// face succeeds, and a second placement there fails because the spot is already filled.
		assertEquals(FAIL, use(player, STONE, DOWN));
		assertEquals(FAIL, use(player, TOP, UP), "air is no support");
		assertEquals(SUCCESS, use(player, STONE, UP));
		assertEquals(0, ((CanvasSignTile) world.func_175625_s(TOP)).textColor);
		assertEquals(FAIL, use(player, STONE, UP), "taken");
	}

	@Test
	void ropePlacesAndExtendsBelowItsRun() {
		WorldServer world = world();
		// The player holds 5 rope at y 10; top names the cell under STONE, at y 9, where the run
		// starts.
		EntityPlayerMP player = holding(world, "rope", 5, 10, 3, 0);
		BlockPos top = STONE.func_177977_b();
		// Using the stone's bottom face hangs the first rope at y 9. Each later use on that rope
		// adds one below the run, down to y 7.
		assertEquals(SUCCESS, use(player, STONE, DOWN));
		use(player, top, NORTH);
		use(player, top, NORTH);
		for (int y = 7; y <= 9; y++) assertSame(Content.rope, state(world, new BlockPos(0, y, 0)).func_177230_c());
		// While sneaking, the same use on the rope places rope beside it, to the north, instead of
		// extending the run. That leaves 1 of the 5.
		player.func_70095_a(true);
		assertEquals(SUCCESS, use(player, top, NORTH));
		assertSame(Content.rope, state(world, top.func_177972_a(NORTH)).func_177230_c());
		assertEquals(1, held(player));
		// Breaking the lowest rope at y 7 drops exactly one rope item.
		assertTrue(player.field_71134_c.func_180237_b(new BlockPos(0, 7, 0)));
		assertEquals("[1xfarmersdelight:rope@0]", loose(world).toString());
	}

	@Test
	void ropeFailsBlockedOrOutOfHeightAndKeepsTheItem() {
		BlockPos rope = new BlockPos(0, 9, 0), low = new BlockPos(0, 1, 0);
		// Stone at y 8 sits under the rope at y 9, and the rope at y 1 is at the world's floor, so
		// extending downward fails in both. Sneaking on the y 9 rope's bottom face fails too
		// because y 8 is stone. None of the failures uses up rope.
		WorldServer world = world(new BlockPos(0, 8, 0));
		world.func_175656_a(rope, Content.rope.func_176223_P());
		world.func_175656_a(low, Content.rope.func_176223_P());
		EntityPlayerMP player = holding(world, "rope", 5, 10, 3, 0);
		assertEquals(FAIL, use(player, rope, UP), "stone below the run");
		assertEquals(FAIL, use(player, low, UP), "the world's floor");
		player.func_70095_a(true);
		assertEquals(FAIL, use(player, rope, DOWN), "sneaking into stone");
		assertEquals(5, held(player));
	}

	/** An entity falling 10 blocks at speed 1 onto the block at pos, landing as the game lands it. */
	static void land(WorldServer world, BlockPos pos, Entity entity) {
		// Sets a downward speed of 1, then makes the block's two landing calls: first with the
		// 10-block fall distance, then the one that may change vertical speed.
		entity.field_70181_x = -1D;
		Block block = state(world, pos).func_177230_c();
		block.func_180658_a(world, pos, entity, 10F);
		block.func_176216_a(world, entity);
	}

	@Test
	void safetyNetCancelsFallDamageAndBouncesUnlessSneaking() {
		WorldServer world = world();
		world.func_175656_a(STONE, Content.safetyNet.func_176223_P());
		EntityPlayerMP player = Game.player(world);
		// Trace: the player keeps 20 health and bounces from -1 to 0.6, while an item bounces to
		// 0.8. Sneaking, the net lets the full 7 damage through, leaving 13 health, and stops the
		// player at 0.
		land(world, STONE, player);
		assertEquals(20F, player.func_110143_aJ());
		assertEquals(0.6D, player.field_70181_x, 1E-9);
		EntityItem item = drop(world, 1, STONE);
		land(world, STONE, item);
		assertEquals(0.8D, item.field_70181_x, 1E-9);
		player.func_70095_a(true);
		land(world, STONE, player);
		assertEquals(13F, player.func_110143_aJ());
		assertEquals(0D, player.field_70181_x);
	}

	@Test
	void tatamiPairsFacingEachOtherAndUnpairsWhenOneGoes() {
		WorldServer world = world();
		// Tatami on the stone's east face goes at first; a second on first's east face goes at
		// second. The two pair, with first facing EAST and second facing WEST.
		EntityPlayerMP player = holding(world, "tatami", 2, 10, 5, 0);
		BlockPos first = STONE.func_177972_a(EAST), second = first.func_177972_a(EAST);
		use(player, STONE, EAST);
		assertFalse(state(world, first).func_177229_b(TatamiSolid.PAIRED));
		use(player, first, EAST);
		assertEquals(state(world, first).func_177226_a(TatamiSolid.FACING, EAST).func_177226_a(TatamiSolid.PAIRED, true), state(world, first));
		assertEquals(state(world, second).func_177226_a(TatamiSolid.FACING, WEST).func_177226_a(TatamiSolid.PAIRED, true), state(world, second));
		// Breaking second clears PAIRED on first.
		player.field_71134_c.func_180237_b(second);
		assertFalse(state(world, first).func_177229_b(TatamiSolid.PAIRED));
	}

	@Test
	void fullTatamiMatPlacesBothHalvesAndBreaksAsOne() {
		// Stone north of STONE supports the head half; with yaw 180 the head goes north of TOP and
		// the foot at TOP.
		WorldServer world = world(STONE.func_177972_a(NORTH));
		EntityPlayerMP player = holding(world, "full_tatami_mat", 2, 11, 3, 180);
		assertEquals(SUCCESS, use(player, STONE, UP));
		assertFalse(state(world, TOP).func_177229_b(MatBlock.HEAD));
		assertTrue(state(world, TOP.func_177972_a(NORTH)).func_177229_b(MatBlock.HEAD));
		// One of the two mats covers both halves. Breaking the foot removes the head and drops a
		// single mat.
		assertEquals(1, held(player));
		player.field_71134_c.func_180237_b(TOP);
		assertTrue(world.func_175623_d(TOP.func_177972_a(NORTH)));
		assertEquals("[1xfarmersdelight:full_tatami_mat@0]", loose(world).toString());
	}

	@Test
	void fullTatamiMatNeedsRoomAndSupportForBothHalves() {
		WorldServer world = world();
		EntityPlayerMP player = holding(world, "full_tatami_mat", 1, 11, 3, 180);
		// With no stone north of STONE the head would have nothing under it. Then stone placed at
		// TOP's north neighbour fills the head's cell. Both attempts fail without using the mat or
		// placing the foot.
		assertEquals(FAIL, use(player, STONE, UP), "nothing under the head");
		world = world(STONE.func_177972_a(NORTH), TOP.func_177972_a(NORTH));
		player = holding(world, "full_tatami_mat", 1, 11, 3, 180);
		assertEquals(FAIL, use(player, STONE, UP), "no room for the head");
		assertEquals(1, held(player));
		assertTrue(world.func_175623_d(TOP));
	}

	@Test
	void balesKeepTheirFaceSoftenFallsAndBurnUnlikeCrates() {
		for (String id : new String[]{"rice_bale", "carrot_crate", "straw_bale"}) {
			WorldServer world = world();
			EntityPlayerMP player = holding(world, id, 1, 10, 5, 0);
			assertEquals(SUCCESS, use(player, STONE, EAST));
			BlockPos pos = STONE.func_177972_a(EAST);
			IBlockState state = state(world, pos);
			Block block = state.func_177230_c();
			boolean bale = !id.endsWith("crate");
			// Only PackedBlock instances have their FACING checked: bales keep the clicked side
			// EAST, crates face UP.
			if (block instanceof PackedBlock) assertSame(bale ? EAST : UP, state.func_177229_b(PackedBlock.FACING));
			land(world, pos, player);
			// Falling 10 blocks onto a bale leaves 18 health, 2 damage; onto a crate, 13, the full
			// 7. Bales report flammability 20 and fire spread 60, crates 0 for both.
			assertEquals(bale ? 18F : 13F, player.func_110143_aJ(), id);
			assertEquals(bale ? 20 : 0, block.getFlammability(world, pos, UP), id);
			assertEquals(bale ? 60 : 0, block.getFireSpreadSpeed(world, pos, UP), id);
		}
	}
}
