/*
 * Stand-in for the game's EntityPlayer: inventory and hands, creative flag, food, status messages,
 * stats, dropped items and the screens it opens through the mod's GUI handler; holds only what the
 * mod calls.
 */
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public Container field_71070_bA;
	protected FoodStats field_71100_bB = new FoodStats();
	/** The status (action bar or chat) messages the player was sent, newest last. */
	public final List<ITextComponent> statusMessages = new ArrayList<ITextComponent>();

	public EntityPlayer(World world) {
		super(world);
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		return slot == EntityEquipmentSlot.MAINHAND ? field_71071_by.func_70448_g() : slot == EntityEquipmentSlot.OFFHAND ? field_71071_by.field_184439_c.get(0) : super.func_184582_a(slot);
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
		else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
		else super.func_184201_a(slot, stack);
	}

	public FoodStats func_71024_bL() { return field_71100_bB; }
	public boolean func_71043_e(boolean ignoreHunger) { return (ignoreHunger || field_71100_bB.func_75121_c()) && !field_71075_bZ.field_75102_a; }
	public void func_71020_j(float exhaustion) { field_71100_bB.func_75113_a(exhaustion); }
	/**
	 * Returns only the edit flag, while the game also lets a stack's place-on tags allow the edit
	 * when that flag is off.
	 */
	public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) { return field_71075_bZ.field_75099_e; }
	public boolean func_175149_v() { return false; }
	/**
	 * The message is only recorded here, where the game shows it to the player.
	 */
	public void func_146105_b(ITextComponent message, boolean actionBar) { statusMessages.add(message); }
	public void func_175141_a(TileEntitySign sign) {}
	public void func_71029_a(StatBase stat) {}

	public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
		if (stack.func_190926_b()) return null;
		// Unlike the game, the dropped item gets no motion and no pickup delay.
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
		if (!field_70170_p.field_72995_K) field_70170_p.func_72838_d(item);
		return item;
	}

	/** Opens a mod's screen: on the server the container of its GUI handler, on a client its screen. */
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (handler == null) return;
		if (world.field_72995_K) FMLCommonHandler.instance().showGuiScreen(handler.getClientGuiElement(id, this, world, x, y, z));
		else {
			Object element = handler.getServerGuiElement(id, this, world, x, y, z);
			if (element instanceof Container) field_71070_bA = (Container) element;
		}
	}

	public void func_71053_j() {
		if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
		field_71070_bA = null;
	}
}
