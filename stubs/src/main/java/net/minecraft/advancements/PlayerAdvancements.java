/* Stand-in for the game's PlayerAdvancements: the criteria a player has been granted. */
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerAdvancements {
	private final Map<Advancement, Set<String>> granted = new HashMap<Advancement, Set<String>>();

	public PlayerAdvancements(EntityPlayerMP player) {
	}

	public boolean func_192750_a(Advancement advancement, String criterion) {
		// Only the criterion is recorded. The game also gives the rewards and announces the
		// advancement once every criterion is done.
		return advancement.getCriteria().contains(criterion) && granted.computeIfAbsent(advancement, a -> new HashSet<String>()).add(criterion);
	}

	public AdvancementProgress func_192747_a(Advancement advancement) {
		Set<String> obtained = granted.get(advancement);
		return new AdvancementProgress(obtained != null && obtained.containsAll(advancement.getCriteria()));
	}
}
