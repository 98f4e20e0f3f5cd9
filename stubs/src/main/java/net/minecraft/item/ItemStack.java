/* Stand-in for the game's ItemStack: an item with a count, metadata and an optional tag, saved to and read from NBT; holds only what the mod calls. */
package net.minecraft.item;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);
	private final Item item;
	private int count, damage;
	private NBTTagCompound tag;

	public ItemStack(Block block) { this(block, 1); }
	public ItemStack(Block block, int count) { this(block, count, 0); }
	public ItemStack(Block block, int count, int meta) { this(Item.func_150898_a(block), count, meta); }
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this(item, count, 0); }

	public ItemStack(Item item, int count, int meta) {
		this.item = item;
		this.count = count;
		this.damage = Math.max(0, meta);
	}

	public ItemStack(NBTTagCompound nbt) {
		this(Item.field_150901_e.func_82594_a(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
		if (nbt.func_150297_b("tag", 10)) tag = nbt.func_74775_l("tag").func_74737_b();
	}

	public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }
	public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
	public int func_190916_E() { return func_190926_b() ? 0 : count; }
	public void func_190920_e(int size) { count = size; }
	public void func_190917_f(int amount) { count += amount; }
	public void func_190918_g(int amount) { count -= amount; }
	public int func_77952_i() { return damage; }
	/**
	 * Both getters return the raw field, while Forge asks the item through getDamage and
	 * getMetadata.
	 */
	public int func_77960_j() { return damage; }
	public void func_77964_b(int meta) { damage = Math.max(0, meta); }
	public int func_77958_k() { return func_77973_b().getMaxDamage(this); }
	public boolean func_77984_f() { return !func_190926_b() && func_77958_k() > 0 && (tag == null || !tag.func_74767_n("Unbreakable")); }
	public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }
	public boolean func_77985_e() { return func_77976_d() > 1 && (!func_77984_f() || damage == 0); }
	public boolean func_77942_o() { return !func_190926_b() && tag != null; }
	public NBTTagCompound func_77978_p() { return tag; }
	public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

	public ItemStack func_77946_l() {
		if (func_190926_b()) return field_190927_a;
		ItemStack copy = new ItemStack(item, count, damage);
		if (tag != null) copy.tag = tag.func_74737_b();
		return copy;
	}

	public ItemStack func_77979_a(int amount) {
		int taken = Math.min(amount, count);
		ItemStack part = func_77946_l();
		part.func_190920_e(taken);
		func_190918_g(taken);
		return part;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		ResourceLocation name = Item.field_150901_e.func_177774_c(item == null ? Items.field_190931_a : item);
		nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		nbt.func_74774_a("Count", (byte) count);
		nbt.func_74777_a("Damage", (short) damage);
		if (tag != null) nbt.func_74782_a("tag", tag.func_74737_b());
		return nbt;
	}

	public boolean func_82837_s() { return tag != null && tag.func_74775_l("display").func_150297_b("Name", 8); }
	public String func_82833_r() { return func_82837_s() ? tag.func_74775_l("display").func_74779_i("Name") : func_77973_b().func_77653_i(this); }

	public ItemStack func_151001_c(String name) {
		if (tag == null) tag = new NBTTagCompound();
		if (!tag.func_150297_b("display", 10)) tag.func_74782_a("display", new NBTTagCompound());
		tag.func_74775_l("display").func_74778_a("Name", name);
		return this;
	}

	public NBTTagList func_77986_q() { return tag == null ? new NBTTagList() : tag.func_150295_c("ench", 10); }

	public void func_77966_a(Enchantment enchantment, int level) {
		if (tag == null) tag = new NBTTagCompound();
		if (!tag.func_150297_b("ench", 9)) tag.func_74782_a("ench", new NBTTagList());
		NBTTagCompound entry = new NBTTagCompound();
		entry.func_74777_a("id", (short) Enchantment.func_185258_b(enchantment));
		entry.func_74777_a("lvl", (short) level);
		tag.func_150295_c("ench", 10).func_74742_a(entry);
	}

	/** Adds damage; true when the stack is worn past its maximum. */
	public boolean func_96631_a(int amount, Random random, EntityPlayerMP player) {
		// The Random goes unused, so Unbreaking never saves a point as it does in the game. A
		// negative amount, which the game adds to repair the stack, is dropped here.
		if (!func_77984_f() || amount <= 0) return false;
		damage += amount;
		return damage > func_77958_k();
	}

	public void func_77972_a(int amount, EntityLivingBase entity) {
		if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d || !func_77984_f()) return;
		if (func_96631_a(amount, entity.func_70681_au(), entity instanceof EntityPlayerMP ? (EntityPlayerMP) entity : null)) {
			func_190918_g(1);
			// No break animation or stat here, unlike the game.
			damage = 0;
		}
	}

	public ActionResult<ItemStack> func_77957_a(World world, EntityPlayer player, EnumHand hand) { return func_77973_b().func_77659_a(world, player, hand); }
	/**
	 * Forge routes server-side use through its place hook, with block snapshots and place events;
	 * this calls the item directly.
	 */
	public EnumActionResult func_179546_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float x, float y, float z) { return func_77973_b().func_180614_a(player, world, pos, hand, side, x, y, z); }
	public ItemStack func_77950_b(World world, EntityLivingBase entity) { return func_77973_b().func_77654_b(this, world, entity); }
	public void func_77974_b(World world, EntityLivingBase entity, int timeLeft) { func_77973_b().func_77615_a(this, world, entity, timeLeft); }
	public int func_77988_m() { return func_77973_b().func_77626_a(this); }
	public EnumAction func_77975_n() { return func_77973_b().func_77661_b(this); }

	public boolean func_77969_a(ItemStack other) { return !other.func_190926_b() && item == other.item && damage == other.damage; }

	public static boolean func_179545_c(ItemStack a, ItemStack b) {
		return a.func_190926_b() && b.func_190926_b() || !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b) {
		if (a.func_190926_b() && b.func_190926_b()) return true;
		if (a.func_190926_b() || b.func_190926_b()) return false;
		return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b) {
		return func_179545_c(a, b) && a.func_190916_E() == b.func_190916_E() && func_77970_a(a, b);
	}

	/**
	 * The game prints the unlocalized name where this prints the registry name.
	 */
	@Override public String toString() { return func_190916_E() + "x" + func_77973_b().getRegistryName() + "@" + damage; }
}
