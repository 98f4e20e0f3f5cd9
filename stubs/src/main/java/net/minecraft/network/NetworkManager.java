/* Stand-in for the game's NetworkManager: the connection a packet came on (nothing is sent here). */
package net.minecraft.network;

public class NetworkManager {
}
