/*
 * Draws a canvas sign tile in three steps: it rotates to the block's facing, draws the shared sign
 * model with a texture chosen from the block's background, then writes the tile's four text lines
 * on the face in a darkened version of the tile's colour. Every GL state it changes (matrix, depth
 * mask, lighting, colour) is restored before it returns.
 */
package vectorwing.farmersdelight.legacy.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiEditSign;
import net.minecraft.client.model.ModelSign;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import vectorwing.farmersdelight.legacy.CanvasSignBlock;
import vectorwing.farmersdelight.legacy.CanvasSignTile;

public final class CanvasSignRenderer extends TileEntitySpecialRenderer<CanvasSignTile> {
    private final ModelSign model = new ModelSign();
    /**
     * Texture locations cached per background string, so each one is built only once.
     */
    private final Map<String, ResourceLocation> materials = new HashMap<>();

    @Override
    public void func_192841_a(CanvasSignTile tile, double x, double y, double z, float ticks, int stage, float alpha) {
        draw(tile, x, y, z);
    }

    private void draw(CanvasSignTile tile, double x, double y, double z) {
        // Tiles whose block is not a CanvasSignBlock are skipped and nothing is drawn.
        if (!(tile.func_145838_q() instanceof CanvasSignBlock))
            return;
        CanvasSignBlock block = (CanvasSignBlock) tile.func_145838_q();
        int metadata = tile.func_145832_p();
        // Wall signs map metadata 2, 4 and 5 to 180, 90 and -90 degrees and anything else to 0;
        // standing signs use sixteenths of a full turn, so metadata 4 gives 90.
        float angle = block.wall ? metadata == 2 ? 180 : metadata == 4 ? 90 : metadata == 5 ? -90 : 0
                : metadata * 360 / 16f;
        GL11.glPushMatrix();
        // While a GuiEditSign screen is open, standing signs get an extra rotation of angle minus
        // the wall-style angle for the same metadata, applied before the move to the block centre.
        if (!block.wall && Minecraft.func_71410_x().field_71462_r instanceof GuiEditSign) {
            float editorAngle = metadata == 2 ? 180 : metadata == 4 ? 90 : metadata == 5 ? -90 : 0;
            GL11.glRotatef(angle - editorAngle, 0, 1, 0);
        }
        GL11.glTranslated(x + 0.5, y + 0.5, z + 0.5);
        GL11.glRotatef(-angle, 0, 1, 0);
        if (block.wall)
            GL11.glTranslatef(0, -0.3125f, -0.4375f);
        // The model instance is shared by every tile, so this flag must be reassigned on every
        // draw.
        model.field_78165_b.field_78806_j = !block.wall;
        ResourceLocation material = materials.get(block.background);
        if (material == null) {
            material = new ResourceLocation("farmersdelight",
                    "textures/entity/signs/canvas" + (block.background.isEmpty() ? "" : "_" + block.background) + ".png");
            materials.put(block.background, material);
        }
        func_147499_a(material);
        GL11.glPushMatrix();
        GL11.glScalef(2 / 3f, -2 / 3f, -2 / 3f);
        model.func_78164_a();
        GL11.glPopMatrix();

        FontRenderer font = func_147498_b();
        GL11.glTranslatef(0, 0.33333334f, 0.046666667f);
        GL11.glScalef(0.010416667f, -0.010416667f, 0.010416667f);
        GL11.glNormal3f(0, 0, -1);
        GL11.glDepthMask(false);
        GL11.glDisable(GL11.GL_LIGHTING);
        int rgb = tile.textColor;
        // Each colour channel is scaled by 0.6 and truncated, so 0xFFFFFF becomes 0x999999.
        int color = ((int) (((rgb >> 16) & 255) * 0.6) << 16)
                | ((int) (((rgb >> 8) & 255) * 0.6) << 8)
                | (int) ((rgb & 255) * 0.6);
        for (int line = 0; line < 4; line++) {
            String text = tile.field_145915_a[line].func_150260_c();
            text = font.func_78269_a(text, 90);
            if (line == tile.field_145918_i)
                text = "> " + text + " <";
            // The four rows sit at -19, -9, 1 and 11, and each starts half of its measured font
            // value to the left, which centres it.
            font.func_78276_b(text, -font.func_78256_a(text) / 2, line * 10 - 19, color);
        }
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDepthMask(true);
        // Colour is reset to opaque white so later drawing is not tinted by the text colour.
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glPopMatrix();
    }
}
