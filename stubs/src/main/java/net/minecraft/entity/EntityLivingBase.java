/*
 * Stand-in for the game's EntityLivingBase: health, potion effects ticking each update, held items,
 * item use over time, damage through Forge's hurt event, death with Forge's drops event, and fall
 * damage; holds only what the mod calls.
 */
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class EntityLivingBase extends Entity {
	private final Map<Potion, PotionEffect> effects = new LinkedHashMap<Potion, PotionEffect>();
	private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);
	private float health;
	private DamageSource lastDamage;
	protected ItemStack field_184627_bm = ItemStack.field_190927_a;
	protected int field_184628_bn;
	private EnumHand activeHand;

	public EntityLivingBase(World world) {
		super(world);
		health = func_110138_aP();
	}

	/**
	 * Fixed at 20 here, where the game reads the max health attribute.
	 */
	public float func_110138_aP() { return 20F; }
	public float func_110143_aJ() { return health; }
	/** Absorption hearts: none, as no effect here grants them. */
	public float func_110139_bj() { return 0F; }
	public void func_70606_j(float value) { health = Math.max(0F, Math.min(value, func_110138_aP())); }
	public void func_70691_i(float amount) { if (health > 0F) func_70606_j(health + amount); }
	@Override public boolean func_70089_S() { return !field_70128_L && health > 0F; }

	public ItemStack func_184582_a(EntityEquipmentSlot slot) { ItemStack stack = equipment.get(slot); return stack == null ? ItemStack.field_190927_a : stack; }
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); }
	public ItemStack func_184592_cb() { return func_184582_a(EntityEquipmentSlot.OFFHAND); }
	public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb(); }
	public void func_184611_a(EnumHand hand, ItemStack stack) { func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack); }

	public Collection<PotionEffect> func_70651_bq() { return effects.values(); }
	public boolean func_70644_a(Potion potion) { return effects.containsKey(potion); }
	public PotionEffect func_70660_b(Potion potion) { return effects.get(potion); }
	public PotionEffect func_184596_c(Potion potion) { return effects.remove(potion); }
	public void func_184589_d(Potion potion) { func_184596_c(potion); }

	public void func_70690_d(PotionEffect effect) {
		PotionEffect existing = effects.get(effect.func_188419_a());
		if (existing == null) effects.put(effect.func_188419_a(), effect);
		else existing.func_76452_a(effect);
	}

	public EnumHand func_184600_cs() { return activeHand; }
	public boolean func_184587_cr() { return !field_184627_bm.func_190926_b(); }

	/**
	 * Unlike the game, no Forge start or tick event is posted while an item is in use.
	 */
	public void func_184598_c(EnumHand hand) {
		ItemStack stack = func_184586_b(hand);
		if (stack.func_190926_b() || func_184587_cr()) return;
		field_184627_bm = stack;
		field_184628_bn = stack.func_77988_m();
		activeHand = hand;
	}

	public void func_184602_cy() { field_184627_bm = ItemStack.field_190927_a; field_184628_bn = 0; activeHand = null; }

	/** Stops using the held item early, as when the use button is released. */
	public void func_184597_cx() {
		if (func_184587_cr()) field_184627_bm.func_77974_b(field_70170_p, this, field_184628_bn);
		func_184602_cy();
	}

	/** Finishes using the held item: its result replaces it in the hand, after Forge's finish event. */
	protected void func_71036_o() {
		if (!func_184587_cr()) return;
		ItemStack before = field_184627_bm.func_77946_l();
		ItemStack result = field_184627_bm.func_77950_b(field_70170_p, this);
		LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, before, field_184628_bn, result);
		MinecraftForge.EVENT_BUS.post(event);
		func_184611_a(activeHand, event.getResultStack());
		func_184602_cy();
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		for (PotionEffect effect : new ArrayList<PotionEffect>(effects.values())) {
			if (!effect.func_76455_a(this)) effects.remove(effect.func_188419_a());
		}
		if (func_184587_cr() && --field_184628_bn <= 0) func_71036_o();
	}

	public DamageSource func_189748_bU() { return lastDamage; }

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Unlike the game, there are no hurt-immunity ticks, armour or resistance here; only
		// Forge's hurt hook can lower the amount.
		if (field_70170_p.field_72995_K || health <= 0F) return false;
		lastDamage = source;
		amount = ForgeHooks.onLivingHurt(this, source, amount);
		if (amount > 0F) func_70606_j(health - amount);
		if (health <= 0F) func_70645_a(source);
		return true;
	}

	/** Dies: the drops it would leave go through Forge's drops event, then into the world. */
	public void func_70645_a(DamageSource source) {
		int looting = source.func_76346_g() instanceof EntityLivingBase
			? net.minecraft.enchantment.EnchantmentHelper.func_77506_a(net.minecraft.init.Enchantments.field_185304_p, ((EntityLivingBase) source.func_76346_g()).func_184614_ca()) : 0;
		// The list starts empty, as this stub drops no loot of its own, so only listeners of the
		// drops event add items.
		List<EntityItem> drops = new ArrayList<EntityItem>();
		LivingDropsEvent event = new LivingDropsEvent(this, source, drops, looting, true);
		if (!MinecraftForge.EVENT_BUS.post(event)) for (EntityItem item : drops) field_70170_p.func_72838_d(item);
		func_70106_y();
	}

	@Override
	public void func_180430_e(float distance, float multiplier) {
		// Unlike the game, Jump Boost and Forge's fall event are ignored: a fall of 5 blocks at
		// multiplier 1 gives ceil(2) = 2 damage.
		int damage = (int) Math.ceil((distance - 3F) * multiplier);
		if (damage > 0) func_70097_a(DamageSource.field_76379_h, damage);
	}

	public void func_70653_a(Entity attacker, float strength, double x, double z) {
		// Unlike the game, only horizontal motion changes here, with no upward push and no
		// knockback resistance.
		double length = Math.sqrt(x * x + z * z);
		if (length == 0D || strength <= 0F) return;
		field_70159_w = field_70159_w / 2D - x / length * strength;
		field_70179_y = field_70179_y / 2D - z / length * strength;
	}
}
