/*
 * Draws the item held in slot 0 of a cutting board tile, placed and turned to suit how it lies on
 * the board. The height and tilt are chosen from two things: whether the tile is carved, and
 * whether the item is a block item. Nothing is drawn for an empty slot.
 */
package vectorwing.farmersdelight.legacy.client;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;

import vectorwing.farmersdelight.legacy.CuttingBoardTile;
import vectorwing.farmersdelight.legacy.Stacks;

public final class CuttingBoardRenderer extends TileEntitySpecialRenderer<CuttingBoardTile> {
    @Override
    public void func_192841_a(CuttingBoardTile tile, double x, double y, double z, float partial, int stage, float alpha) {
        ItemStack stack = tile.func_70301_a(0);
        if (Stacks.empty(stack)) return;
        boolean block = stack.func_77973_b() instanceof net.minecraft.item.ItemBlock;
        net.minecraft.client.renderer.GlStateManager.func_179094_E();
        // The height is 0.25 for a carved board, 0.27 for a block item and 0.09 for any other
        // item, so flat items sit close to the board surface.
        net.minecraft.client.renderer.GlStateManager.func_179137_b(x + 0.5, y + (tile.carved ? 0.25 : block ? 0.27 : 0.09), z + 0.5);
        // The item turns around the vertical axis in 90-degree steps of func_145832_p(), so it
        // follows the board's facing.
        net.minecraft.client.renderer.GlStateManager.func_179114_b(tile.func_145832_p() * 90, 0f, 1f, 0f);
        // An uncarved non-block item is tipped 90 degrees about the X axis to lie flat, while a
        // carved board flips the item 180 degrees about Z instead.
        if (!tile.carved && !block)
            net.minecraft.client.renderer.GlStateManager.func_179114_b(90f, 1f, 0f, 0f);
        if (tile.carved)
            net.minecraft.client.renderer.GlStateManager.func_179114_b(180f, 0f, 0f, 1f);
        net.minecraft.client.renderer.GlStateManager.func_179152_a(0.6f, 0.6f, 0.6f);
        net.minecraft.client.Minecraft.func_71410_x().func_175599_af().func_181564_a(stack, net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType.FIXED);
        net.minecraft.client.renderer.GlStateManager.func_179121_F();
    }
}
