/*
 * Draws the cooking pot screen on top of CookingPotContainer, reading the pot tile's progress,
 * total and heated fields on every frame. The background pass paints the panel, a progress arrow
 * scaled from progress over total, and a heat icon shown only when heated. The label pass writes
 * the titles. The full render pass adds a tooltip over the heat icon's area.
 */
package vectorwing.farmersdelight.legacy.client;

import java.util.Collections;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import vectorwing.farmersdelight.legacy.CookingPotContainer;
import vectorwing.farmersdelight.legacy.CookingPotTile;

public final class CookingPotGui extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("farmersdelight", "textures/gui/cooking_pot.png");
    private final CookingPotTile pot;

    /**
     * The panel size set here, 176 by 166, is what the background pass centres on the screen and
     * cuts from the texture.
     */
    public CookingPotGui(InventoryPlayer player, CookingPotTile pot) {
        super(new CookingPotContainer(player, pot));
        this.pot = pot;
        this.field_146999_f = 176;
        this.field_147000_g = 166;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // A pot whose func_145818_k_() is true shows its name as given; otherwise the name is
        // passed through I18n as a translation key.
        field_146289_q.func_78276_b(pot.func_145818_k_() ? pot.func_70005_c_() : I18n.func_135052_a(pot.func_70005_c_()), 8, 6, 0x404040);
        field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, 73, 0x404040);
    }

    @Override
    protected void func_146976_a(float partial, int mouseX, int mouseY) {
        net.minecraft.client.renderer.GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // The panel is centred; on a 480-wide screen this gives (480 - 176) / 2 = 152.
        int x = (field_146294_l - field_146999_f) / 2;
        int y = (field_146295_m - field_147000_g) / 2;
        func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);
        // The width is guarded against a zero total and capped at 24 pixels; progress 100 of total
        // 200 gives 100 * 24 / 200 = 12.
        int width = pot.total > 0 ? Math.min(24, pot.progress * 24 / pot.total) : 0;
        // Drawing width + 1 columns means one column of the arrow shows even at zero progress.
        func_73729_b(x + 89, y + 25, 176, 15, width + 1, 17);
        if (pot.heated) func_73729_b(x + 47, y + 55, 176, 0, 17, 15);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partial) {
        func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partial);
        func_191948_b(mouseX, mouseY);
        // This 17 by 15 box at offset 47,55 is the same area where the heat icon is drawn, so the
        // tooltip matches the icon.
        if (mouseX >= field_147003_i + 47 && mouseX < field_147003_i + 64 && mouseY >= field_147009_r + 55 && mouseY < field_147009_r + 70)
            func_146283_a(Collections.singletonList(I18n.func_135052_a(pot.heated ? "farmersdelight.container.cooking_pot.heated" : "farmersdelight.container.cooking_pot.not_heated")), mouseX, mouseY);
    }
}
