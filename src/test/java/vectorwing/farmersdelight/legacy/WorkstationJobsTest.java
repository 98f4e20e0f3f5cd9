/*
 * Runs the cutting board, its dispenser behaviour, the cooking pot, the stove and the skillet in a
 * started world. The tests drive them with block activation, item use, world updates and container
 * shift-clicks, then check outputs, counts and block state. Helpers put a ground block at GROUND,
 * count and remove dropped items of one kind, count carried items and read the newest status
 * message. Where a chance or an experience fraction is involved, the world's Random field is
 * swapped for a fixed roll from Game.roll so the outcome is decided.
 */
package vectorwing.farmersdelight.legacy;

import static org.junit.jupiter.api.Assertions.*;


import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

/** Jobs 3-8: cutting board, dispenser, cooking pot, stove and skillet, run as the game runs them. */
class WorkstationJobsTest {
	private static final EnumHand MAIN = EnumHand.MAIN_HAND, OFF = EnumHand.OFF_HAND;
	/**
	 * GROUND at y 1 holds the support, whether stone, fire or a stove. ON, right above it, is
	 * where boards, pots and stoves usually sit.
	 */
	private static final BlockPos GROUND = new BlockPos(0, 1, 0), ON = GROUND.func_177984_a();

	private static Item item(String id) {
		// Bare ids get the farmersdelight namespace, and ids with a colon are used as given. An
		// unknown id fails the test at once with the id as message.
		Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(id.contains(":") ? id : "farmersdelight:" + id));
		assertNotNull(item, id);
		return item;
	}

	private static ItemStack stack(String id, int count) { return new ItemStack(item(id), count); }

	private static boolean use(EntityPlayerMP player, BlockPos pos) {
		World world = player.field_70170_p;
		IBlockState state = world.func_180495_p(pos);
		// Activates the block with the hit on its top face at height 1, the top of the block.
		return state.func_177230_c().func_180639_a(world, pos, state, player, MAIN, EnumFacing.UP, .5F, 1F, .5F);
	}

	private static EnumActionResult place(EntityPlayerMP player, BlockPos on) {
		// Item use on on's top face, so a placed block lands in the cell above on.
		return player.func_184614_ca().func_77973_b().func_180614_a(player, player.field_70170_p, on, MAIN, EnumFacing.UP, .5F, 1F, .5F);
	}

	private static void tick(World world, int times) {
		// Each pass advances the world by one update, so times counts ticks.
		for (int i = 0; i < times; i++) world.func_72939_s();
	}

	/** Counts and removes the dropped items of the given item. */
	private static int dropped(World world, String id) {
		int count = 0;
		for (Entity entity : world.field_72996_f)
			if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77973_b() == item(id)) {
				count += ((EntityItem) entity).func_92059_d().func_190916_E();
				entity.func_70106_y();
			}
		// The purge also drops any other dead entity from the list, not only the matches.
		world.field_72996_f.removeIf(entity -> entity.field_70128_L);
		return count;
	}

	private static int carried(EntityPlayerMP player, String id) {
		int count = 0;
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
			if (player.field_71071_by.func_70301_a(i).func_77973_b() == item(id)) count += player.field_71071_by.func_70301_a(i).func_190916_E();
		return count;
	}

	private static String lastMessage(EntityPlayerMP player) {
		// Returns the translation key of the newest status message; the cast fails if that message
		// is not a translation component.
		return ((TextComponentTranslation) player.statusMessages.get(player.statusMessages.size() - 1)).func_150268_i();
	}

	private static WorldServer world(Block ground) {
		WorldServer world = Game.world();
		world.func_175656_a(GROUND, ground.func_176223_P());
		return world;
	}

	// Job 3
	@Test
	void cuttingBoardCutsWithTheKnifeByTheRecipe() {
		WorldServer world = world(Blocks.field_150348_b);
		EntityPlayerMP player = Game.player(world);
		// With roll(.55) every nextFloat is 0.55 and nextInt(n) gives (int)(0.55 * n).
		world.field_73012_v = Game.roll(.55F);
		player.func_184611_a(MAIN, stack("cutting_board", 1));
		assertEquals(EnumActionResult.SUCCESS, place(player, GROUND));
		assertSame(Content.cuttingBoard, world.func_180495_p(ON).func_177230_c());
		player.func_184611_a(MAIN, stack("ham", 2));
		// Using two ham on the empty board puts one on it. While it holds an item the comparator
		// reads 15, and after the cut it reads 0.
		assertTrue(use(player, ON));
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertEquals(15, Content.cuttingBoard.func_180641_l(world.func_180495_p(ON), world, ON));
		ItemStack knife = stack("iron_knife", 1);
		knife.func_77966_a(Enchantments.field_185308_t, 1);
		player.func_184611_a(MAIN, knife);
		assertTrue(use(player, ON));
		assertEquals(2, dropped(world, "minecraft:porkchop"));
		assertEquals(1, dropped(world, "minecraft:bone"), "a roll of .55 passes chance .5 with Fortune I");
		assertEquals(1, knife.func_77952_i());
		assertEquals(0, Content.cuttingBoard.func_180641_l(world.func_180495_p(ON), world, ON));
	}

	@Test
	void cuttingBoardRollsChanceRefusesWrongToolsAndItemsAndHandsItemsBack() {
		WorldServer world = world(Blocks.field_150348_b);
		world.func_175656_a(ON, Content.cuttingBoard.func_176223_P());
		EntityPlayerMP player = Game.player(world);
		CuttingBoardTile tile = (CuttingBoardTile) world.func_175625_s(ON);
		world.field_73012_v = Game.roll(.55F);
		player.func_184611_a(MAIN, stack("cutting_board", 1));
		// Placing a board on top of the board fails, since the block under it would not be solid.
		assertEquals(EnumActionResult.FAIL, place(player, ON), "a board needs a solid block under it");
		// Puts ham straight into the board's slot 0, with no click.
		tile.func_70299_a(0, stack("ham", 1));
		player.func_184611_a(MAIN, stack("iron_knife", 1));
		assertTrue(use(player, ON));
		assertEquals(2, dropped(world, "minecraft:porkchop"));
		assertEquals(0, dropped(world, "minecraft:bone"), "a roll of .55 fails chance .5");

		tile.func_70299_a(0, stack("ham", 1));
		// An axe on ham is refused with the invalid_tool message and the ham stays. A knife on a
		// stick is refused with invalid_item and takes no damage.
		player.func_184611_a(MAIN, stack("minecraft:iron_axe", 1));
		use(player, ON);
		assertEquals("farmersdelight.block.cutting_board.invalid_tool", lastMessage(player));
		assertSame(item("ham"), tile.func_70301_a(0).func_77973_b());
		tile.func_70299_a(0, stack("minecraft:stick", 1));
		player.func_184611_a(MAIN, stack("iron_knife", 1));
		use(player, ON);
		assertEquals("farmersdelight.block.cutting_board.invalid_item", lastMessage(player));
		assertEquals(0, player.func_184614_ca().func_77952_i());
		// An empty hand takes the stick back off the board into the inventory, leaving slot 0
		// empty.
		player.func_184611_a(MAIN, ItemStack.field_190927_a);
		use(player, ON);
		assertEquals(1, carried(player, "minecraft:stick"));
		assertTrue(Stacks.empty(tile.func_70301_a(0)));

		// Sneaking with an axe, the right-click event comes back cancelled. The axe moves onto the
		// board as a carved item and the held stack ends up empty.
		player.func_70095_a(true);
		ItemStack axe = stack("minecraft:iron_axe", 1);
		player.func_184611_a(MAIN, axe);
		PlayerInteractEvent.RightClickBlock click = new PlayerInteractEvent.RightClickBlock(player, MAIN, ON, EnumFacing.UP, null);
		assertTrue(MinecraftForge.EVENT_BUS.post(click));
		assertTrue(tile.carved);
		assertSame(item("minecraft:iron_axe"), tile.func_70301_a(0).func_77973_b());
		assertTrue(axe.func_190926_b());

		// Removing GROUND takes the board with it, dropping the board and the axe it held.
		world.func_175698_g(GROUND);
		assertTrue(world.func_175623_d(ON));
		assertEquals(1, dropped(world, "minecraft:iron_axe"));
		assertEquals(1, dropped(world, "cutting_board"));
	}

	// Job 4
	@Test
	void dispenserCutsOnTheBoardItFacesAndElseDispensesAsBefore() {
		WorldServer world = world(Blocks.field_150348_b);
		world.func_175656_a(ON, Content.cuttingBoard.func_176223_P());
		((CuttingBoardTile) world.func_175625_s(ON)).func_70299_a(0, stack("minecraft:wool", 1));
		// The dispenser sits west of the board and is tried facing EAST, toward the board, and
		// then WEST, away from it.
		final BlockPos at = ON.func_177972_a(EnumFacing.WEST);
		IBehaviorDispenseItem behaviour = BlockDispenser.field_149943_a.func_82594_a(item("minecraft:shears"));
		assertTrue(behaviour instanceof CuttingDispenser);
		for (EnumFacing facing : new EnumFacing[]{EnumFacing.EAST, EnumFacing.WEST}) {
			final IBlockState state = Blocks.field_150367_z.func_176223_P().func_177226_a(BlockDispenser.field_176441_a, facing);
			world.func_175656_a(at, state);
			ItemStack shears = stack("minecraft:shears", 1);
			// The anonymous block source supplies only world, position and state. In both cases
			// the behaviour must return the very shears stack it was given.
			assertSame(shears, behaviour.func_82482_a(new IBlockSource() {
				public World func_82618_k() { return world; }
				public BlockPos func_180699_d() { return at; }
				public IBlockState func_189992_e() { return state; }
			}, shears));
			if (facing == EnumFacing.EAST) {
				// Facing the board, the wool cuts into 4 string and the shears take 1 damage.
				// Facing away, the shears are dispensed as usual, leaving the stack empty and one
				// shears item dropped.
				assertEquals(4, dropped(world, "minecraft:string"));
				assertEquals(1, shears.func_77952_i());
			} else {
				assertTrue(shears.func_190926_b());
				assertEquals(1, dropped(world, "minecraft:shears"));
			}
		}
	}

	// Job 5
	@Test
	void cookingPotCooksThroughItsScreenAndServesTheMeal() {
		// The pot sits on fire at GROUND, which heats it.
		WorldServer world = world(Blocks.field_150480_ab);
		world.func_175656_a(ON, Content.cookingPot.func_176223_P());
		EntityPlayerMP player = Game.player(world);
		// A fixed roll of .5 decides the experience fraction checked at the end.
		world.field_73012_v = Game.roll(.5F);
		assertTrue(use(player, ON));
		CookingPotContainer pot = (CookingPotContainer) player.field_71070_bA;
		player.field_71071_by.func_70299_a(9, stack("tomato", 2));
		// Shift-clicking container slot 9 moves the two tomatoes from player slot 9 into the pot;
		// two more go straight into slot 1.
		pot.func_82846_b(player, 9);
		pot.func_75139_a(1).func_75215_d(stack("tomato", 2));
		// Trace: each cook here turns two tomatoes into one sauce in 100 ticks. After 99 ticks
		// slot 6 is still empty, and after 200 it holds 2.
		tick(world, 99);
		assertTrue(Stacks.empty(pot.pot.func_70301_a(6)));
		tick(world, 101);
		assertEquals(2, pot.pot.func_70301_a(6).func_190916_E());
		assertSame(item("tomato_sauce"), pot.pot.func_70301_a(6).func_77973_b());
		// Using the pot with two bowls hands one sauce over. Shift-clicking container slot 36
		// sends the other bowl into pot slot 7. One update later the pot has served the last sauce
		// into slot 8 and emptied slot 7.
		player.func_184611_a(MAIN, stack("minecraft:bowl", 2));
		assertTrue(use(player, ON));
		assertEquals(1, carried(player, "tomato_sauce"));
		pot.func_82846_b(player, 36);
		assertSame(item("minecraft:bowl"), pot.pot.func_70301_a(7).func_77973_b());
		tick(world, 1);
		assertEquals(1, pot.pot.func_70301_a(8).func_190916_E());
		assertTrue(Stacks.empty(pot.pot.func_70301_a(7)));
		pot.func_82846_b(player, 8);
		assertEquals(2, carried(player, "tomato_sauce"));
		assertEquals(1, orbs(world), "two cooks at .35 experience: 0, and 1 more on a roll of .5 below .7");
	}

	private static int orbs(World world) {
		int value = 0;
		// Sums the experience value of all orbs, not the number of orbs.
		for (Entity entity : world.field_72996_f) if (entity instanceof EntityXPOrb) value += ((EntityXPOrb) entity).field_70530_e;
		return value;
	}

	@Test
	void cookingPotHeatsThroughAHopperCoolsWhenUnheatedAndDropsRemainders() {
		WorldServer world = world(Blocks.field_150480_ab);
		// A hopper stands between the fire and the pot, and the pot still heats through it.
		world.func_175656_a(ON, Blocks.field_150438_bZ.func_176223_P());
		BlockPos at = ON.func_177984_a();
		world.func_175656_a(at, Content.cookingPot.func_176223_P());
		CookingPotTile pot = (CookingPotTile) world.func_175625_s(at);
		// Recipe inputs: a milk bucket, two cocoa beans (dye meta 3) and sugar.
		pot.func_70299_a(0, stack("minecraft:milk_bucket", 1));
		pot.func_70299_a(1, new ItemStack(item("minecraft:dye"), 1, 3));
		pot.func_70299_a(2, new ItemStack(item("minecraft:dye"), 1, 3));
		pot.func_70299_a(3, stack("minecraft:sugar", 1));
		tick(world, 50);
		// Trace: 50 heated ticks give progress 50. With the fire gone, 10 ticks take it down by 2
		// a tick to 30. Back on fire, 70 more ticks bring 30 + 70 to the recipe time and finish
		// the hot cocoa.
		assertEquals(50, pot.progress);
		world.func_175698_g(GROUND);
		tick(world, 10);
		assertEquals(30, pot.progress);
		world.func_175656_a(GROUND, Blocks.field_150480_ab.func_176223_P());
		tick(world, 70);
		assertSame(item("hot_cocoa"), pot.func_70301_a(6).func_77973_b());
		// The empty bucket from the milk is dropped as an item, slot 0 is emptied, and the pot
		// still holds the meal.
		assertEquals(1, dropped(world, "minecraft:bucket"));
		assertTrue(pot.func_191420_l() == false && Stacks.empty(pot.func_70301_a(0)));
	}

	@Test
	void cookingPotStopsWhenTheMealStackIsFull() {
		WorldServer world = world(Blocks.field_150480_ab);
		world.func_175656_a(ON, Content.cookingPot.func_176223_P());
		CookingPotTile pot = (CookingPotTile) world.func_175625_s(ON);
		// 17 tomatoes in each slot would allow 17 cooks, but the meal stack holds 16. After 16
		// cooks, one tomato stays in slot 0 and progress rests at 0.
		pot.func_70299_a(0, stack("tomato", 17));
		pot.func_70299_a(1, stack("tomato", 17));
		tick(world, 1700);
		assertEquals(16, pot.func_70301_a(6).func_190916_E(), "a full stack of the meal");
		assertEquals(1, pot.func_70301_a(0).func_190916_E());
		assertEquals(0, pot.progress);
	}

	@Test
	void cookingPotShiftClicksTogglesItsTrayAndKeepsItsMealWhenBroken() {
		WorldServer world = world(Blocks.field_150480_ab);
		world.func_175656_a(ON, Blocks.field_150348_b.func_176223_P());
		BlockPos at = ON.func_177984_a();
		EntityPlayerMP player = Game.player(world);
		// The named pot is placed on the stone at ON, which is then swapped for fire, so the pot
		// at at is heated.
		player.func_184611_a(MAIN, stack("cooking_pot", 1).func_151001_c("Stew"));
		player.field_71071_by.func_70299_a(9, stack("minecraft:bowl", 3));
		player.field_71071_by.func_70299_a(10, stack("tomato", 1));
		place(player, ON);
		world.func_175656_a(ON, Blocks.field_150480_ab.func_176223_P());
		assertTrue(use(player, at));
		CookingPotContainer pot = (CookingPotContainer) player.field_71070_bA;
		// Shift-clicking the empty meal slot 6 gives back an empty stack. Slots 9 and 10 send the
		// 3 bowls to pot slot 7 and the tomato to slot 0.
		assertTrue(pot.func_82846_b(player, 6).func_190926_b());
		pot.func_82846_b(player, 9);
		pot.func_82846_b(player, 10);
		assertEquals(3, pot.pot.func_70301_a(7).func_190916_E());
		assertSame(item("tomato"), pot.pot.func_70301_a(0).func_77973_b());
		// The bowls are cleared and a second tomato added, so 100 ticks cook one sauce that stays
		// in slot 6 unserved.
		pot.func_75139_a(7).func_75215_d(ItemStack.field_190927_a);
		pot.func_75139_a(1).func_75215_d(stack("tomato", 1));
		tick(world, 100);
		assertSame(item("tomato_sauce"), pot.pot.func_70301_a(6).func_77973_b());

		// Two sneaking uses set SUPPORT to 2 and then back to 0.
		player.func_70095_a(true);
		assertTrue(use(player, at));
		assertEquals(2, (int) world.func_180495_p(at).func_177229_b(CookingPot.SUPPORT));
		assertTrue(use(player, at));
		assertEquals(0, (int) world.func_180495_p(at).func_177229_b(CookingPot.SUPPORT));

		// Breaking the pot drops one pot item that keeps the meal and the name. Placing it back
		// restores the sauce in slot 6 and the name "Stew", and a bowl then serves it.
		assertTrue(player.field_71134_c.func_180237_b(at));
		assertTrue(world.func_175623_d(at));
		ItemStack carried = null;
		// Takes the last item entity in the list as the dropped pot.
		for (Entity entity : world.field_72996_f) if (entity instanceof EntityItem) carried = ((EntityItem) entity).func_92059_d();
		assertSame(item("cooking_pot"), carried.func_77973_b());
		player.func_184611_a(MAIN, carried);
		assertEquals(EnumActionResult.SUCCESS, place(player, at));
		CookingPotTile placed = (CookingPotTile) world.func_175625_s(at);
		assertSame(item("tomato_sauce"), placed.func_70301_a(6).func_77973_b());
		assertEquals("Stew", placed.func_70005_c_());
		player.func_184611_a(MAIN, stack("minecraft:bowl", 1));
		player.func_70095_a(false);
		use(player, at);
		assertEquals(1, carried(player, "tomato_sauce"));
	}

	// Job 6
	@Test
	void stoveLightsGoesOutCooksSixItemsAndBurnsWalkers() {
		WorldServer world = world(Blocks.field_150348_b);
		EntityPlayerMP player = Game.player(world);
		player.func_184611_a(MAIN, stack("stove", 1));
		place(player, GROUND);
		String[] tools = {"minecraft:iron_shovel", "minecraft:flint_and_steel", "minecraft:water_bucket", "minecraft:fire_charge"};
		// Trace from a lit start: the shovel (i 0) puts the stove out and flint and steel (1)
		// lights it, each taking 1 damage. The water bucket (2) puts it out and becomes an empty
		// bucket. The fire charge (3) lights it and is used up.
		for (int i = 0; i < tools.length; i++) {
			assertEquals(i % 2 == 0, world.func_180495_p(ON).func_177229_b(GrillBlock.LIT), tools[i]);
			ItemStack tool = stack(tools[i], 1);
			player.func_184611_a(MAIN, tool);
			assertTrue(use(player, ON));
			assertEquals(i % 2 != 0, world.func_180495_p(ON).func_177229_b(GrillBlock.LIT), tools[i]);
			assertEquals(i < 2 ? 1 : 0, tool.func_77952_i());
			if (i == 2) assertSame(item("minecraft:bucket"), player.func_184614_ca().func_77973_b());
		}
		assertTrue(player.func_184614_ca().func_190926_b());
		ItemStack chicken = stack("minecraft:chicken", 7);
		player.func_184611_a(MAIN, chicken);
		// Six chicken uses succeed and the seventh fails, leaving 1 chicken. Cooking takes 600
		// ticks: none after 599, all six dropped at 600.
		for (int i = 0; i < 7; i++) assertEquals(i < 6, use(player, ON));
		assertEquals(1, chicken.func_190916_E());
		tick(world, 599);
		assertEquals(0, dropped(world, "minecraft:cooked_chicken"));
		tick(world, 1);
		assertEquals(6, dropped(world, "minecraft:cooked_chicken"));
		// Standing on the stove's top at y 3, marked on the ground, one update costs 1 health,
		// taking it from 20 to 19.
		player.func_70107_b(.5, 3, .5);
		player.field_70122_E = true;
		tick(world, 1);
		assertEquals(19F, player.func_110143_aJ());
	}

	@Test
	void stovePopsItemsUnderABlockAndHeatsThePotAbove() {
		WorldServer world = world(Blocks.field_150348_b);
		world.func_175656_a(ON, Content.stove.func_176223_P().func_177226_a(GrillBlock.LIT, true));
		StoveTile stove = (StoveTile) world.func_175625_s(ON);
		// add with false accepts beef while the cell above is open. Once stone is set on top it
		// refuses, and one update later the beef already on it pops off as a drop, leaving the
		// stove empty.
		assertTrue(stove.add(stack("minecraft:beef", 1), false));
		tick(world, 10);
		world.func_175656_a(ON.func_177984_a(), Blocks.field_150348_b.func_176223_P());
		assertFalse(stove.add(stack("minecraft:beef", 1), false));
		tick(world, 1);
		assertEquals(1, dropped(world, "minecraft:beef"));
		assertTrue(stove.func_191420_l());
		// A pot set on the lit stove is marked heated after one update, and the lit stove gives
		// light 13.
		world.func_175656_a(ON.func_177984_a(), Content.cookingPot.func_176223_P());
		tick(world, 1);
		assertTrue(((CookingPotTile) world.func_175625_s(ON.func_177984_a())).heated);
		assertEquals(13, Content.stove.getLightValue(world.func_180495_p(ON), world, ON));
	}

	// Job 7
	@Test
	void skilletOnALitStoveCooksOneItemAtATimeAndDropsItselfEnchanted() {
		WorldServer world = world(Content.stove);
		world.func_175656_a(GROUND, Content.stove.func_176223_P().func_177226_a(GrillBlock.LIT, true));
		EntityPlayerMP player = Game.player(world);
		ItemStack skillet = stack("skillet", 1);
		// The skillet is enchanted at level 1, the level passed to skilletTime below. A copy is
		// held so the original can be compared with the drop.
		skillet.func_77966_a(Enchantments.field_77334_n, 1);
		player.func_184611_a(MAIN, skillet.func_77946_l());
		// Sneaking makes the skillet place as a block on the stove, at ON.
		player.func_70095_a(true);
		assertEquals(EnumActionResult.SUCCESS, place(player, GROUND));
		player.func_184611_a(MAIN, stack("minecraft:chicken", 2));
		// The skillet takes the two chickens and cooks them one at a time. skilletTime(600, 1) is
		// 80 ticks: none cooked at 79, one at 80.
		assertTrue(use(player, ON));
		tick(world, GrillingRecipes.skilletTime(600, 1) - 1);
		assertEquals(0, dropped(world, "minecraft:cooked_chicken"));
		tick(world, 1);
		assertEquals(1, dropped(world, "minecraft:cooked_chicken"));
		// The empty hand takes back the chicken not yet cooked.
		player.func_184611_a(MAIN, ItemStack.field_190927_a);
		assertTrue(use(player, ON));
		assertEquals(1, carried(player, "minecraft:chicken"));
		// Breaking it drops the skillet with its enchantment, equal to the original stack.
		assertTrue(player.field_71134_c.func_180237_b(ON));
		ItemStack drop = null;
		for (Entity entity : world.field_72996_f) if (entity instanceof EntityItem) drop = ((EntityItem) entity).func_92059_d();
		assertTrue(ItemStack.func_77989_b(skillet, drop), String.valueOf(drop));
	}

	@Test
	void skilletTimeIsAFifthOfTheRecipeLessAPerFireAspectLevelAndAtLeastThreeSeconds() {
		// Traced values: 600 ticks give 120 with no level, 80 at level 1 and 60 at level 2. 100
		// ticks would give 20 and are raised to the 60-tick floor, three seconds at 20 ticks each.
		assertEquals(120, GrillingRecipes.skilletTime(600, 0));
		assertEquals(80, GrillingRecipes.skilletTime(600, 1));
		assertEquals(60, GrillingRecipes.skilletTime(600, 2));
		assertEquals(60, GrillingRecipes.skilletTime(100, 0));
	}

	// Job 8
	@Test
	void skilletInHandCooksTheOtherHandsItemNearALitStove() {
		WorldServer world = world(Content.stove);
		world.func_175656_a(GROUND, Content.stove.func_176223_P().func_177226_a(GrillBlock.LIT, true));
		EntityPlayerMP player = Game.player(world);
		// The player stands at y 2, right above the lit stove at GROUND.
		player.func_70107_b(.5, 2, .5);
		ItemStack skillet = stack("skillet", 1), chicken = stack("minecraft:chicken", 2);
		player.func_184611_a(MAIN, skillet);
		player.func_184611_a(OFF, chicken);
		// Using the skillet takes one chicken from the off hand and starts the use; while it runs,
		// placing returns PASS. After 120 updates, skilletTime(600, 0), the use has ended, one
		// cooked chicken is carried and the skillet's NBT has no Cooking key.
		assertEquals(EnumActionResult.SUCCESS, skillet.func_77957_a(world, player, MAIN).func_188397_a());
		assertEquals(1, chicken.func_190916_E());
		assertEquals(EnumActionResult.PASS, place(player, GROUND), "no placing while cooking");
		for (int i = 0; i < 120; i++) player.func_70071_h_();
		assertFalse(player.func_184587_cr());
		assertEquals(1, carried(player, "minecraft:cooked_chicken"));
		assertFalse(player.func_184614_ca().func_77978_p().func_74764_b("Cooking"));
	}

	@Test
	void skilletInHandRefundsWhenStoppedChargesNoCreativePlayerAndPlacesOnlyWhenSneaking() {
		WorldServer world = world(Content.stove);
		EntityPlayerMP player = Game.player(world);
		player.func_70107_b(.5, 2, .5);
		ItemStack skillet = stack("skillet", 1), chicken = stack("minecraft:chicken", 1);
		player.func_184611_a(MAIN, skillet);
		player.func_184611_a(OFF, chicken);
		// On the unlit stove the use passes. Once the stove is lit, the one chicken leaves the off
		// hand, and stopping the use after one update refunds it to the inventory.
		assertEquals(EnumActionResult.PASS, skillet.func_77957_a(world, player, MAIN).func_188397_a(), "unlit stove");
		world.func_175656_a(GROUND, Content.stove.func_176223_P().func_177226_a(GrillBlock.LIT, true));
		skillet.func_77957_a(world, player, MAIN);
		assertTrue(chicken.func_190926_b());
		player.func_70071_h_();
		player.func_184597_cx();
		assertEquals(1, carried(player, "minecraft:chicken"));

		// In creative mode the off-hand chicken is not used up, yet stopping still refunds one, so
		// 2 are carried. A full 120-update run then cooks one, and the hand still holds its
		// chicken.
		player.field_71075_bZ.field_75098_d = true;
		chicken = stack("minecraft:chicken", 1);
		player.func_184611_a(OFF, chicken);
		skillet.func_77957_a(world, player, MAIN);
		player.func_184597_cx();
		assertEquals(1, chicken.func_190916_E());
		assertEquals(2, carried(player, "minecraft:chicken"), "the one refunded and the one in hand");
		skillet.func_77957_a(world, player, MAIN);
		for (int i = 0; i < 120; i++) player.func_70071_h_();
		assertEquals(1, chicken.func_190916_E());
		assertEquals(1, carried(player, "minecraft:cooked_chicken"));

		// Without sneaking, placing the skillet passes; sneaking places the skillet block above
		// GROUND.
		assertEquals(EnumActionResult.PASS, place(player, GROUND));
		player.func_70095_a(true);
		assertEquals(EnumActionResult.SUCCESS, place(player, GROUND));
		assertSame(Content.skillet, world.func_180495_p(ON).func_177230_c());
	}
}
