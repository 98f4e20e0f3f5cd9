/* Stand-in for the game's SoundEvents: the vanilla sounds the mod plays, read from the registry the stand-in Bootstrap fills. */
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public final class SoundEvents {
	public static final SoundEvent field_187571_bR = get("block.crop.pick");
	public static final SoundEvent field_187643_bs = get("block.fire.ambient");
	public static final SoundEvent field_187646_bt = get("block.fire.extinguish");
	public static final SoundEvent field_187649_bu = get("item.flintandsteel.use");
	public static final SoundEvent field_187651_T = get("block.chest.close");
	public static final SoundEvent field_187657_V = get("block.chest.open");
	public static final SoundEvent field_187711_cp = get("entity.horse.eat");
	public static final SoundEvent field_187718_dS = get("entity.player.attack.crit");
	public static final SoundEvent field_187739_dZ = get("entity.player.burp");
	public static final SoundEvent field_187772_dn = get("block.metal.place");
	public static final SoundEvent field_187870_fk = get("entity.slime.squish");
	public static final SoundEvent field_187881_gQ = get("entity.sheep.shear");

	private SoundEvents() {}

	/**
	 * The game throws when this is read before bootstrap; this lookup runs the registration itself
	 * first.
	 */
	private static SoundEvent get(String id) { return Bootstrap.vanilla(SoundEvent.field_187505_a, id); }
}
