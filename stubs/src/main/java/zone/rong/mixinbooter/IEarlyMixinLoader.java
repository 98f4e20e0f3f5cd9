/* Stand-in for MixinBooter's IEarlyMixinLoader: a core plug-in naming the mixin configs to apply early. */
package zone.rong.mixinbooter;

import java.util.List;

public interface IEarlyMixinLoader {
	List<String> getMixinConfigs();
}
