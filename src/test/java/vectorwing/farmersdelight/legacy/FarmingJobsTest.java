/*
 * Plays the farming blocks through real game calls. Seeds and bone meal are used as a player would
 * use them, random ticks are driven with rolls fixed at a chosen value, breaks go through the
 * player, and item entities are tallied by registry path. The drops helper removes all item
 * entities on each call, so every tally covers only what the last step produced. Tests that change
 * static Settings restore them in finally blocks.
 */
package vectorwing.farmersdelight.legacy;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.UseHoeEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.Test;

/** Farming jobs 9-13 run as the game runs them: item use, random ticks, bone meal, events, world generation, breaking. */
class FarmingJobsTest {
	/**
	 * Looks vanilla items up by registry id; fd reads the mod's own item map instead.
	 */
	static Item item(String id) { return Item.field_150901_e.func_82594_a(new ResourceLocation(id)); }
	static Item fd(String id) { return Content.ITEMS.get(id); }
	static IBlockState at(WorldServer w, BlockPos pos) { return w.func_180495_p(pos); }
	static void set(WorldServer w, BlockPos pos, Block block) { w.func_175656_a(pos, block.func_176223_P()); }

	static EnumActionResult use(EntityPlayerMP p, ItemStack stack, WorldServer w, BlockPos pos) {
		p.func_184611_a(EnumHand.MAIN_HAND, stack);
		// Always clicks the top face at .5, 1, .5 with the stack in the main hand, so the target
		// is the ground and any plant appears above it.
		return stack.func_77973_b().func_180614_a(p, w, pos, EnumHand.MAIN_HAND, EnumFacing.UP, .5F, 1F, .5F);
	}

	/**
	 * Returns 64 of field_151100_aR with metadata 15; the loops below either draw on one such
	 * stack or ask for a new one each time.
	 */
	static ItemStack boneMeal() { return new ItemStack(Items.field_151100_aR, 64, 15); }

	static void tick(WorldServer w, BlockPos pos, Random random, int times) {
		// The state is read again on each pass because a tick may change the block, as when rice
		// grows its upper part.
		for (int i = 0; i < times; i++) at(w, pos).func_177230_c().func_180650_b(w, pos, at(w, pos), random);
	}

	/** Items dropped into the world since the last call, by registry name; the dropped entities are taken away. */
	static Map<String, Integer> drops(WorldServer w) {
		Map<String, Integer> found = new HashMap<String, Integer>();
		for (Entity e : w.field_72996_f) if (e instanceof EntityItem) {
			ItemStack s = ((EntityItem) e).func_92059_d();
			// Counts are summed per path, so two stacks of the same item add up.
			found.merge(s.func_77973_b().getRegistryName().func_110623_a(), s.func_190916_E(), Integer::sum);
		}
		// Removing the item entities makes the next call start from zero.
		w.field_72996_f.removeIf(e -> e instanceof EntityItem);
		return found;
	}

	static Map<String, Integer> breakWith(EntityPlayerMP p, ItemStack tool, WorldServer w, BlockPos pos) {
		p.func_184611_a(EnumHand.MAIN_HAND, tool);
		// The first drops call clears anything left over, so the returned map holds only this
		// break's items.
		drops(w);
		p.field_71134_c.func_180237_b(pos);
		return drops(w);
	}

	static Map<String, Integer> of(Object... pairs) {
		Map<String, Integer> map = new HashMap<String, Integer>();
		// Arguments alternate name and count; an odd length or a wrong type fails with an
		// array-index or cast exception.
		for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], (Integer) pairs[i + 1]);
		return map;
	}

	@Test
	void cropsArePlantedGrownPickedAndBroken() {
		WorldServer w = Game.world();
		w.field_73012_v = new Random(1);
		EntityPlayerMP p = Game.player(w);
		BlockPos farm = new BlockPos(0, 63, 0), rich = new BlockPos(2, 63, 0), farm2 = new BlockPos(4, 63, 0), stone = new BlockPos(6, 63, 0);
		set(w, farm, Blocks.field_150458_ak); set(w, farm2, Blocks.field_150458_ak); set(w, rich, Content.richFarmland); set(w, stone, Blocks.field_150348_b);
		ItemStack seeds = new ItemStack(fd("cabbage_seeds"), 2);
		// With two seeds, planting on farmland uses one; the second then fails on stone with PASS
		// and leaves the block above empty.
		assertEquals(EnumActionResult.SUCCESS, use(p, seeds, w, farm));
		assertEquals(1, seeds.func_190916_E());
		assertEquals(EnumActionResult.PASS, use(p, seeds, w, stone));
		assertTrue(w.func_175623_d(stone.func_177984_a()));
		// Tomato seeds go on rich farmland, and the onion item itself plants onions.
		use(p, new ItemStack(fd("tomato_seeds")), w, rich);
		use(p, new ItemStack(fd("onion")), w, farm2);
		assertSame(Content.cabbages, at(w, farm.func_177984_a()).func_177230_c());
		assertSame(Content.tomatoes, at(w, rich.func_177984_a()).func_177230_c());
		assertSame(Content.onions, at(w, farm2.func_177984_a()).func_177230_c());

		// With roll 0, seven ticks take the cabbage from 0 to 7, one stage per tick.
		tick(w, farm.func_177984_a(), Game.roll(0), 7);
		assertEquals(Content.cabbages.func_176223_P().func_177226_a(NativeCrop.field_176488_a, 7), at(w, farm.func_177984_a()));
		ItemStack meal = boneMeal();
		// Bone meal is capped at 7 uses and stops as soon as the tomato reaches 7.
		for (int i = 0; i < 7 && at(w, rich.func_177984_a()).func_177229_b(NativeCrop.field_176488_a) < 7; i++) use(p, meal, w, rich.func_177984_a());
		assertEquals(7, at(w, rich.func_177984_a()).func_177229_b(NativeCrop.field_176488_a));

		w.field_73012_v = Game.roll(0.99);
		p.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		// At roll 0.99 an empty-hand click picks the ripe tomato: the crop drops back to 5 and two
		// tomatoes fall.
		assertTrue(Content.tomatoes.func_180639_a(w, rich.func_177984_a(), at(w, rich.func_177984_a()), p, EnumHand.MAIN_HAND, EnumFacing.UP, .5F, .5F, .5F));
		assertEquals(5, at(w, rich.func_177984_a()).func_177229_b(NativeCrop.field_176488_a));
		assertEquals(of("tomato", 2), drops(w));
		// Broken by hand, the onion gives one onion, and the ripe cabbage gives one cabbage and
		// one seed.
		assertEquals(of("onion", 1), breakWith(p, ItemStack.field_190927_a, w, farm2.func_177984_a()));
		assertEquals(of("cabbage", 1, "cabbage_seeds", 1), breakWith(p, ItemStack.field_190927_a, w, farm.func_177984_a()));
	}

	@Test
	void ripeCropDropsFollowFortuneAndRolls() {
		WorldServer w = Game.world();
		EntityPlayerMP p = Game.player(w);
		ItemStack pick = new ItemStack(item("iron_pickaxe"));
		pick.func_77966_a(Enchantments.field_185308_t, 3);
		BlockPos pos = new BlockPos(0, 64, 0);
		w.field_73012_v = Game.roll(0);
		w.func_175656_a(pos, ((NativeCrop) Content.cabbages).func_185528_e(7));
		// With fortune 3 and roll 0 the ripe cabbage gives 1 cabbage and 7 seeds.
		assertEquals(of("cabbage", 1, "cabbage_seeds", 7), breakWith(p, pick, w, pos));
		w.func_175656_a(pos, ((NativeCrop) Content.tomatoes).func_185528_e(7));
		// Broken by hand at roll 0, the ripe tomato also drops a rotten tomato; at 0.99 with the
		// fortune pick it drops 5 tomatoes and no rotten one.
		assertEquals(of("tomato", 1, "tomato_seeds", 1, "rotten_tomato", 1), breakWith(p, ItemStack.field_190927_a, w, pos));
		w.field_73012_v = Game.roll(0.99);
		w.func_175656_a(pos, ((NativeCrop) Content.tomatoes).func_185528_e(7));
		assertEquals(of("tomato", 5, "tomato_seeds", 1), breakWith(p, pick, w, pos));
		w.func_175656_a(pos, ((NativeCrop) Content.tomatoes).func_185528_e(6));
		// The state built with 6 drops only a seed and refuses the empty-hand pick by returning
		// false.
		assertEquals(of("tomato_seeds", 1), breakWith(p, pick, w, pos));
		w.func_175656_a(pos, ((NativeCrop) Content.tomatoes).func_185528_e(6));
		assertFalse(Content.tomatoes.func_180639_a(w, pos, at(w, pos), p, EnumHand.MAIN_HAND, EnumFacing.UP, .5F, .5F, .5F));
	}

	static int riceAge(WorldServer w, BlockPos pos) { return ((RiceTile) w.func_175625_s(pos)).age; }

	@Test
	void riceIsPlantedGrownHarvestedAndBucketed() {
		WorldServer w = Game.world();
		w.field_73012_v = new Random(1);
		EntityPlayerMP p = Game.player(w);
		BlockPos[] ground = {new BlockPos(0, 62, 0), new BlockPos(2, 62, 0), new BlockPos(4, 62, 0), new BlockPos(6, 62, 0)};
		// Four dirt columns lie under water; the third also gets water two blocks up, and the
		// fourth gets flowing water with field_176367_b 2 instead.
		for (BlockPos g : ground) { set(w, g, Blocks.field_150346_d); set(w, g.func_177984_a(), Blocks.field_150355_j); }
		set(w, ground[2].func_177982_a(0, 2, 0), Blocks.field_150355_j);
		w.func_175656_a(ground[3].func_177984_a(), Blocks.field_150358_i.func_176223_P().func_177226_a(BlockLiquid.field_176367_b, 2));
		ItemStack rice = new ItemStack(fd("rice"), 4);
		// Four seeds tried on four columns plant only in the first two, so 2 seeds remain.
		for (BlockPos g : ground) use(p, rice, w, g);
		BlockPos a = ground[0].func_177984_a(), b = ground[1].func_177984_a();
		assertSame(Content.riceCrop, at(w, a).func_177230_c());
		assertSame(Content.riceCrop, at(w, b).func_177230_c());
		assertSame(Blocks.field_150355_j, at(w, ground[2].func_177984_a()).func_177230_c(), "deep water");
		assertSame(Blocks.field_150358_i, at(w, ground[3].func_177984_a()).func_177230_c(), "flowing water");
		assertEquals(2, rice.func_190916_E());

		// Three roll-0 ticks take the lower part to age 3 with nothing above it; the fourth tick
		// adds the upper part.
		tick(w, a, Game.roll(0), 3);
		assertEquals(3, riceAge(w, a));
		assertTrue(w.func_175623_d(a.func_177984_a()));
		tick(w, a, Game.roll(0), 1);
		assertSame(Content.riceUpper, at(w, a.func_177984_a()).func_177230_c());
		tick(w, a.func_177984_a(), Game.roll(0), 3);
		assertEquals(3, at(w, a.func_177984_a()).func_177229_b(RiceUpper.RICE_AGE));
		// A ripe upper part broken by hand gives one rice_panicle; broken with a knife further
		// down it gives rice and straw instead.
		assertEquals(of("rice_panicle", 1), breakWith(p, ItemStack.field_190927_a, w, a.func_177984_a()));

		ItemStack meal = boneMeal();
		// Bone meal goes on the lower block of b, up to 20 times, until its upper part exists at
		// RICE_AGE 3.
		for (int i = 0; i < 20 && !(at(w, b.func_177984_a()).func_177230_c() == Content.riceUpper && at(w, b.func_177984_a()).func_177229_b(RiceUpper.RICE_AGE) == 3); i++)
			use(p, meal, w, b);
		assertEquals(3, at(w, b.func_177984_a()).func_177229_b(RiceUpper.RICE_AGE));
		assertEquals(of("rice", 1, "straw", 1), breakWith(p, new ItemStack(fd("iron_knife")), w, b.func_177984_a()));

		ItemStack bucket = new ItemStack(Items.field_151133_ar);
		// A bucket aimed at the planted block a is allowed, fills with field_151131_as and leaves
		// a empty.
		FillBucketEvent event = new FillBucketEvent(p, bucket, w, new RayTraceResult(new Vec3d(.5, 63.5, .5), EnumFacing.UP, a));
		MinecraftForge.EVENT_BUS.post(event);
		assertEquals(Event.Result.ALLOW, event.getResult());
		assertSame(Items.field_151131_as, event.getFilledBucket().func_77973_b());
		assertTrue(w.func_175623_d(a));
		// Breaking the lower part of b by hand gives one rice and puts field_150355_j back in its
		// place.
		assertEquals(of("rice", 1), breakWith(p, ItemStack.field_190927_a, w, b));
		assertSame(Blocks.field_150355_j, at(w, b).func_177230_c());
	}

	@Test
	void riceGrowthNeedsLightAndItsUpperNeedsTheLowerPart() {
		WorldServer w = Game.world();
		BlockPos pos = new BlockPos(0, 63, 0);
		set(w, pos.func_177977_b(), Content.richSoil);
		((RicePlant) Content.riceCrop).place(w, pos);
		// Sky light 5 above stops growth even at roll 0; after block light 6 is added, growth
		// happens, but a 0.5 roll still fails three times in a row.
		w.func_175653_a(EnumSkyBlock.SKY, pos.func_177984_a(), 5);
		tick(w, pos, Game.roll(0), 3);
		assertEquals(0, riceAge(w, pos));
		w.func_175653_a(EnumSkyBlock.BLOCK, pos.func_177984_a(), 6);
		tick(w, pos, Game.roll(0.5), 3);
		assertEquals(0, riceAge(w, pos));
		tick(w, pos, Game.roll(0), 3);
		assertEquals(3, riceAge(w, pos));
		// The tile's age also shows in the state the block reports for its position.
		assertEquals(3, at(w, pos).func_185899_b(w, pos).func_177229_b(RicePlant.AGE));
		// With an upper part built with 3 in place, stone under the lower part removes both parts.
		w.func_175656_a(pos.func_177984_a(), ((RiceUpper) Content.riceUpper).func_185528_e(3));
		set(w, pos.func_177977_b(), Blocks.field_150348_b);
		assertTrue(w.func_175623_d(pos.func_177984_a()));
		assertFalse(at(w, pos).func_177230_c() instanceof RicePlant);
	}

	/** Each wild kind placed on a fresh chunk of the biome, with the height it stands at (-1 when it stands at several). */
	static Map<String, Integer> generate(Biome biome, boolean swamp) {
		WorldServer w = Game.world();
		w.biome = biome;
		w.field_73012_v = new Random(5);
		// The patch is 16 by 16, x and z from 8 to 23, of dirt topped by sand for
		// Biomes.field_76769_d, by grass otherwise, or by water on even x in the swamp case.
		for (int x = 8; x < 24; x++) for (int z = 8; z < 24; z++) {
			BlockPos top = new BlockPos(x, 63, z);
			set(w, top.func_177977_b(), Blocks.field_150346_d);
			set(w, top, swamp && x % 2 == 0 ? Blocks.field_150355_j : biome == Biomes.field_76769_d ? Blocks.field_150354_m : Blocks.field_150349_c);
		}
		// Generation runs for chunk 0, 0, and the scan covers 32 by 32 columns between y 60 and
		// 67.
		GameRegistry.generateWorld(0, 0, w, null, null);
		Map<String, Integer> placed = new HashMap<String, Integer>();
		for (int x = 0; x < 32; x++) for (int z = 0; z < 32; z++) for (int y = 60; y < 68; y++) {
			Block block = at(w, new BlockPos(x, y, z)).func_177230_c();
			// Each registry path keeps its height while every find agrees and turns into -1 once
			// two heights differ; -1 then sticks, since it equals no later find.
			if (block instanceof WildPlant || block instanceof RicePlant || block instanceof RiceUpper)
				placed.merge(block.getRegistryName().func_110623_a(), y, (a, b) -> a.equals(b) ? a : -1);
		}
		return placed;
	}

	@Test
	void wildCropsGenerateByBiomeAtTheSurface() {
		Map<String, Integer> saved = new LinkedHashMap<String, Integer>(Settings.wildRarity);
		try {
			// With every rarity at 1 and carrots at 0, each biome yields only the kinds listed,
			// all at height 64.
			Settings.wildRarity.replaceAll((crop, rarity) -> 1);
			Settings.wildRarity.put("carrots", 0);
			assertEquals(of("wild_tomatoes", 64), generate(Biomes.field_76769_d, false));
			assertEquals(of("wild_potatoes", 64), generate(Biomes.field_76768_g, false));
			assertEquals(of("wild_cabbages", 64, "wild_beetroots", 64, "wild_onions", 64), generate(Biomes.field_76787_r, false));
			// In the swamp case rice stands at 63 inside the water, and its upper part stands at
			// 64.
			assertEquals(of("wild_rice", 63, "wild_rice_upper", 64, "wild_onions", 64), generate(Biomes.field_76780_h, true));
		} finally {
			Settings.wildRarity.clear();
			Settings.wildRarity.putAll(saved);
		}
	}

	static int plants(WorldServer w, BlockPos pos, int r) {
		int count = 0;
		// Counts wild plants in a box r blocks each way and one block up and down: r 4 covers 9 by
		// 3 by 9, which is 243 positions.
		for (BlockPos near : BlockPos.func_177980_a(pos.func_177982_a(-r, -1, -r), pos.func_177982_a(r, 1, r))) if (at(w, near).func_177230_c() instanceof WildPlant) count++;
		return count;
	}

	@Test
	void wildPlantsDropSeedsSpreadUntilCrowdedAndAreSheared() {
		WorldServer w = Game.world();
		EntityPlayerMP p = Game.player(w);
		for (int x = -6; x <= 6; x++) for (int z = -6; z <= 6; z++) set(w, new BlockPos(x, 63, z), Blocks.field_150349_c);
		BlockPos pos = new BlockPos(0, 64, 0);
		Block wild = Content.WILD.get("cabbages");
		set(w, pos, wild);
		w.field_73012_v = Game.roll(0.99);
		// At roll 0.99 a wild cabbage broken by hand gives only a seed; at 0.1 it adds a cabbage.
		assertEquals(of("cabbage_seeds", 1), breakWith(p, ItemStack.field_190927_a, w, pos));
		set(w, pos, wild);
		w.field_73012_v = Game.roll(0.1);
		assertEquals(of("cabbage_seeds", 1, "cabbage", 1), breakWith(p, ItemStack.field_190927_a, w, pos));
		set(w, pos, wild);
		w.field_73012_v = new Random(7);
		int total = 1;
		// Each bone meal adds at most one plant within 6, and the loop stops at 10 plants within 4
		// or after 200 uses.
		for (int i = 0; i < 200 && plants(w, pos, 4) < 10; i++) {
			use(p, boneMeal(), w, pos);
			int now = plants(w, pos, 6);
			assertTrue(now == total || now == total + 1);
			total = now;
		}
		assertEquals(10, plants(w, pos, 4));
		// Once 10 plants stand within 4, twenty more uses add nothing.
		for (int i = 0; i < 20; i++) use(p, boneMeal(), w, pos);
		assertEquals(total, plants(w, pos, 6), "crowded");

		ItemStack shears = new ItemStack(Items.field_151097_aZ);
		// Shears take the wild block itself and leave air, and the shears' func_77952_i then reads
		// 1.
		assertEquals(of("wild_cabbages", 1), breakWith(p, shears, w, pos));
		assertTrue(w.func_175623_d(pos));
		assertEquals(1, shears.func_77952_i());
	}

	@Test
	void richSoilBoostsThePlantAboveAndMakesColonies() {
		WorldServer w = Game.world();
		w.field_73012_v = new Random(3);
		BlockPos soil = new BlockPos(0, 63, 0), above = soil.func_177984_a();
		set(w, soil, Content.richSoil);
		set(w, above, Content.tomatoes);
		// A soil tick at roll 0.25 does nothing to the tomato above, while a roll of 0.15 pushes
		// it at least two stages.
		tick(w, soil, Game.roll(0.25), 1);
		assertEquals(0, at(w, above).func_177229_b(NativeCrop.field_176488_a));
		tick(w, soil, Game.roll(0.15), 1);
		assertTrue(at(w, above).func_177229_b(NativeCrop.field_176488_a) >= 2);
		double saved = Settings.richSoilBoost;
		try {
			// With richSoilBoost at 0, even a roll of 0 leaves a fresh tomato at stage 0.
			Settings.richSoilBoost = 0;
			set(w, above, Content.tomatoes);
			tick(w, soil, Game.roll(0), 1);
			assertEquals(0, at(w, above).func_177229_b(NativeCrop.field_176488_a));
		} finally {
			Settings.richSoilBoost = saved;
		}
		set(w, above, Blocks.field_150338_P);
		// field_150338_P above stays as placed, and becomes a brown colony once the sky light
		// above it is set to 12.
		tick(w, soil, Game.roll(0.5), 1);
		assertSame(Blocks.field_150338_P, at(w, above).func_177230_c(), "bright light");
		w.func_175653_a(EnumSkyBlock.SKY, above, 12);
		tick(w, soil, Game.roll(0.5), 1);
		assertSame(Content.brownColony, at(w, above).func_177230_c());
	}

	@Test
	void hoeMakesRichFarmlandThatKeepsMoistureRevertsAndIsNeverTrampled() {
		WorldServer w = Game.world();
		EntityPlayerMP p = Game.player(w);
		BlockPos pos = new BlockPos(0, 63, 0), above = pos.func_177984_a();
		set(w, pos, Content.richSoil);
		set(w, above, Blocks.field_150348_b);
		// With stone above, the hoe event is left at DEFAULT; once the block is cleared it is
		// ALLOW and the soil turns into rich farmland.
		UseHoeEvent covered = new UseHoeEvent(p, new ItemStack(item("iron_hoe")), w, pos);
		MinecraftForge.EVENT_BUS.post(covered);
		assertEquals(Event.Result.DEFAULT, covered.getResult());
		w.func_175698_g(above);
		UseHoeEvent hoe = new UseHoeEvent(p, new ItemStack(item("iron_hoe")), w, pos);
		MinecraftForge.EVENT_BUS.post(hoe);
		assertEquals(Event.Result.ALLOW, hoe.getResult());
		assertSame(Content.richFarmland, at(w, pos).func_177230_c());

		set(w, pos.func_177982_a(4, 1, 0), Blocks.field_150355_j);
		// Water four blocks off along x and one up sets moisture 7 in one tick; without the water,
		// two ticks bring it down to 5, one point per tick.
		tick(w, pos, Game.roll(0.5), 1);
		assertEquals(7, at(w, pos).func_177229_b(RichFarmland.field_176531_a));
		w.func_175698_g(pos.func_177982_a(4, 1, 0));
		tick(w, pos, Game.roll(0.5), 2);
		assertEquals(5, at(w, pos).func_177229_b(RichFarmland.field_176531_a));
		set(w, pos.func_177982_a(-4, 0, 4), Blocks.field_150355_j);
		set(w, above, Content.cabbages);
		// With water back and a cabbage above, the first tick only rewets and the next one boosts
		// at roll 0.1.
		tick(w, pos, Game.roll(0.1), 1);
		assertEquals(0, at(w, above).func_177229_b(NativeCrop.field_176488_a), "rewetting tick");
		tick(w, pos, Game.roll(0.1), 1);
		assertTrue(at(w, above).func_177229_b(NativeCrop.field_176488_a) > 0, "boosted when fully wet");

		// The same fall of 3 turns plain farmland into field_150346_d but leaves rich farmland as
		// it is.
		Content.richFarmland.func_180658_a(w, pos, p, 3F);
		set(w, new BlockPos(8, 63, 0), Blocks.field_150458_ak);
		Blocks.field_150458_ak.func_180658_a(w, new BlockPos(8, 63, 0), p, 3F);
		assertSame(Content.richFarmland, at(w, pos).func_177230_c());
		assertSame(Blocks.field_150346_d, at(w, new BlockPos(8, 63, 0)).func_177230_c(), "plain farmland is trampled");
		set(w, above, Blocks.field_150423_aK);
		assertSame(Content.richFarmland, at(w, pos).func_177230_c(), "a pumpkin does not cover it");
		set(w, above, Blocks.field_150348_b);
		// Stone above, unlike the pumpkin, turns the farmland back into rich soil.
		assertSame(Content.richSoil, at(w, pos).func_177230_c());
	}

	@Test
	void compostAgesIntoRichSoilAtItsChanceAndShowsItsStage() {
		WorldServer w = Game.world();
		BlockPos pos = new BlockPos(0, 63, 0);
		set(w, pos, Content.compost);
		assertTrue(Content.compost.func_149740_M(at(w, pos)));
		for (int stage = 0; stage < 8; stage++) {
			// Reads 8 at stage 0 down to 1 at stage 7; each roll-0.11 tick advances one stage, so
			// eight ticks end in rich soil.
			assertEquals(8 - stage, Content.compost.func_180641_l(at(w, pos), w, pos));
			tick(w, pos, Game.roll(0.11), 1);
		}
		assertSame(Content.richSoil, at(w, pos).func_177230_c());
		set(w, pos, Content.compost);
		// The chances are traced with rolls just either side: alone it is 0.12, so 0.13 fails;
		// water and a colony beside it raise it to 0.24, so 0.23 passes.
		tick(w, pos, Game.roll(0.13), 1);
		assertEquals(0, at(w, pos).func_177229_b(SoilBlock.COMPOSTING), "alone under the sky: 0.12");
		set(w, pos.func_177982_a(1, 0, 0), Blocks.field_150355_j);
		set(w, pos.func_177982_a(0, 0, 1), Content.brownColony);
		tick(w, pos, Game.roll(0.23), 1);
		assertEquals(1, at(w, pos).func_177229_b(SoilBlock.COMPOSTING), "water and a colony: 0.24");
		for (int x = -1; x <= 1; x++) for (int y = 0; y <= 2; y++) for (int z = -1; z <= 1; z++) w.func_175653_a(EnumSkyBlock.SKY, pos.func_177982_a(x, y, z), 12);
		// With sky light 12 set all around, the message gives 0.19: a 0.20 roll fails and 0.18
		// passes.
		tick(w, pos, Game.roll(0.20), 1);
		assertEquals(1, at(w, pos).func_177229_b(SoilBlock.COMPOSTING), "in the dark: 0.19");
		tick(w, pos, Game.roll(0.18), 1);
		assertEquals(2, at(w, pos).func_177229_b(SoilBlock.COMPOSTING));
	}

	@Test
	void mushroomColoniesGrowInTheDarkAndAreCutBack() {
		WorldServer w = Game.world();
		EntityPlayerMP p = Game.player(w);
		BlockPos pos = new BlockPos(0, 64, 0);
		set(w, pos.func_177977_b(), Content.richSoil);
		set(w, pos, Content.redColony);
		// A roll of 0 grows nothing before any light is set; with sky light 8 above, two ticks
		// give age 2.
		tick(w, pos, Game.roll(0), 1);
		assertEquals(0, at(w, pos).func_177229_b(MushroomColony.AGE), "bright light");
		w.func_175653_a(EnumSkyBlock.SKY, pos.func_177984_a(), 8);
		tick(w, pos, Game.roll(0), 2);
		assertEquals(2, at(w, pos).func_177229_b(MushroomColony.AGE));
		ItemStack shears = new ItemStack(Items.field_151097_aZ);
		p.func_184611_a(EnumHand.MAIN_HAND, shears);
		drops(w);
		// A click with shears takes one stage off, drops one red_mushroom and leaves the shears'
		// func_77952_i at 1.
		assertTrue(Content.redColony.func_180639_a(w, pos, at(w, pos), p, EnumHand.MAIN_HAND, EnumFacing.UP, .5F, .5F, .5F));
		assertEquals(1, at(w, pos).func_177229_b(MushroomColony.AGE));
		assertEquals(of("red_mushroom", 1), drops(w));
		assertEquals(1, shears.func_77952_i());
		// Breaking the colony at age 1 by hand gives three red mushrooms.
		assertEquals(of("red_mushroom", 3), breakWith(p, ItemStack.field_190927_a, w, pos));
	}
}
