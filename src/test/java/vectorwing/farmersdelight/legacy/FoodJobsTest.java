/*
 * Exercises food, effect, serving-block, cake and pet-feeding behaviour in a live server world,
 * one scenario per test method. Shared helpers get a world from Game.world() and players from
 * Game.player. They place a block at the fixed POS, drive item use by ticking, and gather dropped
 * item entities for counting. A world is not cleared between steps inside a test, so drop counts
 * add up within one world. Tests that change static Settings flags restore them in a finally
 * block, because those flags outlive the test and would otherwise change later tests.
 */
package vectorwing.farmersdelight.legacy;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCake;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

/**
 * Each test builds its own world, so state carries between tests only through the static Settings
 * flags and the Content registries.
 */
class FoodJobsTest {
	static final EnumHand MAIN = EnumHand.MAIN_HAND;
	static final BlockPos POS = new BlockPos(0, 64, 0);

	/** A world Random whose nextFloat returns the given rolls in turn, then 0.99. */
	static final class Rolls extends Random {
		/**
		 * Scripted rolls are handed out in order; any call past the end yields 0.99, so unscripted
		 * rolls land near the top of the range.
		 */
		final float[] rolls;
		/**
		 * Index of the next scripted roll; it advances only while scripted rolls remain.
		 */
		int next;
		Rolls(float... rolls) { this.rolls = rolls; }
		@Override public float nextFloat() { return next < rolls.length ? rolls[next++] : 0.99F; }
	}

	static Item item(String id) { return Content.ITEMS.get(id); }

	/**
	 * Returns a fresh player with the two fields of func_71024_bL() set to 10 and 0. Tests start
	 * from this baseline so that values such as 13 and 1.8 after eating come from the food alone.
	 */
	static EntityPlayerMP hungry(WorldServer world) {
		EntityPlayerMP player = Game.player(world);
		player.func_71024_bL().field_75127_a = 10;
		player.func_71024_bL().field_75125_b = 0F;
		return player;
	}

	/** Starts using the main hand's stack and ticks the player until the use finishes; returns the ticks taken. */
	static int use(EntityPlayerMP player, ItemStack stack) {
		// The stack goes into the main hand first, so the use started on the next line acts on it.
		player.func_184611_a(MAIN, stack);
		player.func_184598_c(MAIN);
		int ticks = 0;
		// The 100-tick cap stops a use that never ends from hanging the test; a result of 100
		// means the loop gave up rather than the use finishing.
		while (player.func_184587_cr() && ticks < 100) { player.func_70071_h_(); ticks++; }
		return ticks;
	}

	static List<ItemStack> dropped(WorldServer world) {
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		// Each EntityItem in field_72996_f adds its stack, so items dropped earlier in the same
		// world are counted again on later calls.
		for (Entity entity : world.field_72996_f) if (entity instanceof EntityItem) stacks.add(((EntityItem) entity).func_92059_d());
		return stacks;
	}

	static int count(List<ItemStack> stacks, Item item) {
		int total = 0;
		// Sums stack sizes rather than counting stacks, so one stack of 3 and three stacks of 1
		// both give 3.
		for (ItemStack stack : stacks) if (stack.func_77973_b() == item) total += stack.func_190916_E();
		return total;
	}

	static boolean activate(WorldServer world, EntityPlayerMP player) {
		// Calls the block's own activation with the UP face and a centre hit, not the Forge event
		// bus, so the result is the block's alone.
		return world.func_180495_p(POS).func_177230_c().func_180639_a(world, POS, world.func_180495_p(POS), player, MAIN, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	static WorldServer placed(Block block) {
		WorldServer world = Game.world();
		world.func_175656_a(POS.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		world.func_175656_a(POS, block.func_176223_P());
		return world;
	}

	/**
	 * Reads the portion count of the tile entity at POS through ServingBlock.portions.
	 */
	static int servings(WorldServer world) { return ServingBlock.portions(world.func_175625_s(POS)); }

	// 14 Foods

	@Test
	void eatingAFoodFromTheDefinitionsFeedsAndAppliesItsEffect() {
		WorldServer world = Game.world();
		EntityPlayerMP player = hungry(world);
		// Two slices go in so that one remains afterwards; 16 ticks is the expected use time for
		// this food.
		assertEquals(16, use(player, new ItemStack(item("chocolate_pie_slice"), 2)));
		// From the hungry baseline of 10 and 0, the food is expected to add 3 to the first value
		// and leave the second at 1.8.
		assertEquals(13, player.func_71024_bL().func_75116_a());
		assertEquals(1.8F, player.func_71024_bL().func_75115_e(), 1e-4);
		PotionEffect speed = player.func_70660_b(MobEffects.field_76424_c);
		assertEquals(600, speed.func_76459_b());
		assertEquals(1, speed.func_76458_c());
		assertEquals(1, player.func_184614_ca().func_190916_E());
	}

	@Test
	void effectsApplyOnlyWhenTheirChanceRollPasses() {
		WorldServer world = Game.world();
		EntityPlayerMP player = hungry(world);
		// Swapping the world's field_73012_v for scripted rolls fixes each chance check. A roll of
		// 0.29 applies the effect and 0.3 does not, so the chance lies between them.
		world.field_73012_v = new Rolls(0.29F);
		use(player, new ItemStack(item("wheat_dough")));
		assertTrue(player.func_70644_a(MobEffects.field_76438_s));
		player = hungry(world);
		world.field_73012_v = new Rolls(0.3F);
		use(player, new ItemStack(item("wheat_dough")));
		assertFalse(player.func_70644_a(MobEffects.field_76438_s));
		player = hungry(world);
		// The first roll of 0 grants nourishment. The second roll of 0.5 must miss a 0.5 chance,
		// so a roll equal to the chance counts as a miss and only one effect remains.
		world.field_73012_v = new Rolls(0F, 0.5F);
		use(player, new ItemStack(item("shepherds_pie")));
		assertTrue(player.func_70644_a(Content.nourishment));
		assertEquals(1, player.func_70651_bq().size(), "absorption rolled 0.5 against 0.5");
	}

	@Test
	void theContainerGoesBackToTheHandTheInventoryOrTheGroundAndCreativeUsesNothing() {
		WorldServer world = Game.world();
		EntityPlayerMP player = Game.player(world);
		// With a single item used up, the emptied hand receives the container.
		use(player, new ItemStack(item("milk_bottle")));
		assertSame(Items.field_151069_bo, player.func_184614_ca().func_77973_b());

		player = Game.player(world);
		// With two items the hand keeps one, so the container goes to the first free slot,
		// inventory slot 1.
		use(player, new ItemStack(item("milk_bottle"), 2));
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertSame(Items.field_151069_bo, player.field_71071_by.field_70462_a.get(1).func_77973_b());

		player = Game.player(world);
		// Slots 1 to 35 are filled with full stacks, leaving no room, so the container has to be
		// dropped.
		for (int slot = 1; slot < 36; slot++) player.field_71071_by.field_70462_a.set(slot, new ItemStack(Items.field_151054_z, 64));
		use(player, new ItemStack(item("milk_bottle"), 2));
		assertEquals(1, count(dropped(world), Items.field_151069_bo));

		// The world is reused, so the one bottle counted at the end is the drop from the previous
		// case. Creative use adds no drop, keeps the stack at 1 and leaves slots 1 to 35 empty.
		player = Game.player(world);
		player.field_71075_bZ.field_75098_d = true;
		use(player, new ItemStack(item("milk_bottle")));
		assertSame(item("milk_bottle"), player.func_184614_ca().func_77973_b());
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertEquals(1, count(dropped(world), Items.field_151069_bo));
		for (int slot = 1; slot < 36; slot++) assertTrue(player.field_71071_by.field_70462_a.get(slot).func_190926_b());
	}

	@Test
	void actionsMilkCocoaHealAndThePopsiclePutsOutFire() {
		WorldServer world = Game.world();
		EntityPlayerMP player = Game.player(world);
		player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 1000));
		use(player, new ItemStack(item("milk_bottle")));
		// Milk is expected to remove every active effect.
		assertTrue(player.func_70651_bq().isEmpty());

		player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 1000));
		player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 1000));
		// Hot cocoa is expected to clear field_76436_u but leave field_76424_c, unlike milk above.
		use(player, new ItemStack(item("hot_cocoa")));
		assertTrue(player.func_70644_a(MobEffects.field_76424_c));
		assertFalse(player.func_70644_a(MobEffects.field_76436_u));

		player.func_70606_j(10F);
		use(player, new ItemStack(item("melon_juice")));
		// Health goes from 10 to 12.
		assertEquals(12F, player.func_110143_aJ());

		// The popsicle is expected to end the state set by func_70015_d, so func_70027_ad reads
		// false afterwards.
		player.func_70015_d(5);
		use(player, new ItemStack(item("melon_popsicle")));
		assertFalse(player.func_70027_ad());
	}

	@Test
	void useTimeActionAndEdibilityFollowTheDefinition() {
		WorldServer world = Game.world();
		EntityPlayerMP player = Game.player(world);
		// 32 ticks for the cabbage against 16 for the popsicle shows that use time is set per
		// item.
		assertEquals(32, use(player, new ItemStack(item("cabbage"))));
		assertEquals(16, use(player, new ItemStack(item("melon_popsicle"))));
		assertSame(EnumAction.EAT, new ItemStack(item("melon_popsicle")).func_77975_n());
		assertSame(EnumAction.DRINK, new ItemStack(item("hot_cocoa")).func_77975_n());
		player.func_184611_a(MAIN, new ItemStack(item("cabbage")));
		// For a player not set up by hungry, starting to use the cabbage fails while the milk
		// bottle succeeds.
		assertSame(EnumActionResult.FAIL, player.func_184614_ca().func_77957_a(world, player, MAIN).func_188397_a());
		player.func_184611_a(MAIN, new ItemStack(item("milk_bottle")));
		assertSame(EnumActionResult.SUCCESS, player.func_184614_ca().func_77957_a(world, player, MAIN).func_188397_a());
	}

	@Test
	void anOnionUsedOnFarmlandPlantsOnions() {
		WorldServer world = Game.world();
		world.func_175656_a(POS, Blocks.field_150458_ak.func_176223_P());
		EntityPlayerMP player = Game.player(world);
		player.func_184611_a(MAIN, new ItemStack(item("onion"), 2));
		// Clicking the UP face of farmland at POS plants in the block above and uses one of the
		// two onions; a cabbage gets PASS instead.
		assertSame(EnumActionResult.SUCCESS, player.func_184614_ca().func_179546_a(player, world, POS, MAIN, EnumFacing.UP, 0.5F, 1F, 0.5F));
		assertSame(Content.onions, world.func_180495_p(POS.func_177984_a()).func_177230_c());
		assertEquals(1, player.func_184614_ca().func_190916_E());
		player.func_184611_a(MAIN, new ItemStack(item("cabbage")));
		assertSame(EnumActionResult.PASS, player.func_184614_ca().func_179546_a(player, world, POS, MAIN, EnumFacing.UP, 0.5F, 1F, 0.5F));
	}

	// 15 Comfort

	@Test
	void comfortHealsAHurtUnsaturatedPlayerEvery80Ticks() {
		WorldServer world = Game.world();
		EntityPlayerMP player = hungry(world);
		player.func_70606_j(10F);
		// Expected trace: no heal on tick 1, a heal to 11 on tick 2, no change for the next 79
		// ticks, then 12 on tick 82, so heals come 80 ticks apart.
		player.func_70690_d(new PotionEffect(Content.comfort, 241));
		player.func_70071_h_();
		assertEquals(10F, player.func_110143_aJ());
		player.func_70071_h_();
		assertEquals(11F, player.func_110143_aJ());
		for (int i = 0; i < 79; i++) player.func_70071_h_();
		assertEquals(11F, player.func_110143_aJ());
		player.func_70071_h_();
		assertEquals(12F, player.func_110143_aJ());
	}

	@Test
	void comfortHoldsBackWhenOffRegeneratingOrSaturated() {
		WorldServer world = Game.world();
		// Three players share one world, and each has the heal blocked by a different condition:
		// the setting turned off, an active field_76428_l effect, or the saturation field set to
		// 1.
		EntityPlayerMP off = hungry(world), regenerating = hungry(world), saturated = hungry(world);
		regenerating.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100));
		saturated.func_71024_bL().field_75125_b = 1F;
		for (EntityPlayerMP player : new EntityPlayerMP[]{off, regenerating, saturated}) player.func_70606_j(10F);
		// Only off ticks while the flag is false. The finally block restores it before the others
		// run, so their result depends on their own condition.
		Settings.comfort = false;
		try {
			off.func_70690_d(new PotionEffect(Content.comfort, 80));
			off.func_70071_h_();
		} finally {
			Settings.comfort = true;
		}
		for (EntityPlayerMP player : new EntityPlayerMP[]{regenerating, saturated}) {
			player.func_70690_d(new PotionEffect(Content.comfort, 80));
			player.func_70071_h_();
		}
		assertEquals(10F, off.func_110143_aJ());
		assertEquals(10F, regenerating.func_110143_aJ());
		assertEquals(10F, saturated.func_110143_aJ());
	}

	@Test
	void soupsGiveComfortAndRabbitStewJumpBoostUnlessTurnedOff() {
		WorldServer world = Game.world();
		EntityPlayerMP player = hungry(world);
		use(player, new ItemStack(Items.field_151009_A));
		// The first soup gives 3600 ticks of comfort and leaves field_151054_z in the hand.
		assertEquals(3600, player.func_70660_b(Content.comfort).func_76459_b());
		assertSame(Items.field_151054_z, player.func_184614_ca().func_77973_b());
		player = hungry(world);
		use(player, new ItemStack(Items.field_179560_bq));
		// field_179560_bq gives 6000 ticks of comfort plus amplifier 1 of field_76430_j.
		assertEquals(6000, player.func_70660_b(Content.comfort).func_76459_b());
		assertEquals(1, player.func_70660_b(MobEffects.field_76430_j).func_76458_c());
		player = hungry(world);
		use(player, new ItemStack(Items.field_185165_cW));
		assertEquals(3600, player.func_70660_b(Content.comfort).func_76459_b());
		player = hungry(world);
		// With both flags off, the same item gives no effects at all.
		Settings.comfortSoups = false;
		Settings.rabbitJump = false;
		try {
			use(player, new ItemStack(Items.field_179560_bq));
		} finally {
			Settings.comfortSoups = true;
			Settings.rabbitJump = true;
		}
		assertTrue(player.func_70651_bq().isEmpty());
	}

	// 17 Serving blocks

	@Test
	void aKnifeCutsASliceFromAPie() {
		WorldServer world = placed(Content.MEALS.get("apple_pie"));
		EntityPlayerMP player = Game.player(world);
		player.func_184611_a(MAIN, new ItemStack(item("iron_knife")));
		// With a knife, activation succeeds, drops one slice and takes the pie from 4 to 3
		// servings. The block's func_180641_l value matches the 3 that remain.
		assertTrue(activate(world, player));
		assertEquals(1, count(dropped(world), item("apple_pie_slice")));
		assertEquals(3, servings(world));
		assertEquals(3, world.func_180495_p(POS).func_177230_c().func_180641_l(world.func_180495_p(POS), world, POS));
	}

	@Test
	void withoutAKnifeOnlyAHungryPlayerEatsFromThePieAndTheLastServingRemovesIt() {
		WorldServer world = placed(Content.MEALS.get("apple_pie"));
		EntityPlayerMP full = Game.player(world), player = hungry(world);
		// The player not made hungry is refused and the pie keeps 4 servings. The hungry player
		// eats from it directly, reaching the same 13 as eating a slice.
		assertFalse(activate(world, full));
		assertEquals(4, servings(world));
		assertTrue(activate(world, player));
		assertEquals(13, player.func_71024_bL().func_75116_a());
		assertTrue(player.func_70644_a(MobEffects.field_76424_c));
		assertEquals(3, servings(world));
		player.func_184611_a(MAIN, new ItemStack(item("iron_knife")));
		// The three remaining servings are cut off; the last cut removes the block and brings the
		// slice drops to 3.
		for (int i = 0; i < 3; i++) activate(world, player);
		assertSame(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c());
		assertEquals(3, count(dropped(world), item("apple_pie_slice")));
	}

	@Test
	void aFeastServesIntoABowlAndKeepsItsLeftoversUntilClicked() {
		WorldServer world = placed(Content.MEALS.get("roast_chicken_block"));
		EntityPlayerMP player = Game.player(world);
		// An empty hand and a cabbage are both refused. Each field_151054_z then takes one
		// serving, leaving the hand empty and four meals in the inventory.
		assertFalse(activate(world, player));
		player.func_184611_a(MAIN, new ItemStack(item("cabbage")));
		assertFalse(activate(world, player));
		player.func_184611_a(MAIN, new ItemStack(Items.field_151054_z, 4));
		for (int i = 0; i < 4; i++) assertTrue(activate(world, player));
		assertEquals(4, count(player.field_71071_by.field_70462_a, item("roast_chicken")));
		assertTrue(player.func_184614_ca().func_190926_b());
		assertEquals(0, servings(world));
		// At zero servings the block stays in place; one more click removes it and drops the
		// leftovers.
		assertSame(Content.MEALS.get("roast_chicken_block"), world.func_180495_p(POS).func_177230_c());
		assertTrue(activate(world, player));
		assertSame(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c());
		List<ItemStack> drops = dropped(world);
		assertEquals(1, count(drops, Items.field_151054_z));
		assertEquals(1, count(drops, Items.field_151100_aR));
		// Index 1 depends on the order in which drops joined the entity list; the second one is
		// expected to carry damage value 15.
		assertEquals(15, drops.get(1).func_77952_i());
	}

	@Test
	void brokenServingBlocksDropThemselvesWhenFullAndSlicesForAKnife() {
		WorldServer world = placed(Content.MEALS.get("chocolate_pie"));
		EntityPlayerMP player = Game.player(world);
		// Breaking an uncut pie removes it and drops the whole pie item.
		player.field_71134_c.func_180237_b(POS);
		assertSame(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c());
		assertEquals(1, count(dropped(world), item("chocolate_pie")));

		world = placed(Content.MEALS.get("chocolate_pie"));
		player = Game.player(world);
		player.func_184611_a(MAIN, new ItemStack(item("flint_knife")));
		activate(world, player);
		player.field_71134_c.func_180237_b(POS);
		// After one cut, breaking with the knife still in hand adds the 3 remaining slices to the
		// one from the cut, giving 4 and no whole pie.
		assertEquals(4, count(dropped(world), item("chocolate_pie_slice")));
		assertEquals(0, count(dropped(world), item("chocolate_pie")));

		world = placed(Content.MEALS.get("chocolate_pie"));
		player = Game.player(world);
		player.func_184611_a(MAIN, new ItemStack(item("flint_knife")));
		activate(world, player);
		player.func_184611_a(MAIN, ItemStack.field_190927_a);
		player.field_71134_c.func_180237_b(POS);
		// After a cut, breaking with an empty hand adds nothing, so the slice from the cut is the
		// only drop.
		assertEquals(1, dropped(world).size(), "a cut pie broken by hand drops nothing more");
	}

	// 18 Cake

	static boolean rightClick(WorldServer world, EntityPlayerMP player) {
		// Posts through the Forge bus so that registered handlers decide; post returns true when
		// the event was cancelled, which here marks a handled click.
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, MAIN, POS, EnumFacing.UP, null));
	}

	@Test
	void aKnifeTakesASliceFromACakeAndTheLastSliceRemovesIt() {
		WorldServer world = placed(Blocks.field_150414_aQ);
		EntityPlayerMP player = Game.player(world);
		player.func_184611_a(MAIN, new ItemStack(item("iron_knife")));
		assertTrue(rightClick(world, player));
		// One knife click moves field_176589_a from 0 to 1 and drops a slice.
		assertEquals(1, (int) world.func_180495_p(POS).func_177229_b(BlockCake.field_176589_a));
		assertEquals(1, count(dropped(world), item("cake_slice")));
		// At value 6 a single slice remains; cutting it removes the cake and brings the drops to
		// 2.
		world.func_175656_a(POS, Blocks.field_150414_aQ.func_176223_P().func_177226_a(BlockCake.field_176589_a, 6));
		assertTrue(rightClick(world, player));
		assertSame(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c());
		assertEquals(2, count(dropped(world), item("cake_slice")));
		world.func_175656_a(POS, Blocks.field_150414_aQ.func_176223_P());
		player.func_184611_a(MAIN, new ItemStack(Items.field_151054_z));
		// A non-knife item leaves the event uncancelled and the cake untouched.
		assertFalse(rightClick(world, player));
		assertEquals(0, (int) world.func_180495_p(POS).func_177229_b(BlockCake.field_176589_a));
	}

	@Test
	void aCakeBrokenWithAKnifeDropsItsRemainingSlices() {
		WorldServer world = placed(Blocks.field_150414_aQ);
		world.func_175656_a(POS, Blocks.field_150414_aQ.func_176223_P().func_177226_a(BlockCake.field_176589_a, 2));
		EntityPlayerMP player = Game.player(world);
		player.func_184611_a(MAIN, new ItemStack(item("iron_knife")));
		player.field_71134_c.func_180237_b(POS);
		assertSame(Blocks.field_150350_a, world.func_180495_p(POS).func_177230_c());
		// At value 2 the broken cake drops 5 slices. Together with value 6 leaving one slice,
		// remaining slices come to 7 minus the value.
		assertEquals(5, count(dropped(world), item("cake_slice")));
	}

	// 19 Pet foods

	static boolean feed(EntityPlayerMP player, Entity target, ItemStack food) {
		player.func_184611_a(MAIN, food);
		// Same bus route as rightClick; true means a handler cancelled the interaction.
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, MAIN, target));
	}

	@Test
	void horseFeedHealsATamedHorseAndGivesSpeedAndJumpBoost() {
		WorldServer world = Game.world();
		EntityPlayerMP player = Game.player(world);
		EntityHorse horse = new EntityHorse(world), wild = new EntityHorse(world);
		horse.func_110234_j(true);
		horse.func_70606_j(5F);
		wild.func_70606_j(5F);
		assertTrue(feed(player, horse, new ItemStack(item("horse_feed"), 2)));
		// The tamed horse goes from 5 to 24 health, and one of the two feeds is used.
		assertEquals(24F, horse.func_110143_aJ());
		assertEquals(1, horse.func_70660_b(MobEffects.field_76424_c).func_76458_c());
		assertEquals(6000, horse.func_70660_b(MobEffects.field_76430_j).func_76459_b());
		assertEquals(1, player.func_184614_ca().func_190916_E());
		// The wild horse is refused: the event is not cancelled, it gains no health and no
		// effects, and the stack stays at 1.
		assertFalse(feed(player, wild, player.func_184614_ca()));
		assertEquals(5F, wild.func_110143_aJ());
		assertTrue(wild.func_70651_bq().isEmpty());
		assertEquals(1, player.func_184614_ca().func_190916_E());
	}

	@Test
	void dogFoodHealsATamedWolfGivesItsEffectsAndHandsBackABowl() {
		WorldServer world = Game.world();
		EntityPlayerMP player = Game.player(world);
		EntityWolf wolf = new EntityWolf(world), wild = new EntityWolf(world);
		wolf.func_70903_f(true);
		wolf.func_70606_j(4F);
		assertTrue(feed(player, wolf, new ItemStack(item("dog_food"))));
		// The tamed wolf goes from 4 to 20 health, and each of the three effects lasts 6000 ticks.
		assertEquals(20F, wolf.func_110143_aJ());
		for (net.minecraft.potion.Potion effect : new net.minecraft.potion.Potion[]{MobEffects.field_76424_c, MobEffects.field_76420_g, MobEffects.field_76429_m})
			assertEquals(6000, wolf.func_70660_b(effect).func_76459_b());
		assertSame(Items.field_151054_z, player.func_184614_ca().func_77973_b());
		// With two in hand, one remains and the bowl goes to slot 1, as with the milk bottle.
		assertTrue(feed(player, wolf, new ItemStack(item("dog_food"), 2)));
		assertEquals(1, player.func_184614_ca().func_190916_E());
		assertSame(Items.field_151054_z, player.field_71071_by.field_70462_a.get(1).func_77973_b());
		assertFalse(feed(player, wild, player.func_184614_ca()));
		assertTrue(wild.func_70651_bq().isEmpty());
	}
}
