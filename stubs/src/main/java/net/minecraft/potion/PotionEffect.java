/* Stand-in for the game's PotionEffect: an effect with its remaining duration and amplifier, cured by milk by default. */
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class PotionEffect {
	private final Potion potion;
	private int duration, amplifier;

	public PotionEffect(Potion potion, int duration, int amplifier) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffect(Potion potion, int duration) {
		this(potion, duration, 0);
	}

	public Potion func_188419_a() { return potion; }
	public int func_76459_b() { return duration; }
	public int func_76458_c() { return amplifier; }
	public boolean isCurativeItem(ItemStack stack) { return stack.func_77973_b() == Items.field_151117_aB; }

	/** Takes the stronger amplifier and the longer duration of the two. */
	public void func_76452_a(PotionEffect other) {
		if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; }
		else if (other.amplifier == amplifier && other.duration > duration) duration = other.duration;
	}

	/** One tick: the potion acts when it is ready for the remaining duration; false once the effect has run out. */
	public boolean func_76455_a(EntityLivingBase entity) {
		if (duration > 0) {
			if (potion.func_76397_a(duration, amplifier)) potion.func_76394_a(entity, amplifier);
			duration--;
		}
		return duration > 0;
	}

	@Override public String toString() { return potion.getRegistryName() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
