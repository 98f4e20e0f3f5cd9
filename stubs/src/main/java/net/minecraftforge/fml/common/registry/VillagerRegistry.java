/* Stand-in for Forge's VillagerRegistry: villager professions with their careers' trades by level, and the village piece creation handlers. */
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;

public final class VillagerRegistry {
	private static final VillagerRegistry INSTANCE = new VillagerRegistry();
	public static final VillagerProfession FARMER = new VillagerProfession("minecraft:farmer", "farmer", "fisherman", "shepherd", "fletcher");
	private final Map<Class<?>, IVillageCreationHandler> handlers = new LinkedHashMap<Class<?>, IVillageCreationHandler>();

	public static VillagerRegistry instance() { return INSTANCE; }

	public void registerVillageCreationHandler(IVillageCreationHandler handler) { handlers.put(handler.getComponentClass(), handler); }

	public static void addExtraVillageComponents(List<StructureVillagePieces.PieceWeight> weights, Random random, int size) {
		for (IVillageCreationHandler handler : INSTANCE.handlers.values()) weights.add(handler.getVillagePieceWeight(random, size));
	}

	public static StructureVillagePieces.Village getVillageComponent(StructureVillagePieces.PieceWeight weight, Class<?> type, StructureVillagePieces.Start start,
			List<StructureComponent> pieces, Random random, int x, int y, int z, EnumFacing facing, int pieceType) {
		IVillageCreationHandler handler = INSTANCE.handlers.get(type);
		return handler == null ? null : handler.buildComponent(weight, start, pieces, random, x, y, z, facing, pieceType);
	}

	public interface IVillageCreationHandler {
		StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int size);
		Class<?> getComponentClass();
		StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight weight, StructureVillagePieces.Start start, List<StructureComponent> pieces,
			Random random, int x, int y, int z, EnumFacing facing, int type);
	}

	public static class VillagerProfession {
		private final String name;
		private final List<VillagerCareer> careers = new ArrayList<VillagerCareer>();

		public VillagerProfession(String name, String... careers) {
			this.name = name;
			for (String career : careers) this.careers.add(new VillagerCareer(career));
		}

		/**
		 * An id with no career throws here. Forge falls back to the first career.
		 */
		public VillagerCareer getCareer(int id) { return careers.get(id); }
	}

	public static class VillagerCareer {
		private final String name;
		private final Map<Integer, List<EntityVillager.ITradeList>> trades = new HashMap<Integer, List<EntityVillager.ITradeList>>();

		public VillagerCareer(String name) {
			this.name = name;
		}

		public String getName() { return name; }

		/**
		 * Any level is kept as given. Forge rejects levels below 1.
		 */
		public VillagerCareer addTrade(int level, EntityVillager.ITradeList... lists) {
			Collections.addAll(trades.computeIfAbsent(level, l -> new ArrayList<EntityVillager.ITradeList>()), lists);
			return this;
		}

		/**
		 * This reads the level as it was added. Forge reads its list from index 0 while adding
		 * starts at 1, and it gives null, not an empty list, for an unknown level.
		 */
		public List<EntityVillager.ITradeList> getTrades(int level) {
			List<EntityVillager.ITradeList> list = trades.get(level);
			return list == null ? Collections.<EntityVillager.ITradeList>emptyList() : Collections.unmodifiableList(list);
		}
	}
}
