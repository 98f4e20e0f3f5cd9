/*
 * Food item whose nutrition, stack size, eating speed, use action, container and effects all come
 * from a FoodDefinition. Finishing eating runs func_77654_b. On the server it fires an advancement
 * criteria trigger, applies effects through affect, adds nutrition and records a StatList stat. On
 * both sides it plays a sound, then returns the shrunk stack or the container. eatPlaced does only
 * the affect and nutrition steps. Effect names resolve through effect(), which checks add-on
 * registrations first, then the two built-in effects, then the vanilla registry.
 */
package vectorwing.farmersdelight.legacy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import vectorwing.farmersdelight.legacy.api.FoodDefinition;

public class LegacyFood extends ItemFood
{
    /**
     * Public and read on every use, so it alone decides how each instance behaves.
     */
    public final FoodDefinition definition;

    public LegacyFood(FoodDefinition definition)
    {
        super(definition.nutrition, definition.saturation, definition.meat);
        this.definition = definition;
        func_77625_d(definition.stackSize);
        // func_77848_i is called only when the definition sets alwaysEat.
        if (definition.alwaysEat) func_77848_i();
        // The container is looked up by id through Content.item, once, at construction.
        if (definition.container != null) func_77642_a(Content.item(definition.container));
    }

    @Override
    public int func_77626_a(ItemStack stack)
    {
        // Foods marked fast return 16 here instead of 32.
        return definition.fast ? 16 : 32;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack)
    {
        // Any non-null action, such as "heal" or "milk", gives DRINK. Only a null action gives
        // EAT.
        return definition.action == null ? EnumAction.EAT : EnumAction.DRINK;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase consumer)
    {
        // Non-player consumers get the stack back untouched, with no effects or nutrition.
        if (!(consumer instanceof EntityPlayer))
            return stack;

        EntityPlayer player = (EntityPlayer) consumer;
        // Effects, nutrition and stats are applied only on the server. The sound below plays on
        // both sides, with pitch between 0.9 and 1.0.
        if (!world.field_72995_K)
        {
            if (player instanceof EntityPlayerMP)
                CriteriaTriggers.field_193138_y.func_193148_a((EntityPlayerMP) player, stack);

            affect(player, world);
            player.func_71024_bL().func_75122_a(definition.nutrition, definition.saturation);
            player.func_71029_a(StatList.func_188057_b(this));
        }

        world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F,
                world.field_73012_v.nextFloat() * 0.1F + 0.9F);

        // Creative players keep the full stack and get no container.
        if (player.field_71075_bZ.field_75098_d)
            return stack;

        stack.func_190918_g(1);
        ItemStack remainder = definition.container == null
                ? ItemStack.field_190927_a : new ItemStack(Content.item(definition.container));

        // When that was the last item, the container (or an empty stack) replaces it in the hand.
        // For example, a single bowled food becomes the bowl.
        if (stack.func_190926_b())
            return remainder;

        // Otherwise the container goes into the inventory on the server, and is dropped when the
        // inventory has no room.
        if (!world.field_72995_K && !remainder.func_190926_b() && !player.field_71071_by.func_70441_a(remainder))
            player.func_71019_a(remainder, false);

        return stack;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing side, float x, float y, float z)
    {
        // Only the food with id "onion" can plant. For any other id the && short-circuits, so
        // CropSeeds.plant is never called.
        return definition.id.equals("onion") &&
               CropSeeds.plant(Content.onions, player.func_184586_b(hand), player, world, pos, side) ?
               EnumActionResult.SUCCESS : EnumActionResult.PASS;
    }

    /**
     * Applies this food's effects and nutrition when eaten from a placed block.
     */
    public void eatPlaced(EntityPlayer player, World world)
    {
        // Unlike func_77654_b, this fires no trigger, records no stat and consumes no item.
        if (!world.field_72995_K)
        {
            affect(player, world);
            player.func_71024_bL().func_75122_a(definition.nutrition, definition.saturation);
        }
    }

    private void affect(EntityPlayer player, World world)
    {
        // Only melon_popsicle makes this extra func_70066_B call.
        if (definition.id.equals("melon_popsicle"))
            player.func_70066_B();

        if ("heal".equals(definition.action))
            player.func_70691_i(2F);
        // "milk" removes one random milk-curable effect; "cocoa" only a harmful one.
        if ("milk".equals(definition.action) || "cocoa".equals(definition.action))
        {
            // Candidates are active effects that report a stack of Items.field_151117_aB as a
            // curative item.
            List<PotionEffect> choices = new ArrayList<PotionEffect>();
            for (PotionEffect effect : player.func_70651_bq())
            {
                Potion potion = effect.func_188419_a();
                if (effect.isCurativeItem(new ItemStack(Items.field_151117_aB)) &&
                    (!"cocoa".equals(definition.action) || potion.func_76398_f()))
                    choices.add(effect);
            }
            if (!choices.isEmpty())
                player.func_184589_d(choices.get(world.field_73012_v.nextInt(choices.size())).func_188419_a());
        }

        // The main effect is applied when nextFloat() < chance, so a chance of 1.0 always applies
        // and 0 never does. A null or unresolved name is skipped.
        Potion potion = effect(definition.effect);
        if (potion != null && world.field_73012_v.nextFloat() < definition.chance)
            player.func_70690_d(new PotionEffect(potion, definition.duration, definition.amplifier));

        // Each extra effect rolls its own chance independently of the main one.
        if (definition.effects != null)
            for (FoodDefinition.Effect extra : definition.effects)
            {
                Potion additional = effect(extra.effect);
                if (additional != null && world.field_73012_v.nextFloat() < extra.chance)
                    player.func_70690_d(new PotionEffect(additional, extra.duration, extra.amplifier));
            }
    }

    /** Add-on registered effects by id. */
    private static final Map<String, Potion> ADDON_EFFECTS = new LinkedHashMap<String, Potion>();

    public static void registerEffect(String name, Potion potion)
    {
        // The name needs a ':' past index 0: "mod:effect" passes, while "effect" and ":effect"
        // throw. A second registration under the same name throws, so the first one stays.
        if (name.indexOf(':') < 1 || potion == null || ADDON_EFFECTS.containsKey(name))
            throw new IllegalArgumentException("Invalid or duplicate effect: " + name);

        ADDON_EFFECTS.put(name, potion);
    }

    public static Potion effect(String name)
    {
        if (name == null)
            return null;

        // Add-on names always contain ':', so they can never shadow the plain names "comfort" and
        // "nourishment" checked below.
        if (ADDON_EFFECTS.containsKey(name))
            return ADDON_EFFECTS.get(name);
        if (name.equals("comfort"))
            return Content.comfort;
        if (name.equals("nourishment"))
            return Content.nourishment;

        // Remaining names get the minecraft namespace, e.g. "speed" is looked up as
        // "minecraft:speed".
        return Potion.func_180142_b("minecraft:" + name);
    }
}
