/*
 * Reads five compost-pile structure files from the classpath into ALL, one per theme, and turns
 * each block entry into a Cell. Each entry's palette name goes through equivalent, which may add
 * an "@metadata" suffix. The code builds a state from that metadata and then overlays the named
 * properties. Jigsaw entries are replaced by their final_state, and structure voids are dropped. A
 * missing file, unreadable data or an unresolved block throws IllegalStateException.
 * VillageCompost.register calls load before it registers the piece.
 */
package vectorwing.farmersdelight.legacy;

import com.google.common.base.Optional;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import vectorwing.farmersdelight.legacy.api.LegacyNames;

public final class VillageTemplates {
    /**
     * Keyed by theme, in the order of the themes array. Calling load again replaces the entries.
     */
    public static final Map<String, VillageTemplates> ALL = new LinkedHashMap<String, VillageTemplates>();

    public final List<Cell> cells = new ArrayList<Cell>();
    /**
     * Read from the file's size list in the order width, height, depth.
     */
    public final int width;
    public final int height;
    public final int depth;

    /**
     * One block of a layout, in layout-relative coordinates. banner marks cells that came from a
     * brown wall banner.
     */
    public static final class Cell {
        public final int x;
        public final int y;
        public final int z;
        public final IBlockState state;
        public final boolean banner;

        Cell(final int x, final int y, final int z, final IBlockState state, final boolean banner) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.state = state;
            this.banner = banner;
        }
    }

    public static void load() {
        String[] themes = {"plains", "desert", "savanna", "snowy", "taiga"};
        for (final String theme : themes) {
            // For example, the plains theme reads
            // /farmersdelight/structures/plains_compost_pile.nbt.
            try (InputStream input = VillageTemplates.class.getResourceAsStream("/farmersdelight/structures/" + theme + "_compost_pile.nbt")) {
                if (input == null) throw new IllegalStateException("Missing compost-pile layout " + theme);
                ALL.put(theme, new VillageTemplates(CompressedStreamTools.func_74796_a(input)));
            }
            catch (IOException e) {
                throw new IllegalStateException("Cannot read compost-pile layout " + theme, e);
            }
        }
    }

    /**
     * Parses the element text as an int. Text that is not a number throws NumberFormatException.
     */
    private static int integer(final NBTTagList list, final int index) {
        return Integer.parseInt(list.func_150307_f(index));
    }

    private VillageTemplates(final NBTTagCompound tag) {
        // NBT type 3 is int tags and type 10 is compound tags.
        NBTTagList size = tag.func_150295_c("size", 3);
        this.width = integer(size, 0);
        this.height = integer(size, 1);
        this.depth = integer(size, 2);
        NBTTagList palette = tag.func_150295_c("palette", 10);
        NBTTagList blocks = tag.func_150295_c("blocks", 10);
        for (int i = 0; i < blocks.func_74745_c(); ++i) {
            NBTTagCompound block = blocks.func_150305_b(i);
            // The block's state field is an index into the palette list.
            NBTTagCompound state = palette.func_150305_b(block.func_74762_e("state"));
            String name = state.func_74779_i("Name");
            NBTTagCompound properties = state.func_74775_l("Properties");
            if (name.equals("minecraft:jigsaw")) {
                // The palette properties are cleared, so only metadata shapes this state.
                name = block.func_74775_l("nbt").func_74779_i("final_state");
                // Structure voids and empty final states make no cell at all.
                if (name.equals("minecraft:structure_void") || name.isEmpty()) continue;
                properties = new NBTTagCompound();
            }
            String resolved = equivalent(name);
            int metadata = 0;
            // Example: "minecraft:dirt@2" becomes the block "minecraft:dirt" with metadata 2.
            int at = resolved.indexOf('@');
            if (at >= 0) {
                metadata = Integer.parseInt(resolved.substring(at + 1));
                resolved = resolved.substring(0, at);
            }
            Block resolvedBlock = Block.func_149684_b(resolved);
            // A null result, or air returned for a name that is not air, both count as unresolved.
            if (resolvedBlock == null || resolvedBlock == Blocks.field_150350_a && !resolved.equals("minecraft:air")) throw new IllegalStateException("Unresolved village block " + name + " -> " + resolved);
            NBTTagList position = block.func_150295_c("pos", 3);
            int x = integer(position, 0);
            int y = integer(position, 1);
            int z = integer(position, 2);
            IBlockState blockState = resolvedBlock.func_176203_a(metadata);
            // File values override the metadata state. A value that fails to parse leaves the
            // state unchanged.
            for (IProperty<?> property : blockState.func_177227_a()) {
                String propertyName = property.func_177701_a();
                String rawValue = properties.func_74779_i(propertyName);
                // Skipping axis for names ending in _wood keeps the metadata set by equivalent,
                // for example acacia_wood becoming log2@12.
                if (propertyName.equals("axis") && name.endsWith("_wood")) continue;
                // A slab's type value, such as "bottom", is fed to the half property.
                if (propertyName.equals("half") && properties.func_74764_b("type")) {
                    rawValue = properties.func_74779_i("type");
                }
                if (rawValue.isEmpty()) continue;
                blockState = VillageTemplates.apply(blockState, property, rawValue);
            }
            // The banner check uses the original name, not the resolved one.
            this.cells.add(new Cell(x, y, z, blockState, name.equals("minecraft:brown_wall_banner")));
        }
    }

    private static <T extends Comparable<T>> IBlockState apply(final IBlockState state, final IProperty<T> property, final String value) {
        Optional<T> parsed = property.func_185929_b(value);
        return parsed.isPresent() ? state.func_177226_a(property, parsed.get()) : state;
    }

    private static String equivalent(final String name) {
        // The stripped_ prefix is removed first. For example, "minecraft:stripped_oak_log" is
        // checked as "minecraft:oak_log".
        String equivalent = name.replace("minecraft:stripped_", "minecraft:");
        if (equivalent.equals("minecraft:smooth_sandstone") || equivalent.equals("minecraft:cut_sandstone")) return "minecraft:sandstone@2";
        if (equivalent.equals("minecraft:smooth_sandstone_slab")) return "minecraft:stone_slab@1";
        if (equivalent.equals("minecraft:sandstone_wall")) return "minecraft:cobblestone_wall";
        if (equivalent.equals("minecraft:lantern")) return "minecraft:glowstone";
        if (equivalent.equals("minecraft:brown_wall_banner")) return "minecraft:wall_banner";
        if (equivalent.equals("minecraft:acacia_wood")) return "minecraft:log2@12";
        if (equivalent.equals("minecraft:oak_fence")) return "minecraft:fence";
        if (equivalent.equals("minecraft:oak_fence_gate")) return "minecraft:fence_gate";
        if (equivalent.equals("minecraft:coarse_dirt")) return "minecraft:dirt@1";
        if (equivalent.equals("minecraft:podzol")) return "minecraft:dirt@2";
        // Any name not matched above goes through LegacyNames.ITEMS if it is listed there, and is
        // otherwise returned unchanged.
        return LegacyNames.ITEMS.containsKey(equivalent) ? LegacyNames.ITEMS.get(equivalent) : equivalent;
    }
}
