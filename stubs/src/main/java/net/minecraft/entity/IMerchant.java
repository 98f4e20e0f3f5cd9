/* Stand-in for the game's IMerchant: something that trades with players. */
package net.minecraft.entity;

public interface IMerchant {
}
