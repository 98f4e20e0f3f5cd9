/*
 * Cooks items in place: the stove variant has six one-item slots and the other variant has one
 * stackable slot. On the server, each tick first drops everything if a stove is blocked from
 * above. It then rebuilds the per-slot recipe cache if anything called markDirty. Finally it
 * advances progress while heated, or lets it decay while cold, and drops the output and any
 * remainder once a slot finishes. The client only spawns particles.
 */
package vectorwing.farmersdelight.legacy;

import java.util.Arrays;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;

public abstract class GrillingTile extends InventoryTile implements ITickable {
  public final int[] progress;
  private final GrillingRecipes.Recipe[] recipes;
  /**
   * Recipe id each slot last cooked, or "" for none. After a refresh it is compared with the new
   * lookup to decide whether progress is kept.
   */
  private final String[] savedRecipes;
  /**
   * Set by every markDirty, including through changed(), so the next server tick looks the recipes
   * up again. It starts true so the first tick fills the cache.
   */
  private boolean dirtyRecipes = true;
  protected final boolean stove;

  protected GrillingTile(boolean stove) {
    super(stove ? 6 : 1);
    this.stove = stove;
    progress = new int[inventory.length];
    recipes = new GrillingRecipes.Recipe[inventory.length];
    savedRecipes = new String[inventory.length];
    Arrays.fill(savedRecipes, "");
  }

  /**
   * Feeds GrillingRecipes.skilletTime for the non-stove cook time; it is 0 unless a subclass
   * overrides it.
   */
  protected int fireAspect() {
    return 0;
  }

  @Override
  public int func_70297_j_() {
    return stove ? 1 : 64;
  }

  @Override
  public void func_70296_d() {
    dirtyRecipes = true;
    super.func_70296_d();
  }

  @Override
  public boolean func_94041_b(int slot, ItemStack stack) {
    return GrillingRecipes.find(stack) != null;
  }

  public boolean blocked() {
    if (!stove) return false;
    // An empty space above never blocks. Otherwise the stove is blocked when that block's bounding
    // box overlaps the bottom sixteenth of the space, inset 0.1875 on each side.
    if (field_145850_b.func_175623_d(field_174879_c.func_177984_a())) return false;
    AxisAlignedBB box = field_145850_b.func_180495_p(field_174879_c.func_177984_a()).func_185900_c(field_145850_b, field_174879_c.func_177984_a());
    return box != null && box.func_72326_a(new AxisAlignedBB(0.1875, 0, 0.1875, 0.8125, 0.0625, 0.8125));
  }

  public boolean heated() {
    if (stove) return field_145850_b.func_180495_p(field_174879_c).func_177229_b(GrillBlock.LIT);
    return Heat.heated(field_145850_b, field_174879_c, false);
  }

  /**
   * Tries to start a new item being cooked, returns whether successful.
   */
  public boolean add(ItemStack held, boolean creative) {
    if (Stacks.empty(held) || GrillingRecipes.find(held) == null || blocked()) return false;
    for (int i = 0; i < inventory.length; i++) {
      // Room is the smaller of the tile limit and the item's own limit, minus what the slot holds.
      // For example, a non-stove slot holding 60 of a 64-stack item has room 4, and a held stack
      // of 10 then moves 4.
      int room = Math.min(func_70297_j_(), held.func_77976_d()) - Stacks.size(inventory[i]);
      if (room > 0 && (Stacks.empty(inventory[i]) || Stacks.same(inventory[i], held))) {
        int amount = Math.min(room, stove ? 1 : Stacks.size(held));
        if (Stacks.empty(inventory[i])) inventory[i] = Stacks.copy(held, amount);
        else Stacks.count(inventory[i], Stacks.size(inventory[i]) + amount);
        if (!creative) Stacks.shrink(held, amount);
        // Adding to a partly cooked stack restarts its timer.
        progress[i] = 0;
        changed();
        return true;
      }
    }
    return false;
  }

  public void func_73660_a() {
    if (field_145850_b == null) return;
    if (field_145850_b.field_72995_K) {
      // Client only: on about one tick in eight it spawns flame, or smoke (non-stove, only when
      // holding an item), then returns before any server logic.
      if (heated() && (stove || !Stacks.empty(inventory[0])) && field_145850_b.field_73012_v.nextInt(8) == 0) {
        field_145850_b.func_175688_a(stove ? EnumParticleTypes.FLAME : EnumParticleTypes.SMOKE_NORMAL,
            field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + (stove ? 0.3 : 0.25), field_174879_c.func_177952_p() + 0.5, 0, 0.01, 0);
      }
      return;
    }

    if (blocked()) {
      boolean any = false;
      for (int i = 0; i < inventory.length; i++) {
        if (!Stacks.empty(inventory[i])) {
          ItemStack input = inventory[i];
          inventory[i] = Stacks.none();
          progress[i] = 0;
          drop(input);
          any = true;
        }
      }
      if (any) changed();
      return;
    }

    if (dirtyRecipes) {
      for (int i = 0; i < inventory.length; i++) {
        recipes[i] = GrillingRecipes.find(inventory[i]);
        String id = recipes[i] == null ? "" : recipes[i].id;
        // Progress survives only if the slot maps to the same recipe id as before, which matters
        // after loading from NBT or swapping a stack.
        if (!id.equals(savedRecipes[i])) progress[i] = 0;
        savedRecipes[i] = id;
      }
      dirtyRecipes = false;
    }

    boolean hot = heated(), progressed = false, cooked = false;
    if (hot && field_145850_b.field_73012_v.nextInt(100) == 0) {
      field_145850_b.func_184133_a(null, field_174879_c, stove ? SoundEvents.field_187643_bs : Content.sizzleSound, SoundCategory.BLOCKS, 0.4F, 1F);
    }

    for (int i = 0; i < inventory.length; i++) {
      GrillingRecipes.Recipe recipe = recipes[i];
      if (recipe == null || Stacks.empty(inventory[i])) {
        progress[i] = 0;
        continue;
      }

      // Cold slots lose 2 per tick, so progress 5 goes 5, 3, 1, 0.
      if (!hot) {
        if (progress[i] > 0) {
          progress[i] = Math.max(0, progress[i] - 2);
          progressed = true;
        }
      } else {
        progressed = true;
        // Because of the pre-increment, a time of 100 finishes on the hundredth heated tick.
        if (++progress[i] >= (stove ? recipe.time : GrillingRecipes.skilletTime(recipe.time, fireAspect()))) {
          ItemStack result = recipe.output.func_77946_l();
          // The remainder is taken from a one-item copy before the shrink.
          ItemStack remainder = CookingRecipes.remainder(Stacks.copy(inventory[i], 1));
          Stacks.shrink(inventory[i], 1);
          if (Stacks.empty(inventory[i])) inventory[i] = Stacks.none();
          progress[i] = 0;
          drop(result);
          drop(remainder);
          cooked = true;
        }
      }
    }
    // A finished item needs changed() for the client resync and recipe refresh. Plain progress
    // calls only the base markDirty, so dirtyRecipes stays false and no lookup repeats.
    if (cooked) changed();
    else if (progressed) super.func_70296_d();
  }

  /**
   * Runs on the server only. It spawns the item centred over the block with a small upward push
   * and no sideways motion.
   */
  public void drop(ItemStack stack) {
    if (Stacks.empty(stack) || field_145850_b.field_72995_K) return;
    EntityItem entity = new EntityItem(field_145850_b, field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + (stove ? 1.1 : 0.3),
        field_174879_c.func_177952_p() + 0.5, stack);
    entity.field_70159_w = 0;
    entity.field_70181_x = 0.1;
    entity.field_70179_y = 0;
    field_145850_b.func_72838_d(entity);
  }

  @Override
  public void func_145839_a(NBTTagCompound nbt) {
    super.func_145839_a(nbt);
    int[] saved = nbt.func_74759_k("CookingTimes");
    for (int i = 0; i < progress.length; i++) {
      // Saved progress is clamped to 0..Short.MAX_VALUE-1, and slots beyond the saved array start
      // at 0. dirtyRecipes then forces the id check against the loaded items.
      progress[i] = i < saved.length ? Math.max(0, Math.min(Short.MAX_VALUE - 1, saved[i])) : 0;
      savedRecipes[i] = nbt.func_74779_i("Recipe" + i);
    }
    dirtyRecipes = true;
  }

  @Override
  public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
    super.func_189515_b(nbt);
    nbt.func_74783_a("CookingTimes", progress);
    for (int i = 0; i < progress.length; i++) nbt.func_74778_a("Recipe" + i, savedRecipes[i]);
    return nbt;
  }
}
