/*
 * Adds client-side visuals for the mod's food and comfort effects: extra hunger and health icons
 * drawn over the HUD, and extra tooltip lines for food effects and a few special items. before
 * records the HUD height counters at the Pre stage of the food and health elements. after reads
 * those stored offsets at the Post stage to place its icons over the rows just drawn, so each Pre
 * must reach this instance before its matching Post. Icon jitter comes from one Random reseeded
 * from the tick counter, and every tooltip effect line is built through effect.
 */
package vectorwing.farmersdelight.legacy.client;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import vectorwing.farmersdelight.legacy.Content;
import vectorwing.farmersdelight.legacy.LegacyFood;
import vectorwing.farmersdelight.legacy.Settings;
import vectorwing.farmersdelight.legacy.Stacks;
import vectorwing.farmersdelight.legacy.api.EffectRules;
import vectorwing.farmersdelight.legacy.api.FoodDefinition;

public final class ClientFeedback extends Gui {
    private static final ResourceLocation ICONS = new ResourceLocation("farmersdelight",
            "textures/gui/fd_icons.png");
    private final Random random = new Random();
    /**
     * Vertical offsets copied from GuiIngameForge in before and read in after.
     */
    private int foodOffset;
    private int healthOffset;

    @SubscribeEvent
    public void before(RenderGameOverlayEvent.Pre event) {
        // A cancelled element is not drawn, so the offset from its last drawn frame is kept.
        if (event.isCanceled())
            return;
        if (event.getType() == RenderGameOverlayEvent.ElementType.FOOD)
            foodOffset = GuiIngameForge.right_height;
        if (event.getType() == RenderGameOverlayEvent.ElementType.HEALTH)
            healthOffset = GuiIngameForge.left_height;
    }

    @SubscribeEvent
    public void after(RenderGameOverlayEvent.Post event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null)
            return;
        int width = event.getResolution().func_78326_a();
        int height = event.getResolution().func_78328_b();
        int ticks = mc.field_71456_v.func_73834_c();
        // Food icons need both nourishment settings, the FOOD element and the nourishment effect
        // on the player.
        boolean food = Settings.nourishmentOverlay && Settings.nourishment
                && event.getType() == RenderGameOverlayEvent.ElementType.FOOD
                && player.func_70644_a(Content.nourishment);
        boolean health = Settings.comfortOverlay && Settings.comfort
                && event.getType() == RenderGameOverlayEvent.ElementType.HEALTH
                && player.func_70644_a(Content.comfort)
                && EffectRules.comfort(player.func_70644_a(MobEffects.field_76428_l), true,
                player.func_71024_bL().func_75115_e(),
                player.field_70170_p.func_82736_K().func_82766_b("naturalRegeneration"),
                player.func_71024_bL().func_75116_a(),
                player.func_110143_aJ() < player.func_110138_aP());
        if (!food && !health)
            return;
        // Seeding from the tick count gives the same jitter in every frame of one tick, instead of
        // new shaking each frame.
        random.setSeed(ticks * 312871L);
        mc.func_110434_K().func_110577_a(ICONS);
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        if (food) {
            int hunger = player.func_71024_bL().func_75116_a();
            boolean healing = player.field_70170_p.func_82736_K().func_82766_b("naturalRegeneration")
                    && player.func_110143_aJ() < player.func_110138_aP()
                    && player.func_71024_bL().func_75115_e() > 0 && hunger >= 20;
            // Ten icons run right to left from width/2+82 down to width/2+10, 8 pixels apart.
            for (int i = 0; i < 10; i++) {
                int x = width / 2 + 91 - i * 8 - 9, y = height - foodOffset;
                // When func_75115_e returns zero or less, icons jitter by -1 to 1 pixels on ticks
                // divisible by hunger*3+1; lower hunger jitters more often, and at hunger 0 it
                // jitters every tick.
                if (player.func_71024_bL().func_75115_e() <= 0 && ticks % (hunger * 3 + 1) == 0)
                    y += random.nextInt(3) - 1;
                func_73729_b(x, y, 0, 0, 9, 9);
                // Each icon covers two hunger points: with hunger 7, icons 0 to 2 use the full
                // sprite at u 18, icon 3 the half sprite at u 9, and the rest only the background;
                // healing shifts both sprites 18 pixels to the right.
                if (hunger > i * 2)
                    func_73729_b(x, y, (hunger > i * 2 + 1 ? 18 : 9) + (healing ? 18 : 0), 0, 9, 9);
            }
        }

        if (health) {
            // Each heart covers two points, rounded up, and a row holds ten hearts; 20 points give
            // 10 hearts in one row, 40 give 20 hearts in 2 rows spaced 10 pixels apart, and more
            // rows shrink the spacing down to no less than 3.
            int total = (int) Math.ceil((player.func_110138_aP() + player.func_110139_bj()) / 2d);
            int rows = (int) Math.ceil(total / 10d);
            int spacing = Math.max(10 - (rows - 2), 3);
            // sheen/2 sweeps columns 0 to 24 over 50 ticks, but only columns 0 to 9 exist, which
            // leaves a pause between sweeps.
            int sheen = ticks % 50;
            int frame = sheen % 2;
            for (int i = total - 1; i >= 0; i--) {
                int column = i % 10, x = width / 2 - 91 + column * 8;
                int y = height - healthOffset - (i / 10) * spacing;
                if (player.func_110143_aJ() <= 4)
                    y += random.nextInt(2);
                // On odd ticks the full 9-pixel sheen sits on one heart; on even ticks its left 5
                // pixels sit on this heart and its right 4 pixels on the previous column, so it
                // appears to slide between hearts.
                if (column == sheen / 2)
                    func_73729_b(x, y, 0, 9, frame == 0 ? 5 : 9, 9);
                if (column == sheen / 2 - 1 && frame == 0)
                    func_73729_b(x + 5, y, 5, 9, 4, 9);
            }
        }

        GL11.glDisable(GL11.GL_BLEND);
        // The vanilla icon sheet is bound again so elements drawn afterwards use their usual
        // texture.
        mc.func_110434_K().func_110577_a(new ResourceLocation("minecraft", "textures/gui/icons.png"));
    }

    private static void effect(List<String> lines, Potion potion, int duration, int amplifier) {
        // A null potion adds no line, which the chance suffix in tooltip relies on.
        if (potion == null)
            return;
        String text = I18n.func_135052_a(potion.func_76393_a(), new Object[0]);
        if (amplifier > 0)
            text += " " + I18n.func_135052_a("potion.potency." + amplifier, new Object[0]);
        // Durations are converted from ticks to minutes and seconds: 3600 gives 3:00 and 200 gives
        // 0:10, while 20 ticks or fewer show no time.
        if (duration > 20)
            text += " (" + duration / 1200 + ":"
                    + String.format(Locale.ROOT, "%02d", (duration / 20) % 60) + ")";
        lines.add((potion.func_76398_f() ? "§c" : "§9") + text);
    }

    @SubscribeEvent
    public void tooltip(ItemTooltipEvent event) {
        if (!Settings.foodTooltips)
            return;
        ItemStack stack = event.getItemStack();
        if (Stacks.empty(stack))
            return;
        List<String> lines = event.getToolTip();
        if (stack.func_77973_b() instanceof LegacyFood) {
            FoodDefinition definition = ((LegacyFood) stack.func_77973_b()).definition;
            effect(lines, LegacyFood.effect(definition.effect), definition.duration, definition.amplifier);
            if (definition.effects != null)
                for (FoodDefinition.Effect extra : definition.effects) {
                    int before = lines.size();
                    effect(lines, LegacyFood.effect(extra.effect), extra.duration, extra.amplifier);
                    // The percentage is appended only when effect actually added a line, so a null
                    // potion never tags the previous line; a chance of 0.35 shows [35%].
                    if (lines.size() > before && extra.chance < 1)
                        lines.set(lines.size() - 1, lines.get(lines.size() - 1) + " ["
                                + Math.round(extra.chance * 100) + "%]");
                }
            if (definition.id.equals("milk_bottle") || definition.id.equals("hot_cocoa")
                    || definition.id.equals("melon_juice"))
                lines.add("§9" + I18n.func_135052_a("farmersdelight.tooltip." + definition.id, new Object[0]));
        }
        if (Settings.comfortSoups && (stack.func_77973_b() == Items.field_151009_A
                || stack.func_77973_b() == Items.field_185165_cW
                || stack.func_77973_b() == Items.field_179560_bq))
            effect(lines, Content.comfort,
                    stack.func_77973_b() == Items.field_179560_bq ? 6000 : 3600, 0);
        if (Settings.rabbitJump && stack.func_77973_b() == Items.field_179560_bq)
            effect(lines, MobEffects.field_76430_j, 200, 1);
        if (stack.func_77973_b() == Content.ITEMS.get("dog_food")
                || stack.func_77973_b() == Content.ITEMS.get("horse_feed")) {
            // Horse feed lists field_76424_c at amplifier 1 plus field_76430_j; dog food lists
            // field_76424_c at amplifier 0 plus two other effects.
            boolean horse = stack.func_77973_b() == Content.ITEMS.get("horse_feed");
            lines.add("§7" + I18n.func_135052_a("farmersdelight.tooltip."
                            + (horse ? "horse_feed" : "dog_food") + ".when_feeding", new Object[0]));
            effect(lines, MobEffects.field_76424_c, 6000, horse ? 1 : 0);
            if (horse)
                effect(lines, MobEffects.field_76430_j, 6000, 0);
            else {
                effect(lines, MobEffects.field_76420_g, 6000, 0);
                effect(lines, MobEffects.field_76429_m, 6000, 0);
            }
        }
        if (stack.func_77973_b() == Content.ITEMS.get("skillet")) {
            lines.add("§7" + I18n.func_135052_a("farmersdelight.tooltip.skillet.controls", new Object[0]));
            lines.add("§7" + I18n.func_135052_a("farmersdelight.tooltip.skillet.hand", new Object[0]));
        }
        if (stack.func_77973_b() == Content.ITEMS.get("cooking_pot")) {
            // Without a tag an empty compound is used, so the meal comes out empty and the
            // empty-pot line is shown.
            NBTTagCompound data = stack.func_77942_o() ? stack.func_77978_p().func_74775_l("MealData")
                    : new NBTTagCompound();
            ItemStack meal = new ItemStack(data.func_74775_l("Meal"));
            if (Stacks.empty(meal))
                lines.add("§7" + I18n.func_135052_a("farmersdelight.tooltip.cooking_pot.empty", new Object[0]));
            else {
                // A meal of size 1 uses the singular key and any other size the plural key; both
                // receive the count as a format argument.
                lines.add("§7" + I18n.func_135052_a("farmersdelight.tooltip.cooking_pot."
                                + (Stacks.size(meal) == 1 ? "single_serving" : "many_servings"),
                        new Object[]{Stacks.size(meal)}));
                lines.add("§9" + meal.func_82833_r());
            }
        }
    }
}
