/*
 * Registers with FML as a loading plug-in whose only contribution is the mod's mixin config name,
 * handed to MixinBooter's early loader; every other loading hook is left empty.
 */
package vectorwing.farmersdelight.legacy;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;
import zone.rong.mixinbooter.IEarlyMixinLoader;

/** The jar's core plug-in: hands the mod's mixin config to MixinBooter before the game loads. */
public final class MixinLoader implements IFMLLoadingPlugin, IEarlyMixinLoader {
    public static final String CONFIG = "mixins.farmersdelight.json";

    @Override
    public List<String> getMixinConfigs() { return Collections.singletonList(CONFIG); }

    /**
     * The empty array and the nulls below tell FML there are no transformers, container, setup
     * class or access transformer to run.
     */
    @Override
    public String[] getASMTransformerClass() { return new String[0]; }

    @Override
    public String getModContainerClass() { return null; }

    @Override
    public String getSetupClass() { return null; }

    @Override
    public void injectData(Map<String, Object> data) { }

    @Override
    public String getAccessTransformerClass() { return null; }
}
