/* Stand-in for Forge's EnumPlantType: the soil kinds a plant needs. */
package net.minecraftforge.common;

public enum EnumPlantType {
	Plains, Desert, Beach, Cave, Water, Nether, Crop
}
