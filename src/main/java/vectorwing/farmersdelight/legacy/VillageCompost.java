/*
 * A village piece that builds one of the compost-pile layouts from VillageTemplates.ALL, chosen by
 * biome. On its first build the piece drops its box to the ground level and picks a theme. It
 * saves the theme in its data, so a reloaded piece rebuilds the same layout. Cells marked as
 * banners also have their banner tile edited after the block is placed.
 */
package vectorwing.farmersdelight.legacy;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBanner;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeDesert;
import net.minecraft.world.biome.BiomeSavanna;
import net.minecraft.world.biome.BiomeTaiga;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public final class VillageCompost extends StructureVillagePieces.Village {
    /**
     * Default theme, also used when saved data has no FDTheme.
     */
    private String theme = "plains";

    public VillageCompost() {
    }

    private VillageCompost(final StructureVillagePieces.Start start, final int type, final StructureBoundingBox box, final EnumFacing orientation) {
        super(start, type);
        this.field_74887_e = box;
        this.func_186164_a(orientation);
    }

    public static void register() {
        VillageTemplates.load();
        // The piece is registered before the setting is checked, so saved pieces still load when
        // new ones are turned off.
        MapGenStructureIO.func_143031_a(VillageCompost.class, "FDCompostHeap");
        if (!Settings.compostHeaps) return;
        VillagerRegistry.instance().registerVillageCreationHandler(new VillagerRegistry.IVillageCreationHandler() {
            public StructureVillagePieces.PieceWeight getVillagePieceWeight(final Random random, final int distance) {
                // Weight 5, with a limit of 1 + nextInt(2), so each village allows one or two of
                // these.
                return new StructureVillagePieces.PieceWeight(VillageCompost.class, 5, 1 + random.nextInt(2));
            }

            public Class<?> getComponentClass() {
                return VillageCompost.class;
            }

            public StructureVillagePieces.Village buildComponent(final StructureVillagePieces.PieceWeight weight, final StructureVillagePieces.Start start, final List<StructureComponent> components, final Random random, final int x, final int y, final int z, final EnumFacing direction, final int type) {
                // An 11 by 7 by 9 box placed at x, y, z and turned to the given direction.
                StructureBoundingBox box = StructureBoundingBox.func_175897_a(x, y, z, 0, 0, 0, 11, 7, 9, direction);
                // Returns null, so no piece is made, when func_74895_a rejects the box or the box
                // hits an existing component.
                return VillageCompost.func_74895_a(box) && StructureComponent.func_74883_a(components, box) == null ? new VillageCompost(start, type, box, direction) : null;
            }
        });
    }

    @Override
    protected void func_143012_a(final NBTTagCompound tag) {
        super.func_143012_a(tag);
        tag.func_74778_a("FDTheme", this.theme);
    }

    @Override
    protected void func_143011_b(final NBTTagCompound tag, final TemplateManager manager) {
        super.func_143011_b(tag, manager);
        this.theme = tag.func_74764_b("FDTheme") ? tag.func_74779_i("FDTheme") : "plains";
    }

    @Override
    public boolean func_74875_a(final World world, final Random random, final StructureBoundingBox bounds) {
        // A negative value means the ground level has not been found yet. Once it is set, later
        // calls skip this block, so the theme is chosen only once.
        if (this.field_143015_k < 0) {
            this.field_143015_k = this.func_74889_b(world, bounds);
            // If no level can be found, the method returns true without placing anything.
            if (this.field_143015_k < 0) return true;
            // Moves the box so its bottom sits one below the found level. For example, a level of
            // 70 with a box bottom of 64 shifts it by 5, so the bottom is at 69.
            this.field_74887_e.func_78886_a(0, this.field_143015_k - this.field_74887_e.field_78895_b - 1, 0);
            Biome biome = world.func_180494_b(new BlockPos(this.field_74887_e.field_78897_a, 64, this.field_74887_e.field_78896_c));
            // The checks run in order, so a taiga whose temperature is below 0.15 becomes snowy,
            // not taiga.
            this.theme = biome instanceof BiomeDesert ? "desert" : (biome instanceof BiomeSavanna ? "savanna" : (biome.func_185353_n() < 0.15f ? "snowy" : (biome instanceof BiomeTaiga ? "taiga" : "plains")));
        }
        VillageTemplates template = VillageTemplates.ALL.get(this.theme);
        // A theme read from saved data might not be one of the loaded layouts.
        if (template == null) throw new IllegalStateException("Missing persisted compost-pile theme " + this.theme);
        for (VillageTemplates.Cell cell : template.cells) {
            this.func_175811_a(world, cell.state, cell.x, cell.y, cell.z, bounds);
            if (cell.banner) {
                // Turns the piece-relative cell into a world position, using the same mapping the
                // placement call uses.
                BlockPos position = new BlockPos(this.func_74865_a(cell.x, cell.z), this.func_74862_a(cell.y), this.func_74873_b(cell.x, cell.z));
                // Cells outside the current bounds, or places with no banner tile, are left alone.
                if (!bounds.func_175898_b(position) || !(world.func_175625_s(position) instanceof TileEntityBanner)) continue;
                TileEntity banner = world.func_175625_s(position);
                NBTTagCompound tag = banner.func_189515_b(new NBTTagCompound());
                // The value is written into the tile's own saved tag and then read back in, which
                // is how it reaches the tile.
                tag.func_74768_a("Base", 3);
                banner.func_145839_a(tag);
                banner.func_70296_d();
            }
        }
        return true;
    }
}
