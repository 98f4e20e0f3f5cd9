/* Stand-in for the game's LootCondition: a test a loot entry or pool must pass. */
package net.minecraft.world.storage.loot.conditions;

public interface LootCondition {
}
