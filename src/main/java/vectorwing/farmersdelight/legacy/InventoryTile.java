/*
 * Fixed-size inventory for tile entities, exposed as an ISidedInventory with every slot reachable
 * from every side. Mutations go through changed(), which marks the tile dirty and, on the server,
 * pushes a block update and a comparator update. Saving writes a list of slot-tagged stacks. That
 * same data serves as the client update tag and packet, so clients rebuild their state through the
 * normal read path. Forge item-handler access uses one SidedInvWrapper per face, created lazily.
 */
package vectorwing.farmersdelight.legacy;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

public abstract class InventoryTile extends TileEntity implements ISidedInventory {
  /**
   * Slots hold Stacks.none() rather than null once constructed, cleared or read.
   */
  protected final ItemStack[] inventory;

  protected InventoryTile(int size) {
    inventory = new ItemStack[size];
    Arrays.fill(inventory, Stacks.none());
  }

  @Override
  public int func_70302_i_() {
    return inventory.length;
  }

  @Override
  public ItemStack func_70301_a(int slot) {
    return inventory[slot];
  }

  @Override
  public ItemStack func_70298_a(int slot, int amount) {
    // Takes at most what the slot holds. Asking for 5 from a slot of 3 returns 3 and leaves the
    // slot as Stacks.none().
    if (Stacks.empty(inventory[slot]) || amount <= 0) return Stacks.none();
    ItemStack result = Stacks.split(inventory[slot], Math.min(amount, Stacks.size(inventory[slot])));
    if (Stacks.empty(inventory[slot])) inventory[slot] = Stacks.none();
    changed();
    return result;
  }

  @Override
  public void func_70299_a(int slot, ItemStack stack) {
    // Stores the given instance itself, or Stacks.none() for an empty stack.
    inventory[slot] = Stacks.empty(stack) ? Stacks.none() : stack;
    changed();
  }

  @Override
  public int func_70297_j_() {
    return 64;
  }

  @Override
  public boolean func_94041_b(int slot, ItemStack stack) {
    return true;
  }

  /**
   * func_70296_d is virtual, so subclass overrides run here too. The block update with unchanged
   * state and the comparator update are sent only on the server.
   */
  public void changed() {
    func_70296_d();
    if (field_145850_b != null && !field_145850_b.field_72995_K) {
      field_145850_b.func_184138_a(field_174879_c, field_145850_b.func_180495_p(field_174879_c), field_145850_b.func_180495_p(field_174879_c), 0b11);
      field_145850_b.func_175666_e(field_174879_c, func_145838_q());
    }
  }

  @Override
  public boolean func_70300_a(EntityPlayer player) {
    // Usable only while this tile is still at its position and the player is within squared
    // distance 64 of its centre.
    return field_145850_b.func_175625_s(field_174879_c) == this
        && player.func_70092_e(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 0.5, field_174879_c.func_177952_p() + 0.5) <= 64;
  }

  @Override
  public String func_70005_c_() {
    return "container.farmersdelight";
  }

  @Override
  public boolean func_145818_k_() {
    return false;
  }

  @Override
  public ITextComponent func_145748_c_() {
    return new TextComponentTranslation(func_70005_c_());
  }

  @Override
  public boolean func_191420_l() {
    for (ItemStack stack : inventory) {
      if (!Stacks.empty(stack)) return false;
    }
    return true;
  }

  @Override
  public ItemStack func_70304_b(int slot) {
    ItemStack result = inventory[slot];
    inventory[slot] = Stacks.none();
    changed();
    return result;
  }

  /**
   * No open, close or field behaviour; the field count is 0.
   */
  @Override
  public void func_174889_b(EntityPlayer player) {
  }

  @Override
  public void func_174886_c(EntityPlayer player) {
  }

  @Override
  public int func_174887_a_(int id) {
    return 0;
  }

  @Override
  public void func_174885_b(int id, int value) {
  }

  @Override
  public int func_174890_g() {
    return 0;
  }

  @Override
  public void func_174888_l() {
    Arrays.fill(inventory, Stacks.none());
    changed();
  }

  @Override
  public int[] func_180463_a(EnumFacing side) {
    // Every side sees all slots, so a six-slot tile returns 0 to 5.
    int[] slots = new int[inventory.length];
    for (int i = 0; i < slots.length; i++) slots[i] = i;
    return slots;
  }

  @Override
  public boolean func_180462_a(int slot, ItemStack stack, EnumFacing side) {
    // Insertion from any side defers to func_94041_b, so subclasses can filter it; extraction is
    // always allowed.
    return func_94041_b(slot, stack);
  }

  @Override
  public boolean func_180461_b(int slot, ItemStack stack, EnumFacing side) {
    return true;
  }

  @Override
  public void func_145839_a(NBTTagCompound nbt) {
    super.func_145839_a(nbt);
    // Clearing first means slots missing from the list end up empty.
    Arrays.fill(inventory, Stacks.none());
    NBTTagList list = nbt.func_150295_c("Inventory", 10);
    for (int i = 0; i < list.func_74745_c(); i++) {
      NBTTagCompound entry = list.func_150305_b(i);
      // The slot byte is read as unsigned, and indexes beyond the inventory are skipped.
      int slot = entry.func_74771_c("Slot") & 255;
      if (slot < inventory.length) inventory[slot] = new ItemStack(entry);
    }
  }

  @Override
  public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
    super.func_189515_b(nbt);
    NBTTagList list = new NBTTagList();
    for (int i = 0; i < inventory.length; i++) {
      if (!Stacks.empty(inventory[i])) {
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74774_a("Slot", (byte) i);
        inventory[i].func_77955_b(entry);
        list.func_74742_a(entry);
      }
    }
    nbt.func_74782_a("Inventory", list);
    return nbt;
  }

  @Override
  public NBTTagCompound func_189517_E_() {
    // The update tag is the full save data, and onDataPacket feeds it back through the read
    // method.
    return func_189515_b(new NBTTagCompound());
  }

  @Override
  public SPacketUpdateTileEntity func_189518_D_() {
    return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
  }

  @Override
  public void onDataPacket(NetworkManager manager, SPacketUpdateTileEntity packet) {
    func_145839_a(packet.func_148857_g());
  }

  private final IItemHandler[] handlers = new IItemHandler[6];

  @Override
  public boolean hasCapability(Capability<?> capability, EnumFacing side) {
    return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || super.hasCapability(capability, side);
  }

  @Override
  public <T> T getCapability(Capability<T> capability, EnumFacing side) {
    if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
      // A null side is served as UP, sharing that face's wrapper.
      EnumFacing face = side == null ? EnumFacing.UP : side;
      if (handlers[face.ordinal()] == null) handlers[face.ordinal()] = new SidedInvWrapper(this, face);
      return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(handlers[face.ordinal()]);
    }
    return super.getCapability(capability, side);
  }
}
