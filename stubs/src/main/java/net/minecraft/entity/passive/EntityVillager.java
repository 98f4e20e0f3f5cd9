/* Stand-in for the game's EntityVillager: a merchant whose careers offer trades through trade lists. */
package net.minecraft.entity.passive;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.IMerchant;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class EntityVillager extends EntityCreature implements IMerchant {
	public EntityVillager(World world) {
		super(world);
	}

	public interface ITradeList {
		void func_190888_a(IMerchant merchant, MerchantRecipeList recipes, Random random);
	}
}
