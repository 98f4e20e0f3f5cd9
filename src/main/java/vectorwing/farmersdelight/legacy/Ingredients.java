/*
 * Builds the ItemStack ingredient registry. An adapter tells the generic IngredientRegistry how to
 * copy stacks, compare them and expand ore dictionary names, and register() fills it with named
 * groups bridged to ore dictionary entries. Specifications starting with "#" resolve through the
 * registry, and any other string names one item.
 */
package vectorwing.farmersdelight.legacy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import vectorwing.farmersdelight.legacy.api.IngredientRegistry;

public final class Ingredients {
  public static final IngredientRegistry<ItemStack> REGISTRY = new IngredientRegistry<>(new IngredientRegistry.Stacks<ItemStack>() {
    @Override
    public ItemStack copy(ItemStack stack) {
      return stack.func_77946_l();
    }

    @Override
    public boolean same(ItemStack expected, ItemStack actual) {
      // A null or empty actual stack never matches. Damage must be equal unless expected uses the
      // wildcard, and NBT tags must agree.
      return actual != null && !actual.func_190926_b() &&
          expected.func_77973_b() == actual.func_77973_b() &&
          (expected.func_77952_i() == actual.func_77952_i() || expected.func_77952_i() == OreDictionary.WILDCARD_VALUE) &&
          ItemStack.func_77970_a(expected, actual);
    }

    @Override
    public List<ItemStack> ore(String name) {
      List<ItemStack> result = new ArrayList<>();
      for (ItemStack stack : OreDictionary.getOres(name)) {
        result.add(stack.func_77946_l());
      }
      // Sorting by "registry name@damage" keeps candidate order independent of ore registration
      // order.
      Collections.sort(result, new Comparator<ItemStack>() {
        @Override
        public int compare(ItemStack a, ItemStack b) {
          String x = a.func_77973_b().getRegistryName() + "@" + a.func_77952_i();
          String y = b.func_77973_b().getRegistryName() + "@" + b.func_77952_i();
          return x.compareTo(y);
        }
      });
      return result;
    }
  });

  public static void register() {
    String[][] crops = {{"cabbage", "cropCabbage"}, {"tomato", "cropTomato"}, {"onion", "cropOnion"}, {"rice", "cropRice"}};
    for (String[] crop : crops) {
      ItemStack stack = new ItemStack(Content.ITEMS.get(crop[0]));
      OreDictionary.registerOre(crop[1], stack);
      REGISTRY.add("forge:crops/" + crop[0], stack);
      // Each crop matches by its own stack and also by its ore name, so other stacks registered
      // under that ore count too.
      REGISTRY.ore("forge:crops/" + crop[0], crop[1]);
    }
    bridge("forge:dough", "wheat_dough", "foodDough");
    bridge("forge:pasta/raw_pasta", "raw_pasta", "foodPasta");
    REGISTRY.ore("forge:ingots/iron", "ingotIron");
    REGISTRY.add("forge:ingots/iron", new ItemStack(Items.field_151042_j));
    REGISTRY.add("forge:eggs", new ItemStack(Items.field_151110_aK));
    REGISTRY.ore("forge:eggs", "listAllegg");
    REGISTRY.add("farmersdelight:milk/bucket", new ItemStack(Items.field_151117_aB));
    REGISTRY.add("farmersdelight:milk/bottle", new ItemStack(Content.ITEMS.get("milk_bottle")));
    REGISTRY.alias("forge:milk", "farmersdelight:milk/bucket");
    REGISTRY.alias("forge:milk", "farmersdelight:milk/bottle");
    for (String name : new String[]{"cod", "salmon", "pufferfish"}) {
      // The raw fish share one item and differ by damage: cod 0, salmon 1, pufferfish 3.
      int metadata = name.equals("cod") ? 0 : name.equals("salmon") ? 1 : 3;
      REGISTRY.add("forge:raw_fishes/" + name, new ItemStack(Items.field_151115_aP, 1, metadata));
    }
  }

  private static void bridge(String name, String item, String ore) {
    ItemStack stack = new ItemStack(Content.ITEMS.get(item));
    OreDictionary.registerOre(ore, stack);
    REGISTRY.add(name, stack);
    REGISTRY.ore(name, ore);
  }

  public static List<ItemStack> candidates(String specification) {
    // For example, "#forge:eggs" asks the registry for "forge:eggs", while "x" yields one stack of
    // item x.
    if (specification.startsWith("#")) return REGISTRY.candidates(specification.substring(1));
    return Collections.singletonList(new ItemStack(Content.item(specification)));
  }

  public static boolean matches(String specification, ItemStack actual) {
    if (actual == null || actual.func_190926_b()) return false;
    if (specification.startsWith("#")) return REGISTRY.matches(specification.substring(1), actual);
    // A plain item name matches only damage 0 with no NBT tag, so a renamed stack fails.
    return actual.func_77973_b() == Content.item(specification) && actual.func_77952_i() == 0 && !actual.func_77942_o();
  }

  public static boolean isKnife(ItemStack stack) {
    if (stack == null || stack.func_190926_b()) return false;
    if (stack.func_77973_b() instanceof Knife) return true;
    for (ItemStack match : OreDictionary.getOres("toolKnife")) {
      // A damageable item matches a toolKnife entry at any damage; other items need equal damage.
      if (match.func_77973_b() == stack.func_77973_b() && ((stack.func_77973_b().func_77645_m() || match.func_77952_i() == stack.func_77952_i()))) return true;
    }
    return false;
  }
}
