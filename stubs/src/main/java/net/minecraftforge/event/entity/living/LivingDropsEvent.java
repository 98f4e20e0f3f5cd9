/* Stand-in for Forge's LivingDropsEvent: the items a dying entity leaves, which handlers may add to. */
package net.minecraftforge.event.entity.living;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingDropsEvent extends LivingEvent {
	private final DamageSource source;
	private final List<EntityItem> drops;
	private final int lootingLevel;

	/**
	 * The recentlyHit flag is dropped here; Forge keeps it and returns it from isRecentlyHit.
	 */
	public LivingDropsEvent(EntityLivingBase entity, DamageSource source, List<EntityItem> drops, int lootingLevel, boolean recentlyHit) {
		super(entity);
		this.source = source;
		this.drops = drops;
		this.lootingLevel = lootingLevel;
	}

	public DamageSource getSource() { return source; }
	public List<EntityItem> getDrops() { return drops; }
	public int getLootingLevel() { return lootingLevel; }
}
