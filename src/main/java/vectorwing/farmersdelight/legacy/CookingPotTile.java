/*
 * Runs a nine-slot cooking pot: slots 0–5 hold ingredients, slot 6 buffers finished meals, slot 7
 * holds serving containers and slot 8 receives served meals. Each tick it rechecks heat and
 * re-resolves the matching CookingRecipes.Recipe if the inventory was flagged. It then advances
 * progress and calls cook, and serveStored moves meals from slot 6 to slot 8 as containers allow.
 * Completed recipe ids are counted in usedRecipes until payExperience turns them into experience
 * orbs. portable and restoreMeal carry slot 6, the serving container and the custom name through
 * an item tag, while func_145839_a and func_189515_b persist the whole state.
 */
package vectorwing.farmersdelight.legacy;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;

public final class CookingPotTile extends InventoryTile implements ITickable {
    /**
     * Slot sets returned by func_180463_a: the ingredient slots face the top or a null side, and
     * the container and output slots face every other side.
     */
    private static final int[] INPUTS = {0, 1, 2, 3, 4, 5};
    private static final int[] SERVING = {7, 8};
    /**
     * Ticks cooked toward total; reset to 0 on completion, on a recipe change, or whenever the pot
     * is heated but cannot cook.
     */
    public int progress;
    /**
     * Ticks the current recipe needs; it keeps the last recipe's value while nothing matches.
     */
    public int total = 200;
    public boolean heated;
    /**
     * Set by every func_70296_d call and on load, so the next tick runs CookingRecipes.find again
     * rather than searching on every tick.
     */
    private boolean recipeDirty = true;
    private CookingRecipes.Recipe recipe;
    /**
     * Id of the last resolved recipe, empty when none; compared on re-resolution so that progress
     * survives inventory edits that keep the same recipe.
     */
    private String savedRecipe = "", customName = "";
    /**
     * Container the meal in slot 6 must be served into; when it is empty, meals move to slot 8
     * with no container used.
     */
    private ItemStack servingContainer = Stacks.none();
    /**
     * Completions per recipe id, in insertion order, waiting to be paid out by payExperience.
     */
    private final Map<String, Integer> usedRecipes = new LinkedHashMap<>();

    public CookingPotTile() {
        super(9);
    }

    @Override
    public void func_70296_d() {
        // Setting the flag before calling super means every change reported through this path
        // forces a recipe lookup on the next tick.
        recipeDirty = true;
        super.func_70296_d();
    }

    @Override
    public String func_70005_c_() {
        return customName.isEmpty() ? "container.farmersdelight.cooking_pot" : customName;
    }

    @Override
    public boolean func_145818_k_() {
        return !customName.isEmpty();
    }

    public void name(String value) {
        customName = value;
        changed();
    }

    @Override
    public void func_73660_a() {
        // Nothing runs before the tile has a world.
        if (field_145850_b == null) return;
        boolean nowHeated = Heat.heated(field_145850_b, field_174879_c, false);
        // When field_72995_K is set, the method only spawns smoke, about one tick in eight, and
        // never touches cooking state.
        if (field_145850_b.field_72995_K) {
            if (nowHeated && field_145850_b.field_73012_v.nextInt(8) == 0)
                field_145850_b.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, field_174879_c.func_177958_n() + .5, field_174879_c.func_177956_o() + .8, field_174879_c.func_177952_p() + .5, 0, .01, 0);
            return;
        }

        // changed runs only when heat flips, not on every tick.
        if (heated != nowHeated) {
            heated = nowHeated;
            changed();
        }
        if (recipeDirty) {
            CookingRecipes.Recipe found = CookingRecipes.find(inventory);
            String next = found == null ? "" : found.id;
            // Progress is kept only if the same recipe id resolves again, for example after
            // topping up an ingredient that still matches; a different match or no match resets
            // it.
            if (!next.equals(savedRecipe)) progress = 0;
            recipe = found;
            savedRecipe = next;
            recipeDirty = false;
            // With no match, total keeps its previous value.
            if (recipe != null) total = recipe.time;
        }
        int before = progress;
        // Heated and able to cook adds one tick; unheated decays by 2 per tick (5, 3, 1, 0);
        // heated but blocked drops straight to 0.
        if (heated && recipe != null && canCook(recipe)) {
            if (++progress >= total) cook();
        } else if (!heated) progress = Math.max(0, progress - 2);
        else progress = 0;
        // Calls super directly so a progress change does not set recipeDirty and force a new
        // lookup on every tick.
        if (before != progress) super.func_70296_d();
        // Runs whether or not the pot is heated, so buffered meals keep moving into slot 8.
        serveStored();
        // Plays the boiling sound about once per 100 ticks while heated with a recipe.
        if (heated && recipe != null && field_145850_b.field_73012_v.nextInt(100) == 0)
            field_145850_b.func_184133_a(null, field_174879_c, Content.boilingSound, SoundCategory.BLOCKS, .4f, 1f);
    }

    /**
     * Two empty stacks count as equal, so a recipe with no container fits a buffered meal that
     * needs none.
     */
    private static boolean containersEqual(ItemStack first, ItemStack second) {
        return Stacks.empty(first) && Stacks.empty(second) || Stacks.same(first, second);
    }

    /**
     * True when slot 6 is empty; otherwise its meal must match the output and container and leave
     * room for a full batch. With a stack limit of 16 and an output of 2, 14 passes (14 <= 16 - 2)
     * and 15 fails.
     */
    private boolean canCook(CookingRecipes.Recipe recipe) {
        return Stacks.empty(inventory[6]) || Stacks.same(inventory[6], recipe.output) && containersEqual(servingContainer, recipe.container) && Stacks.size(inventory[6]) <= Math.min(64, recipe.output.func_77976_d()) - Stacks.size(recipe.output);
    }

    private void cook() {
        CookingRecipes.Recipe completed = recipe;
        // The inventory may have changed since the recipe was resolved, so ingredients and room
        // are checked again; on failure progress resets and the next tick looks the recipe up
        // anew.
        if (!completed.matches(inventory) || !canCook(completed)) {
            progress = 0;
            recipeDirty = true;
            return;
        }
        // Takes exactly one item from each filled ingredient slot and drops each consumed item's
        // remainder, if any, above the pot.
        for (int i = 0; i < 6; i++) if (!Stacks.empty(inventory[i])) {
            ItemStack consumed = Stacks.copy(inventory[i], 1);
            Stacks.shrink(inventory[i], 1);
            if (Stacks.empty(inventory[i])) inventory[i] = Stacks.none();
            drop(CookingRecipes.remainder(consumed));
        }
        // Adds the whole output stack; canCook already confirmed there is room for it.
        if (Stacks.empty(inventory[6])) inventory[6] = completed.output.func_77946_l();
        else Stacks.count(inventory[6], Stacks.size(inventory[6]) + Stacks.size(completed.output));
        // canCook requires this same container for any later batch stacked onto slot 6.
        servingContainer = Stacks.copy(completed.container, 1);
        Integer times = usedRecipes.get(completed.id);
        usedRecipes.put(completed.id,
                times == null ? 1 : times == Integer.MAX_VALUE ? times : times + 1);
        progress = 0;
        changed();
    }

    public boolean isContainer(ItemStack stack) {
        // False when no container is required, so serve hands out nothing for container-free
        // meals.
        return !Stacks.empty(servingContainer) && Stacks.same(servingContainer, stack);
    }

    /**
     * Moves as many meals as fit from slot 6 to slot 8, capped by the containers in slot 7 when
     * one is needed. Example: 5 meals, 60 matching in slot 8 with a limit of 64, 3 bowls gives
     * room 4, then min(4, 5) = 4, then min(4, 3) = 3.
     */
    private void serveStored() {
        if (Stacks.empty(inventory[6])) return;
        boolean needsContainer = !Stacks.empty(servingContainer);
        if (needsContainer && !isContainer(inventory[7])) return;
        // A different item already in slot 8 blocks serving entirely.
        if (!Stacks.empty(inventory[8]) && !Stacks.same(inventory[8], inventory[6])) return;
        int room = Math.min(64, inventory[6].func_77976_d()) - Stacks.size(inventory[8]);
        int amount = Math.min(room, Stacks.size(inventory[6]));
        if (needsContainer) amount = Math.min(amount, Stacks.size(inventory[7]));
        if (amount <= 0) return;
        if (Stacks.empty(inventory[8])) inventory[8] = Stacks.copy(inventory[6], amount);
        else Stacks.count(inventory[8], Stacks.size(inventory[8]) + amount);
        Stacks.shrink(inventory[6], amount);
        // One container is used for each meal moved.
        if (needsContainer) Stacks.shrink(inventory[7], amount);
        if (Stacks.empty(inventory[6])) inventory[6] = Stacks.none();
        changed();
    }

    /**
     * Gives one meal from slot 6 when the held stack is the required container, and an empty stack
     * otherwise; the held stack shrinks by one unless creative is true.
     */
    public ItemStack serve(ItemStack held, boolean creative) {
        if (Stacks.empty(inventory[6]) || !isContainer(held)) return Stacks.none();
        ItemStack result = Stacks.copy(inventory[6], 1);
        Stacks.shrink(inventory[6], 1);
        if (Stacks.empty(inventory[6])) inventory[6] = Stacks.none();
        if (!creative) Stacks.shrink(held, 1);
        changed();
        return result;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        // Only ingredient and container slots accept items here; slots 6 and 8 are filled by the
        // pot's own logic.
        return slot < 6 || slot == 7;
    }

    @Override
    public int[] func_180463_a(EnumFacing side) {
        return side != EnumFacing.UP && side != null ? SERVING : INPUTS;
    }

    /**
     * From the top or a null side only ingredient slots take items; from other sides only slot 7
     * does.
     */
    @Override
    public boolean func_180462_a(int slot, ItemStack stack, EnumFacing side) {
        return side != EnumFacing.UP && side != null ? slot == 7 : slot < 6;
    }

    @Override
    public boolean func_180461_b(int slot, ItemStack stack, EnumFacing side) {
        // Extraction mirrors insertion: ingredients come out from the top or a null side, and
        // served meals in slot 8 from the other sides.
        return side != EnumFacing.UP && side != null ? slot == 8 : slot < 6;
    }

    public void drop(ItemStack stack) {
        // Empty stacks are ignored, and nothing spawns when field_72995_K is set.
        if (Stacks.empty(stack) || field_145850_b.field_72995_K) return;
        EntityItem item = new EntityItem(field_145850_b, field_174879_c.func_177958_n() + .5,
                field_174879_c.func_177956_o() + .8, field_174879_c.func_177952_p() + .5, stack);
        item.field_70159_w = .15;
        item.field_70181_x = .2;
        item.field_70179_y = 0;
        field_145850_b.func_72838_d(item);
    }

    public void payExperience() {
        if (field_145850_b.field_72995_K) return;
        // Copies and clears usedRecipes before spawning orbs so each count is paid only once; ids
        // no longer in BY_ID are skipped.
        Map<String, Integer> payout = new LinkedHashMap<>(usedRecipes);
        usedRecipes.clear();
        super.func_70296_d();
        for (Map.Entry<String, Integer> entry : payout.entrySet()) {
            CookingRecipes.Recipe used = CookingRecipes.BY_ID.get(entry.getKey());
            if (used == null) continue;
            // Pays the whole part of count × experience, plus one more with a chance equal to the
            // fraction: 3 uses at 0.35 give about 1.05, so 1, or 2 about 5% of the time.
            double value = entry.getValue() * (double) used.experience;
            // Clamped before the cast so very large totals cannot overflow.
            int xp = (int) Math.min(Integer.MAX_VALUE, Math.floor(value));
            if (xp < Integer.MAX_VALUE && field_145850_b.field_73012_v.nextDouble() < value - Math.floor(value)) xp++;
            if (xp > 0)
                field_145850_b.func_72838_d(new EntityXPOrb(field_145850_b, field_174879_c.func_177958_n() + .5, field_174879_c.func_177956_o() + .5, field_174879_c.func_177952_p() + .5, xp));
        }
    }

    /**
     * The tag holds only slot 6, the serving container and the custom name; ingredients, progress
     * and usedRecipes are left out.
     */
    public ItemStack portable() {
        ItemStack pot = new ItemStack(Content.cookingPot);
        NBTTagCompound data = new NBTTagCompound(), carried = new NBTTagCompound();
        if (!Stacks.empty(inventory[6])) inventory[6].func_77955_b(carried);
        data.func_74782_a("Meal", carried);
        NBTTagCompound container = new NBTTagCompound();
        if (!Stacks.empty(servingContainer)) servingContainer.func_77955_b(container);
        data.func_74782_a("Container", container);
        data.func_74778_a("CustomName", customName);
        NBTTagCompound root = new NBTTagCompound();
        root.func_74782_a("MealData", data);
        pot.func_77982_d(root);
        return pot;
    }

    public void restoreMeal(ItemStack pot) {
        // Changes nothing unless the item has a MealData compound tag (type 10).
        if (!pot.func_77942_o() || !pot.func_77978_p().func_150297_b("MealData", 10)) return;
        NBTTagCompound data = pot.func_77978_p().func_74775_l("MealData");
        // Replaces slot 6 and the container outright rather than merging with what is already
        // there.
        inventory[6] = new ItemStack(data.func_74775_l("Meal"));
        servingContainer = new ItemStack(data.func_74775_l("Container"));
        customName = data.func_74779_i("CustomName");
        changed();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // Loaded values are clamped: total to 1..32767 and progress to 0..total-1, so a saved
        // CookTime of 500 with total 200 loads as 199.
        total = Math.max(1, Math.min(Short.MAX_VALUE, nbt.func_74762_e("CookTimeTotal")));
        progress = Math.max(0, Math.min(total - 1, nbt.func_74762_e("CookTime")));
        savedRecipe = nbt.func_74779_i("Recipe");
        customName = nbt.func_74779_i("CustomName");
        servingContainer = new ItemStack(nbt.func_74775_l("Container"));
        usedRecipes.clear();
        NBTTagCompound used = nbt.func_74775_l("RecipesUsed");
        for (String id : used.func_150296_c()) {
            int count = used.func_74762_e(id);
            // Only positive counts are restored.
            if (count > 0) usedRecipes.put(id, count);
        }
        // Only the recipe id is saved, so the next tick resolves the recipe again and keeps
        // progress if the same id matches.
        recipeDirty = true;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("CookTime", progress);
        nbt.func_74768_a("CookTimeTotal", total);
        nbt.func_74778_a("Recipe", savedRecipe);
        nbt.func_74778_a("CustomName", customName);
        NBTTagCompound container = new NBTTagCompound();
        if (!Stacks.empty(servingContainer)) servingContainer.func_77955_b(container);
        nbt.func_74782_a("Container", container);
        NBTTagCompound used = new NBTTagCompound();
        for (Map.Entry<String, Integer> entry : usedRecipes.entrySet())
            used.func_74768_a(entry.getKey(), entry.getValue());
        nbt.func_74782_a("RecipesUsed", used);
        return nbt;
    }
}
