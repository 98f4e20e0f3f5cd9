/* Stand-in for the game's RenderManager: hands entity renderers to their entities; draws nothing here. */
package net.minecraft.client.renderer.entity;

public class RenderManager {
}
