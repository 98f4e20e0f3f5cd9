/*
 * Runs knife, backstabbing and rotten tomato behaviour through real world calls. Helpers fix a
 * world's rolls at a luck value, put an item in a player's hand, place entities along z and
 * collect item entities afterwards. Each test compares the resulting drops, health or flags. Kills
 * and harvests return every item lying in the world, so anything dropped before the call would
 * count too.
 */
package vectorwing.farmersdelight.legacy;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.common.collect.Multimap;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.AbstractIllager;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

/** Jobs 22-24: knives, backstabbing and the rotten tomato, run as the game runs them. */
class CombatJobsTest {
	/** A world whose rolls all land at luck. */
	static WorldServer world(float luck) {
		WorldServer world = Game.world();
		world.field_73012_v = Game.roll(luck);
		return world;
	}

	static ItemStack stack(String id) { return new ItemStack(Content.ITEMS.get(id)); }

	static EntityPlayerMP holding(WorldServer world, ItemStack held) {
		EntityPlayerMP player = Game.player(world);
		player.func_184611_a(EnumHand.MAIN_HAND, held);
		return player;
	}

	static <T extends Entity> T at(WorldServer world, T entity, double z) {
		// Entities stand at x 0, y 0 and the given z, so a positive z is in front of a cow facing
		// +z, as stab describes.
		entity.func_70107_b(0, 0, z);
		world.func_72838_d(entity);
		return entity;
	}

	/** The items lying in the world. */
	static List<Item> drops(WorldServer world) {
		List<Item> dropped = new ArrayList<>();
		for (Entity entity : world.field_72996_f) if (entity instanceof EntityItem) dropped.add(((EntityItem) entity).func_92059_d().func_77973_b());
		return dropped;
	}

	/** What a victim killed by a hit of a player holding held leaves, in a world of the given luck. */
	static List<Item> kill(ItemStack held, EntityLivingBase victim, float luck) {
		WorldServer world = world(luck);
		// 100 damage is far beyond the 20 health the cow in stab starts from, so a single hit is
		// meant to kill.
		at(world, victim, 2).func_70097_a(DamageSource.func_76365_a(holding(world, held)), 100F);
		return drops(world);
	}

	/** What breaking the block leaves when the player holds held. */
	static List<Item> harvest(ItemStack held, int age) {
		WorldServer world = world(0.3F);
		BlockPos pos = new BlockPos(0, 1, 0);
		world.func_175656_a(pos.func_177977_b(), Blocks.field_150458_ak.func_176223_P());
		// The crop block sits on farmland, and the assertion makes a failed break fail the test
		// instead of returning an empty list.
		world.func_175656_a(pos, Blocks.field_150464_aj.func_176203_a(age));
		assertTrue(holding(world, held).field_71134_c.func_180237_b(pos));
		return drops(world);
	}

	@Test
	void knifeKillsDropExtrasAndKnifeHarvestsStraw() {
		WorldServer world = Game.world();
		// At luck 0.3 each kill gives exactly one item: ham from a pig, smoked_ham from a pig set
		// burning for 5, and one vanilla item each from the chicken and the cow.
		assertEquals(Arrays.asList(Content.ITEMS.get("ham")), kill(stack("iron_knife"), new EntityPig(world), 0.3F));
		EntityPig burning = new EntityPig(world);
		burning.func_70015_d(5);
		assertEquals(Arrays.asList(Content.ITEMS.get("smoked_ham")), kill(stack("iron_knife"), burning, 0.3F));
		assertEquals(Arrays.asList(Items.field_151008_G), kill(stack("iron_knife"), new EntityChicken(world), 0.3F));
		assertEquals(Arrays.asList(Items.field_151116_aA), kill(stack("iron_knife"), new EntityCow(world), 0.3F));
		// Age 7 broken with a knife yields field_151015_O, field_151014_N and straw; age 6 gives
		// the knife only field_151014_N, so straw needs the last stage.
		assertEquals(Arrays.asList(Items.field_151015_O, Items.field_151014_N, Content.ITEMS.get("straw")), harvest(stack("iron_knife"), 7));
	}

	@Test
	void scavengingAndStrawNeedAKnifeHamNeedsLuck() {
		WorldServer world = Game.world();
		// Without a knife the cow leaves nothing; a flint knife at 0.55 misses the ham, but one
		// level of looting lifts the chance past 0.55.
		assertEquals(Arrays.asList(), kill(new ItemStack(Items.field_151055_y), new EntityCow(world), 0.3F));
		assertEquals(Arrays.asList(), kill(stack("flint_knife"), new EntityPig(world), 0.55F), "0.55 misses the even chance");
		ItemStack looting = stack("flint_knife");
		looting.func_77966_a(Enchantments.field_185304_p, 1);
		assertEquals(Arrays.asList(Content.ITEMS.get("ham")), kill(looting, new EntityPig(world), 0.55F), "looting raises it");
		assertFalse(harvest(new ItemStack(Items.field_151055_y), 7).contains(Content.ITEMS.get("straw")));
		assertEquals(Arrays.asList(Items.field_151014_N), harvest(stack("iron_knife"), 6));
	}

	@Test
	void knifeModifiersRepairAndTableEnchantments() {
		Game.start();
		Multimap<String, AttributeModifier> modifiers = Content.ITEMS.get("iron_knife").func_111205_h(EntityEquipmentSlot.MAINHAND);
		// There are two main-hand modifiers: +2.5 on the first attribute and -2 on the second.
		assertEquals(2, modifiers.size());
		assertEquals(2.5D, modifiers.get(SharedMonsterAttributes.field_111264_e.func_111108_a()).iterator().next().func_111164_d());
		assertEquals(-2D, modifiers.get(SharedMonsterAttributes.field_188790_f.func_111108_a()).iterator().next().func_111164_d());
		ItemStack flint = stack("flint_knife");
		// Flint repairs the flint knife and field_150347_e does not; at the table the knife
		// refuses field_185308_t and efficiency but takes the four listed, while backstabbing
		// refuses a stack that is not a knife.
		assertTrue(flint.func_77973_b().func_82789_a(flint, new ItemStack(Items.field_151145_ak)));
		assertFalse(flint.func_77973_b().func_82789_a(flint, new ItemStack(Blocks.field_150347_e)));
		assertFalse(Enchantments.field_185308_t.canApplyAtEnchantingTable(flint));
		assertFalse(Enchantment.field_185264_b.func_82594_a(new ResourceLocation("efficiency")).canApplyAtEnchantingTable(flint));
		for (Enchantment ok : new Enchantment[]{Enchantments.field_185304_p, Enchantments.field_185302_k, Enchantments.field_180313_o, Content.backstabbing})
			assertTrue(ok.canApplyAtEnchantingTable(flint), ok.func_77320_a());
		assertFalse(Content.backstabbing.canApplyAtEnchantingTable(new ItemStack(Items.field_151055_y)));
	}

	/** The damage a cow at the origin facing +z takes from a 5 hit by a player at x, z holding held with backstabbing. */
	static float stab(ItemStack held, int level, double x, double z, boolean projectile) {
		// Level 0 leaves the stack unenchanted; otherwise the enchantment is added to the caller's
		// own stack.
		if (level > 0) held.func_77966_a(Content.backstabbing, level);
		WorldServer world = Game.world();
		EntityPlayerMP player = at(world, holding(world, held), z);
		player.field_70165_t = x;
		EntityCow cow = at(world, new EntityCow(world), 0);
		// The projectile case builds its source from a second cow and the player, instead of from
		// the player alone.
		cow.func_70097_a(projectile ? DamageSource.func_76356_a(new EntityCow(world), player) : DamageSource.func_76365_a(player), 5F);
		// Damage is read as 20 minus the cow's remaining health, so a 5 hit with no bonus reads 5.
		return 20F - cow.func_110143_aJ();
	}

	@Test
	void backstabbingMultipliesHitsFromBehind() {
		Game.start();
		// Level 2 from straight behind turns the 5 hit into 9, a factor of 1.8.
		assertEquals(9F, stab(stack("iron_knife"), 2, 0, -2, false), 1E-4);
	}

	@Test
	void backstabbingNeedsBehindAKnifeAndAMeleeHit() {
		Game.start();
		assertEquals(5F, stab(stack("iron_knife"), 2, 0, 2, false), 1E-4, "from the front");
		// At x 2, z -1 the player is atan(2/1), about 63.4 degrees, off straight behind, just past
		// the 60 degree limit.
		assertEquals(5F, stab(stack("iron_knife"), 2, 2, -1, false), 1E-4, "from the side, over 60 degrees off behind");
		assertEquals(5F, stab(stack("iron_knife"), 0, 0, -2, false), 1E-4, "no enchantment");
		assertEquals(5F, stab(new ItemStack(Items.field_151055_y), 2, 0, -2, false), 1E-4, "not a knife");
		assertEquals(5F, stab(stack("iron_knife"), 2, 0, -2, true), 1E-4, "a projectile");
	}

	static boolean granted(EntityPlayerMP player) {
		// Looks up farmersdelight:main/hit_raider_with_rotten_tomato through the player's world
		// and returns the flag the tests treat as granted.
		return player.func_192039_O().func_192747_a(player.func_71121_q().func_191952_z().func_192778_a(
			new ResourceLocation("farmersdelight", "main/hit_raider_with_rotten_tomato"))).func_192105_a();
	}

	@Test
	void rottenTomatoThrownAtAnIllagerSplatsAndGrants() {
		WorldServer world = Game.world();
		EntityPlayerMP player = holding(world, new ItemStack(Content.ITEMS.get("rotten_tomato"), 3));
		AbstractIllager illager = at(world, new AbstractIllager(world) {}, 3);
		Item item = Content.ITEMS.get("rotten_tomato");
		// A stack of 3 is in hand and the illager stands 3 blocks ahead at z 3; one use leaves 2
		// and a tomato near the player.
		item.func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertEquals(2, player.func_184614_ca().func_190916_E());
		RottenTomato tomato = world.func_72872_a(RottenTomato.class, player.func_174813_aQ()).get(0);
		// Four world ticks are enough for the tomato to reach z 3 and be removed.
		for (int i = 0; i < 4; i++) world.func_72939_s();
		assertFalse(world.field_72996_f.contains(tomato));
		// The splat does no damage, yet the illager's field_189748_bU source points back at the
		// thrower, and that hit grants.
		assertEquals(20F, illager.func_110143_aJ());
		assertSame(player, illager.func_189748_bU().func_76346_g());
		assertTrue(granted(player));
		player.field_71075_bZ.field_75098_d = true;
		item.func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertEquals(2, player.func_184614_ca().func_190916_E(), "creative keeps it");
	}

	/** Throws a tomato from the thrower along +z and lets it fly until it splats. */
	static void toss(WorldServer world, EntityLivingBase thrower) {
		RottenTomato tomato = new RottenTomato(world, thrower);
		// Angles 0 and 0 send it along +z, as the comment says, with the same 1.5 and 1 that
		// RottenTomatoItem uses.
		tomato.func_184538_a(thrower, 0, 0, 0, 1.5F, 1F);
		world.func_72838_d(tomato);
		for (int i = 0; i < 4; i++) world.func_72939_s();
		assertFalse(world.field_72996_f.contains(tomato));
	}

	@Test
	void rottenTomatoGrantsOnlyForAPlayerHittingAnIllager() {
		WorldServer world = Game.world();
		EntityPlayerMP player = Game.player(world);
		EntityCow cow = at(world, new EntityCow(world), 3);
		toss(world, player);
		// A player hitting a cow is still recorded as the source but does not grant; a cow
		// throwing at an illager leaves func_76352_a true on its source; a stone block in the path
		// still removes the tomato within four ticks.
		assertSame(player, cow.func_189748_bU().func_76346_g());
		assertFalse(granted(player));
		world = Game.world();
		AbstractIllager illager = at(world, new AbstractIllager(world) {}, 3);
		toss(world, at(world, new EntityCow(world), 0));
		assertTrue(illager.func_189748_bU().func_76352_a());
		world = Game.world();
		world.func_175656_a(new BlockPos(0, 1, 3), Blocks.field_150348_b.func_176223_P());
		toss(world, Game.player(world));
	}
}
