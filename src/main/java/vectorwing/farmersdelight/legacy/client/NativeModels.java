/*
 * Builds block models from JSON resources at construction, bakes each into per-facing arrays of
 * quads, and draws them through the tessellator for both world and inventory rendering. Each add
 * call parses one model, overwrites that block's entry in models, and records its textures with
 * null icons. Callers copy models.get(block) into a variant array immediately after each add.
 * stitch fills the icons during the block atlas pre-stitch, and until then render skips any quad
 * without one. Both render entry points derive a facing and a variant from metadata and then call
 * render.
 */
package vectorwing.farmersdelight.legacy.client;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.event.TextureStitchEvent;

import org.lwjgl.opengl.GL11;

import vectorwing.farmersdelight.legacy.Content;
import vectorwing.farmersdelight.legacy.MatBlock;
import vectorwing.farmersdelight.legacy.ServingBlock;

public final class NativeModels implements ISimpleBlockRenderingHandler {
    /**
     * Allocated once per instance, so each NativeModels object claims its own render id.
     */
    public final int id = RenderingRegistry.getNextAvailableRenderId();

    /**
     * Holds only the most recent model added for each block, because every add overwrites it. For
     * blocks that have variants, this is simply the last model loaded.
     */
    private final Map<Block, Quad[][]> models = new LinkedHashMap<Block, Quad[][]>();

    /**
     * When a block has an entry here, render indexes this array and ignores models.
     */
    private final Map<Block, Quad[][][]> variants = new LinkedHashMap<Block, Quad[][][]>();

    /**
     * A 16-entry table mapping metadata to a variant index. It overrides the computed variant in
     * both render paths.
     */
    private final Map<Block, int[]> metadataVariants = new LinkedHashMap<Block, int[]>();

    /**
     * Keys are normalized texture names. Values stay null until stitch runs.
     */
    private final Map<String, IIcon> textures = new LinkedHashMap<String, IIcon>();

    /**
     * The four leading add calls give the default models. The cooking pot's entry is overwritten
     * by the loop that follows.
     */
    public NativeModels() {
        add(Content.cuttingBoard, "cutting_board");
        add(Content.cookingPot, "cooking_pot");
        add(Content.skillet, "skillet");
        add(Content.basket, "basket");
        // The three parts are indexed 0-2, matching min(2, meta >> 2 & 3) in renderWorldBlock.
        Quad[][][] pot = new Quad[3][][];
        int part = 0;
        for (String name : new String[]{"cooking_pot", "cooking_pot_tray", "cooking_pot_handle"}) {
            add(Content.cookingPot, name);
            pot[part++] = models.get(Content.cookingPot);
        }
        variants.put(Content.cookingPot, pot);
        for (Block block : Content.MEALS.values()) {
            ServingBlock meal = (ServingBlock) block;
            Quad[][][] stages = new Quad[5][][];
            // The index is the number of remaining portions. For a pie, 4 gives "" and both 1 and
            // 0 give "_slice3". Otherwise 4 gives "_stage0", 2 gives "_stage2", and 0 gives
            // "_leftover" when leftovers is set, or "_stage3" when it is not.
            for (int remaining = 0; remaining <= 4; remaining++) {
                String suffix = meal.pie ? remaining == 4 ? "" : "_slice" + Math.min(3, 4 - remaining) :
                        remaining == 0 && meal.leftovers ? "_leftover" : "_stage" + Math.min(3, 4 - remaining);
                add(block, meal.id + suffix);
                stages[remaining] = models.get(block);
            }
            variants.put(block, stages);
        }
        // Two stages, chosen in renderWorldBlock by bit 2 for MatBlock instances. Only fullMat
        // differs between stages (foot and head); the other two load the same model twice.
        for (Block block : new Block[]{Content.fullMat, Content.halfMat, Content.canvasRug}) {
            Quad[][][] stages = new Quad[2][][];
            String name = block == Content.canvasRug ? "canvas_rug" :
                    block == Content.halfMat ? "tatami_mat_half" : "tatami_mat_foot";
            add(block, name);
            stages[0] = models.get(block);
            add(block, block == Content.fullMat ? "tatami_mat_head" : name);
            stages[1] = models.get(block);
            variants.put(block, stages);
        }
        // renderWorldBlock picks 0 when bit 8 is clear, otherwise 1 or 2 by bit 1. For example,
        // meta 9 selects 2.
        Quad[][][] tatami = new Quad[3][][];
        int stage = 0;
        for (String name : new String[]{"tatami_half", "tatami_even", "tatami_odd"}) {
            add(Content.tatami, name);
            tatami[stage++] = models.get(Content.tatami);
        }
        variants.put(Content.tatami, tatami);
    }

    /**
     * Requires exactly 16 entries, each in [0, names.length). The array is cloned, so later
     * changes by the caller have no effect.
     */
    public void addMetadataVariants(Block block, String namespace, String[] names, int[] metadata) {
        if (metadata.length != 16 || names.length == 0) throw new IllegalArgumentException("Invalid metadata model map");
        for (int value : metadata)
            if (value < 0 || value >= names.length) throw new IllegalArgumentException("Invalid metadata model index");
        Quad[][][] states = new Quad[names.length][][];
        for (int i = 0; i < names.length; i++) {
            add(block, namespace, names[i]);
            states[i] = models.get(block);
        }
        variants.put(block, states);
        metadataVariants.put(block, metadata.clone());
    }

    /**
     * Exactly five models are required, indexed 0-4 like the meal stages.
     */
    public void addVariants(Block block, String namespace, String[] names) {
        if (names.length != 5) throw new IllegalArgumentException("A feast requires five portion models");
        Quad[][][] stages = new Quad[5][][];
        for (int i = 0; i < 5; i++) {
            add(block, namespace, names[i]);
            stages[i] = models.get(block);
        }
        variants.put(block, stages);
    }

    private void add(Block block, String name) {
        add(block, "farmersdelight", name);
    }

    /**
     * Reads /assets/<namespace>/models/block/<name>.json. An IOException is rethrown as
     * IllegalStateException.
     */
    private void add(Block block, String namespace, String name) {
        JsonObject json;
        try (InputStreamReader reader = new InputStreamReader(
                NativeModels.class.getResourceAsStream(
                        "/assets/" + namespace + "/models/block/" + name + ".json"),
                StandardCharsets.UTF_8)) {
            json = new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) { throw new IllegalStateException("Cannot read model " + name, e); }
        // Basket and tatami bake six facings; every other block bakes four.
        Quad[][] rotated = new Quad[block == Content.basket || block == Content.tatami ? 6 : 4][];
        for (int facing = 0; facing < rotated.length; facing++) {
            List<Quad> quads = new ArrayList<Quad>();
            for (JsonElement element : json.getAsJsonArray("elements")) {
                JsonObject box = element.getAsJsonObject();
                double[] from = vector(box.getAsJsonArray("from"));
                double[] to = vector(box.getAsJsonArray("to"));
                for (Map.Entry<String, JsonElement> face : box.getAsJsonObject("faces").entrySet()) {
                    JsonObject data = face.getValue().getAsJsonObject();
                    String texture = data.get("texture").getAsString();
                    // Follow "#variable" references through the model's texture table
                    int depth = 0;
                    // More than 16 hops is treated as a cycle and throws, instead of looping
                    // forever.
                    while (texture.startsWith("#")) {
                        if (++depth > 16) throw new IllegalArgumentException("Cyclic model texture " + name);
                        texture = json.getAsJsonObject("textures").get(texture.substring(1)).getAsString();
                    }
                    // Strips the block path, for example "ns:block/foo" becomes "ns:foo". The line
                    // below handles any other namespace.
                    texture = texture.replace("farmersdelight:block/", "farmersdelight:")
                            .replace("farmersdelight:blocks/", "farmersdelight:")
                            .replace("minecraft:block/", "minecraft:")
                            .replace("minecraft:blocks/", "minecraft:");
                    texture = texture.replace(":blocks/", ":").replace(":block/", ":");
                    // Records the name with a null icon so stitch knows what to request. Duplicate
                    // names collapse into one key.
                    textures.put(texture, null);
                    double[][] points = face(face.getKey(), from, to);
                    for (double[] point : points) {
                        // The element's own rotation is applied before the facing turn, so its
                        // pivot is still in unrotated model space.
                        if (box.has("rotation")) rotate(point, box.getAsJsonObject("rotation"));
                        if (block == Content.basket || block == Content.tatami) {
                            // Six-facing blocks: quarter turns about the x axis for 0-3, about z for 4-5
                            int turns = facing == 0 ? 2 : facing == 2 ? 1 : facing == 3 ? 3 :
                                    facing == 4 ? 3 : facing == 5 ? 1 : 0;
                            // Each x-axis quarter turn maps (y, z) to (1 - z, y). For example,
                            // facing 2 takes (0.5, 0, 0) to (0.5, 1, 0).
                            for (int turn = 0; turn < turns; turn++) {
                                if (facing < 4) {
                                    double y = point[1];
                                    point[1] = 1 - point[2];
                                    point[2] = y;
                                } else {
                                    double x = point[0];
                                    point[0] = 1 - point[1];
                                    point[1] = x;
                                }
                            }
                        } else
                            for (int turn = 0; turn < facing; turn++) {
                                double x = point[0];
                                point[0] = 1 - point[2];
                                point[2] = x;
                            }
                    }
                    JsonArray sourceUV = data.getAsJsonArray("uv");
                    // A face without uv covers the full 0-16 texture range.
                    double[] uv = sourceUV == null ? new double[]{0, 0, 16, 16} :
                            new double[]{sourceUV.get(0).getAsDouble(), sourceUV.get(1).getAsDouble(),
                                    sourceUV.get(2).getAsDouble(), sourceUV.get(3).getAsDouble()};
                    // Degrees become quarter turns, for example 270 gives 3. render uses this to
                    // shift UV corners.
                    int turns = data.has("rotation") ? data.get("rotation").getAsInt() / 90 : 0;
                    quads.add(new Quad(texture, points, uv, turns));
                }
            }
            rotated[facing] = quads.toArray(new Quad[0]);
        }
        models.put(block, rotated);
    }

    /**
     * Converts model pixels to block units, for example 8 becomes 0.5.
     */
    private static double[] vector(JsonArray array) {
        return new double[]{array.get(0).getAsDouble() / 16, array.get(1).getAsDouble() / 16,
                array.get(2).getAsDouble() / 16};
    }

    /**
     * The axis picks the coordinate pair that rotates: x turns (y, z), y turns (z, x), and z turns
     * (x, y). rescale divides by cos, so 45° stretches the offsets by about 1.414.
     */
    private static void rotate(double[] point, JsonObject rotation) {
        double[] pivot = vector(rotation.getAsJsonArray("origin"));
        String axis = rotation.get("axis").getAsString();
        int a = axis.equals("x") ? 1 : axis.equals("y") ? 2 : 0;
        int b = (a + 1) % 3;
        double radians = Math.toRadians(rotation.get("angle").getAsDouble());
        double cos = Math.cos(radians), sin = Math.sin(radians);
        double x = point[a] - pivot[a], y = point[b] - pivot[b];
        double scale = rotation.has("rescale") && rotation.get("rescale").getAsBoolean() ? 1 / cos : 1;
        point[a] = pivot[a] + (x * cos - y * sin) * scale;
        point[b] = pivot[b] + (x * sin + y * cos) * scale;
    }

    /**
     * Returns four corners in drawing order. Any key other than the first five is treated as east.
     */
    private static double[][] face(String face, double[] from, double[] to) {
        double x = from[0], y = from[1], z = from[2], X = to[0], Y = to[1], Z = to[2];
        if (face.equals("down")) return new double[][]{{x, y, Z}, {x, y, z}, {X, y, z}, {X, y, Z}};
        if (face.equals("up")) return new double[][]{{x, Y, z}, {x, Y, Z}, {X, Y, Z}, {X, Y, z}};
        if (face.equals("north")) return new double[][]{{X, Y, z}, {X, y, z}, {x, y, z}, {x, Y, z}};
        if (face.equals("south")) return new double[][]{{x, Y, Z}, {x, y, Z}, {X, y, Z}, {X, Y, Z}};
        if (face.equals("west")) return new double[][]{{x, Y, z}, {x, y, z}, {x, y, Z}, {x, Y, Z}};
        return new double[][]{{X, Y, Z}, {X, y, Z}, {X, y, z}, {X, Y, z}};
    }

    @SubscribeEvent
    public void stitch(TextureStitchEvent.Pre event) {
        // Icons are registered only for the atlas whose func_130086_a() returns 0. Putting values
        // for existing keys while iterating keySet is not a structural change, so iteration
        // continues safely.
        if (event.map.func_130086_a() == 0)
            for (String texture : textures.keySet())
                textures.put(texture, event.map.func_94245_a(texture));
    }

    public int getRenderId() {
        return id;
    }

    public boolean shouldRender3DInInventory(int model) {
        return true;
    }

    public void renderInventoryBlock(Block block, int metadata, int model, RenderBlocks renderer) {
        GL11.glPushMatrix();
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        // ServingBlock defaults to index 4, the stage with four remaining portions.
        int variant = block instanceof ServingBlock ? 4 : 0;
        if (metadataVariants.containsKey(block)) variant = metadataVariants.get(block)[metadata & 15];
        Tessellator.field_78398_a.func_78382_b();
        // Six-facing blocks are shown at facing 1 in the inventory, and others at facing 0.
        render(block, block == Content.basket || block == Content.tatami ? 1 : 0,
                variant, 0, 0, 0, false);
        Tessellator.field_78398_a.func_78381_a();
        GL11.glPopMatrix();
    }

    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int model,
                                    RenderBlocks renderer) {
        // Brightness is set once per block, before any of its vertices are emitted.
        Tessellator.field_78398_a.func_78380_c(block.func_149677_c(world, x, y, z));
        int meta = world.func_72805_g(x, y, z);
        // For example, a cooking pot with meta 12 gives 12 >> 2 & 3 = 3, which min clamps to part
        // 2.
        int variant = block == Content.cookingPot ? Math.min(2, meta >> 2 & 3) :
                block instanceof MatBlock ? meta >> 2 & 1 : block == Content.tatami ? (meta & 8) == 0 ? 0 :
                        (meta & 1) == 0 ? 1 : 2 : ServingBlock.portions(world.func_147438_o(x, y, z));
        if (metadataVariants.containsKey(block)) variant = metadataVariants.get(block)[meta & 15];
        // Six-facing blocks take the low three bits and others the low two. For example, basket
        // meta 13 gives facing 5.
        render(block, meta & (block == Content.basket || block == Content.tatami ? 7 : 3), variant, x, y, z, true);
        return true;
    }

    private void render(Block block, int facing, int variant, int x, int y, int z, boolean world) {
        Quad[][] prepared = variants.containsKey(block) ? variants.get(block)[variant] : models.get(block);
        if (prepared == null) return;
        // Out-of-range facings fall back to 0, for example basket metadata whose low bits are 6 or
        // 7.
        if (facing >= prepared.length) facing = 0;
        Tessellator tess = Tessellator.field_78398_a;
        for (Quad quad : prepared[facing]) {
            IIcon icon = textures.get(quad.texture);
            // Quads are skipped until stitch has supplied an icon.
            if (icon == null) continue;
            // World rendering uses the baked shade as the colour, while inventory rendering passes
            // the normal for lighting.
            if (world) tess.func_78386_a(quad.shade, quad.shade, quad.shade);
            else tess.func_78375_b(quad.nx, quad.ny, quad.nz);
            for (int i = 0; i < 4; i++) {
                // The + binds before &, so this is (i + turns) & 3. Corners 0-3 take UV pairs (u0,
                // v0), (u0, v1), (u1, v1) and (u1, v0). With turns 1, vertex 0 gets corner 1.
                int corner = i + quad.turns & 3;
                double u = corner < 2 ? quad.uv[0] : quad.uv[2];
                double v = corner == 0 || corner == 3 ? quad.uv[1] : quad.uv[3];
                tess.func_78374_a(x + quad.points[i][0], y + quad.points[i][1], z + quad.points[i][2],
                        icon.func_94214_a(u), icon.func_94207_b(v));
            }
        }
    }

    private static final class Quad {
        final String texture;
        final double[][] points;
        final double[] uv;
        final int turns;
        final float nx, ny, nz, shade;

        Quad(String texture, double[][] points, double[] uv, int turns) {
            this.texture = texture;
            this.points = points;
            this.uv = uv;
            this.turns = turns;
            // The normal is the cross product of the edges from corner 0 to corners 1 and 2,
            // normalized to unit length.
            double ax = points[1][0] - points[0][0], ay = points[1][1] - points[0][1],
                    az = points[1][2] - points[0][2];
            double bx = points[2][0] - points[0][0], by = points[2][1] - points[0][1],
                    bz = points[2][2] - points[0][2];
            double X = ay * bz - az * by;
            double Y = az * bx - ax * bz;
            double Z = ax * by - ay * bx;
            double length = Math.sqrt(X * X + Y * Y + Z * Z);
            nx = (float) (X / length);
            ny = (float) (Y / length);
            nz = (float) (Z / length);
            // For example, up faces (ny = 1) give 1.0, down faces give 0.5, north and south faces
            // give 0.8, and east and west faces give 0.6.
            shade = 0.6F + 0.4F * Math.max(0, ny) - 0.1F * Math.max(0, -ny) + 0.2F * nz * nz;
        }
    }
}
