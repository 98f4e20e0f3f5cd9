/* Stand-in for the game's SharedMonsterAttributes: the attributes the mod's weapons modify. */
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public final class SharedMonsterAttributes {
	public static final IAttribute field_111264_e = new IAttribute("generic.attackDamage");
	public static final IAttribute field_188790_f = new IAttribute("generic.attackSpeed");

	private SharedMonsterAttributes() {}
}
