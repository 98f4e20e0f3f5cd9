package vectorwing.farmersdelight.legacy.client;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;

import vectorwing.farmersdelight.legacy.GrillingTile;
import vectorwing.farmersdelight.legacy.Stacks;
import vectorwing.farmersdelight.legacy.StoveTile;

/**
 * Draws every non-empty slot of a grilling tile as an item above the block. A stove lays its slots
 * out in a grid at a small scale, while any other grilling tile shows items centred at half scale.
 * Empty slots are skipped.
 */
public final class GrillingRenderer extends TileEntitySpecialRenderer<GrillingTile> {
    @Override
    public void func_192841_a(GrillingTile tile, double x, double y, double z, float partial, int stage, float alpha) {
        boolean stove = tile instanceof StoveTile;
        for (int i = 0; i < tile.func_70302_i_(); i++) {
            ItemStack stack = tile.func_70301_a(i);
            if (Stacks.empty(stack)) continue;
            // On a stove, slots fill rows of three: slot 4 gives px = 0.3 + 1 * 0.2 = 0.5 and pz =
            // 0.35 + 1 * 0.3 = 0.65.
            double px = stove ? 0.3 + (i % 3) * 0.2 : 0.5;
            double pz = stove ? 0.35 + (i / 3) * 0.3 : 0.5;
            net.minecraft.client.renderer.GlStateManager.func_179094_E();
            // Stove items sit at 1.03, just above the top of the block, while the other tile
            // places them low at 0.13.
            net.minecraft.client.renderer.GlStateManager.func_179137_b(x + px, y + (stove ? 1.03 : 0.13), z + pz);
            // Only non-block items are tipped 90 degrees about X so they lie flat; block items
            // stay upright.
            if (!(stack.func_77973_b() instanceof net.minecraft.item.ItemBlock))
                net.minecraft.client.renderer.GlStateManager.func_179114_b(90f, 1f, 0f, 0f);
            net.minecraft.client.renderer.GlStateManager.func_179152_a(stove ? 0.25f : 0.5f, stove ? 0.25f : 0.5f, stove ? 0.25f : 0.5f);
            net.minecraft.client.Minecraft.func_71410_x().func_175599_af().func_181564_a(stack, net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType.FIXED);
            net.minecraft.client.renderer.GlStateManager.func_179121_F();
        }
    }
}
