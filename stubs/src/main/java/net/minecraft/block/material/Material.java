/* Stand-in for the game's Material: solidity, replaceability and push reaction of a kind of block; holds the materials the mod and the stand-in blocks use. */
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, true, EnumPushReaction.NORMAL);
	public static final Material field_151577_b = new Material(true, false, EnumPushReaction.NORMAL);
	public static final Material field_151578_c = new Material(true, false, EnumPushReaction.NORMAL);
	public static final Material field_151575_d = new Material(true, false, EnumPushReaction.NORMAL);
	public static final Material field_151576_e = new Material(true, false, EnumPushReaction.NORMAL);
	public static final Material field_151573_f = new Material(true, false, EnumPushReaction.NORMAL);
	public static final Material field_151586_h = new Material(false, true, EnumPushReaction.DESTROY);
	public static final Material field_151587_i = new Material(false, true, EnumPushReaction.DESTROY);
	public static final Material field_151585_k = new Material(false, false, EnumPushReaction.DESTROY);
	public static final Material field_151582_l = new Material(false, true, EnumPushReaction.DESTROY);
	public static final Material field_151580_n = new Material(true, false, EnumPushReaction.NORMAL);
	public static final Material field_151581_o = new Material(false, true, EnumPushReaction.DESTROY);
	public static final Material field_151595_p = new Material(true, false, EnumPushReaction.NORMAL);
	public static final Material field_151593_r = new Material(false, false, EnumPushReaction.NORMAL);
	public static final Material field_151572_C = new Material(true, false, EnumPushReaction.DESTROY);
	public static final Material field_151568_F = new Material(true, false, EnumPushReaction.DESTROY);
	public static final Material field_151569_G = new Material(true, false, EnumPushReaction.DESTROY);

	private final boolean solid, replaceable;
	private final EnumPushReaction push;

	/**
	 * Unlike the game's Material, whose constructor takes a map colour and sets replaceability and
	 * push reaction through setters, this stub fixes solidity, replaceability and push reaction
	 * here and keeps no other trait.
	 */
	public Material(boolean solid, boolean replaceable, EnumPushReaction push) {
		this.solid = solid;
		this.replaceable = replaceable;
		this.push = push;
	}

	public boolean func_76220_a() { return solid; }
	public boolean func_76222_j() { return replaceable; }
	public EnumPushReaction func_186274_m() { return push; }
}
