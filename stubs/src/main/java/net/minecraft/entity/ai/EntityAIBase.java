/* Stand-in for the game's EntityAIBase: one AI task. */
package net.minecraft.entity.ai;

public abstract class EntityAIBase {
}
