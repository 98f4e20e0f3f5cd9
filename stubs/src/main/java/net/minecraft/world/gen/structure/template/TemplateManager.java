/* Stand-in for the game's TemplateManager: the structure templates of a world (none are needed here). */
package net.minecraft.world.gen.structure.template;

public class TemplateManager {
}
