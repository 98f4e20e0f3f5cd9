/* Stand-in for the game's Potion (a status effect): harmful or not, with its periodic effect; registered by name in field_188414_b. */
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
	public static final RegistryNamespaced<ResourceLocation, Potion> field_188414_b = new RegistryNamespaced<ResourceLocation, Potion>();
	private final boolean bad;
	private final int color;
	private String name = "";

	protected Potion(boolean bad, int color) {
		this.bad = bad;
		this.color = color;
	}

	public static Potion func_180142_b(String name) { return field_188414_b.func_82594_a(new ResourceLocation(name)); }
	public Potion func_76390_b(String name) { this.name = name; return this; }
	public String func_76393_a() { return name; }
	public boolean func_76398_f() { return bad; }
	/**
	 * The game's Potion becomes ready and acts for built-in effects such as regeneration and
	 * poison, but here both hooks do nothing.
	 */
	public boolean func_76397_a(int duration, int amplifier) { return false; }
	public void func_76394_a(EntityLivingBase entity, int amplifier) {}
}
