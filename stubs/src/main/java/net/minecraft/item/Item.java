/*
 * Stand-in for the game's Item (with Forge's additions): holds only what the mod calls. Items are
 * registered in field_150901_e; item blocks are found from their block; tool classes, container
 * items, stack limits and damage are plain values set on the item.
 */
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>();
	public static final Map<Block, Item> field_179220_a = new HashMap<Block, Item>();
	/**
	 * These are derived from a name, so they differ from the game's fixed literal UUIDs for the
	 * attack damage and speed modifiers.
	 */
	protected static final UUID field_111210_e = UUID.nameUUIDFromBytes("stand-in attack damage".getBytes());
	protected static final UUID field_185050_h = UUID.nameUUIDFromBytes("stand-in attack speed".getBytes());
	protected int field_77777_bU = 64;
	private int maxDamage;
	protected boolean field_77787_bX;
	private Item containerItem;
	private String unlocalizedName = "";
	private CreativeTabs tab;
	private final Map<String, Integer> toolClasses = new LinkedHashMap<String, Integer>();

	public static Item func_150898_a(Block block) { Item item = field_179220_a.get(block); return item == null ? Items.field_190931_a : item; }
	public static int func_150891_b(Item item) { return item == null ? 0 : field_150901_e.func_148757_b(item); }

	public Item func_77625_d(int size) { field_77777_bU = size; return this; }
	public int func_77639_j() { return field_77777_bU; }
	public int getItemStackLimit(ItemStack stack) { return func_77639_j(); }
	public Item func_77655_b(String name) { unlocalizedName = name; return this; }
	public String func_77658_a() { return "item." + unlocalizedName; }
	public String func_77667_c(ItemStack stack) { return func_77658_a(); }
	public String func_77653_i(ItemStack stack) { return I18n.func_74838_a(func_77667_c(stack) + ".name").trim(); }
	public Item func_77637_a(CreativeTabs tab) { this.tab = tab; return this; }
	public Item func_77656_e(int damage) { maxDamage = damage; return this; }
	public int func_77612_l() { return maxDamage; }
	public int getMaxDamage(ItemStack stack) { return func_77612_l(); }
	/**
	 * This is stricter than the game, which also counts an item with subtypes as damageable when
	 * its stack size is 1.
	 */
	public boolean func_77645_m() { return maxDamage > 0 && !field_77787_bX; }
	public Item func_77627_a(boolean subtypes) { field_77787_bX = subtypes; return this; }
	public boolean func_77614_k() { return field_77787_bX; }
	public Item func_77642_a(Item container) { containerItem = container; return this; }
	public boolean hasContainerItem(ItemStack stack) { return containerItem != null; }
	public ItemStack getContainerItem(ItemStack stack) { return hasContainerItem(stack) ? new ItemStack(containerItem) : ItemStack.field_190927_a; }
	/**
	 * The level is always stored, whereas Forge removes the tool class when the level is negative.
	 */
	public void setHarvestLevel(String toolClass, int level) { toolClasses.put(toolClass, level); }
	public Set<String> getToolClasses(ItemStack stack) { return toolClasses.keySet(); }
	public int func_77619_b() { return 0; }
	public boolean func_82789_a(ItemStack tool, ItemStack repair) { return false; }
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.field_77351_y.func_77557_a(this); }
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }
	/** Called as a player starts breaking a block with this item; true when the item has dealt with the block itself. */
	public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) { return false; }
	public float func_150893_a(ItemStack stack, IBlockState state) { return 1F; }
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) { return HashMultimap.create(); }
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) { return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand)); }
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float x, float y, float z) { return EnumActionResult.PASS; }
	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) { return stack; }
	public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {}
	public int func_77626_a(ItemStack stack) { return 0; }
	public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }

	@Override public String toString() { return "Item{" + getRegistryName() + "}"; }

	public enum ToolMaterial {
		WOOD(0, 59, 2F, 0F, 15), STONE(1, 131, 4F, 1F, 5), IRON(2, 250, 6F, 2F, 14), DIAMOND(3, 1561, 8F, 3F, 10), GOLD(0, 32, 12F, 0F, 22);

		private final int harvestLevel, maxUses, enchantability;
		private final float efficiency, attackDamage;

		ToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
			this.harvestLevel = harvestLevel; this.maxUses = maxUses; this.efficiency = efficiency;
			this.attackDamage = attackDamage; this.enchantability = enchantability;
		}

		public int func_77997_a() { return maxUses; }
		public float func_77998_b() { return efficiency; }
		public float func_78000_c() { return attackDamage; }
		public int func_77995_e() { return enchantability; }

		/**
		 * This builds a new stack on each call, where Forge caches one stack whose metadata is the
		 * ore-dictionary wildcard.
		 */
		public ItemStack getRepairItemStack() {
			Item item = this == WOOD ? Item.func_150898_a(net.minecraft.init.Blocks.field_150344_f) : this == STONE ? Item.func_150898_a(net.minecraft.init.Blocks.field_150347_e)
				: this == IRON ? Items.field_151042_j : this == GOLD ? Items.field_151043_k : Items.field_151045_i;
			return new ItemStack(item);
		}
	}
}
