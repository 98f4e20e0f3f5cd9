/*
 * Checks that a cutting board's stored item drops exactly once, and only when the board is really
 * removed. It runs six scenarios in one loop. Each builds a board on stone, loads it with five
 * tomatoes or a worn, named knife, and changes only its facing. That update must keep the same
 * block entity and produce no drops. The board is then removed by the chosen route. Drops are
 * counted from item entities near the position, matched by item and components. A last check
 * covers an empty board.
 */
package vectorwing.farmersdelight.gametest;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import vectorwing.farmersdelight.common.block.CuttingBoardBlock;
import vectorwing.farmersdelight.common.block.entity.CuttingBoardBlockEntity;
import vectorwing.farmersdelight.common.registry.ModBlocks;
import vectorwing.farmersdelight.common.registry.ModItems;

/**
 * Regression checks for cutting board removal and drop behaviour.
 */
public final class BoardRemovalGameTests
{
	private BoardRemovalGameTests()
	{
	}

	public static void testContentsDropped(GameTestHelper helper)
	{
		BlockPos relative = new BlockPos(2, 1, 2);
		// Helper setBlock takes test-relative positions, while the direct level calls below need
		// this absolute world position.
		BlockPos absolute = helper.absolutePos(relative);
		ItemStack ingredient = new ItemStack(ModItems.TOMATO.get(), 5);
		ItemStack tool = new ItemStack(ModItems.IRON_KNIFE.get());
		// Damage and a custom name give the knife components, so the component-aware match in
		// countDrops proves the dropped knife keeps them.
		tool.setDamageValue(13);
		tool.set(DataComponents.CUSTOM_NAME, Component.literal("Removal regression"));

		// "break" and "tool" both reach the default branch of the switch; "tool" differs only in
		// what is stored.
		for (String scenario : new String[]{"break", "creative", "support", "replace", "waterlogged", "tool"}) {
			clearDrops(helper, absolute);
			// The stone is the board's support; the "support" scenario destroys it and expects the
			// board to go too.
			helper.setBlock(relative.below(), Blocks.STONE);
			helper.setBlock(relative, ModBlocks.CUTTING_BOARD.get());
			CuttingBoardBlockEntity board = helper.getBlockEntity(relative, CuttingBoardBlockEntity.class);
			ItemStack expected = scenario.equals("tool") ? tool : ingredient;

			if (scenario.equals("tool"))
				helper.assertTrue(board.carveToolOnBoard(tool), "Could not prepare inserted tool");
			else
				helper.assertTrue(board.addItem(ingredient).isEmpty(), "Could not prepare board ingredient");

			// Kept so the removal callback can be replayed later with the board's pre-removal
			// state.
			BlockState originalState = board.getBlockState();
			helper.getLevel().setBlockAndUpdate(absolute,
					originalState.setValue(CuttingBoardBlock.FACING, Direction.EAST));
			helper.assertTrue(helper.getLevel().getBlockEntity(absolute) == board
							&& ItemStack.isSameItemSameComponents(board.getStoredItem(), expected)
							&& board.getStoredItem().getCount() == expected.getCount(),
					"Same-block state update lost its inventory");
			helper.assertValueEqual(countDrops(helper, absolute, expected), 0, "drops after a state-only update");

			switch (scenario) {
				// Passing false drops no board item, so this case expects 0 board drops but still
				// expects the contents to drop.
				case "creative" -> helper.getLevel().destroyBlock(absolute, false);
				case "support" -> helper.getLevel().destroyBlock(absolute.below(), true);
				case "replace" -> helper.getLevel().setBlockAndUpdate(absolute, Blocks.STONE.defaultBlockState());
				case "waterlogged" -> {
					// Waterlogging is another state-only change on the same block, so it must not
					// drop the contents either.
					helper.getLevel().setBlockAndUpdate(absolute,
							board.getBlockState().setValue(CuttingBoardBlock.WATERLOGGED, true));
					helper.assertValueEqual(countDrops(helper, absolute, expected), 0, "drops after waterlogging");
					helper.getLevel().destroyBlock(absolute, true);
				}
				default -> helper.getLevel().destroyBlock(absolute, true);
			}

			helper.assertTrue(!(helper.getLevel().getBlockEntity(absolute) instanceof CuttingBoardBlockEntity),
					"Board survived removal: " + scenario);
			helper.assertValueEqual(countDrops(helper, absolute, expected), expected.getCount(),
					"stored item drops after " + scenario);
			// board is the entity from before removal; its inventory must have been emptied when
			// the contents dropped.
			helper.assertTrue(board.isEmpty(), "Removed board retained its dropped inventory: " + scenario);
			// A second removal callback on the dead entity must not duplicate drops, so the count
			// must stay at 5 tomatoes or 1 knife.
			board.preRemoveSideEffects(absolute, originalState);
			helper.assertValueEqual(countDrops(helper, absolute, expected), expected.getCount(),
					"stored item drops after repeated removal callback: " + scenario);
			// "creative" drops nothing and "replace" swaps in stone, so both expect 0 board items;
			// the other four expect 1.
			int expectedBoardDrops = scenario.equals("creative") || scenario.equals("replace") ? 0 : 1;
			helper.assertValueEqual(countDrops(helper, absolute, new ItemStack(ModItems.CUTTING_BOARD.get())),
					expectedBoardDrops, "board block drops after " + scenario);
			// Resets to air; the next iteration's clearDrops then removes this round's items.
			helper.getLevel().setBlockAndUpdate(absolute, Blocks.AIR.defaultBlockState());
		}

		clearDrops(helper, absolute);
		helper.setBlock(relative, ModBlocks.CUTTING_BOARD.get());
		helper.getLevel().destroyBlock(absolute, true);
		helper.assertValueEqual(countDrops(helper, absolute, ingredient), 0, "ingredient drops from an empty board");
		helper.assertValueEqual(countDrops(helper, absolute, new ItemStack(ModItems.CUTTING_BOARD.get())), 1,
				"empty board block drops");
		clearDrops(helper, absolute);
		helper.succeed();
	}

	/**
	 * Sums the stack counts of item entities in the block's cube grown by 1.5 on every side that
	 * match expected in item and components. For example, one entity holding 5 tomatoes gives 5,
	 * and a knife with different damage gives 0.
	 */
	private static int countDrops(GameTestHelper helper, BlockPos pos, ItemStack expected)
	{
		return helper.getLevel().getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1.5))
				.stream()
				.map(ItemEntity::getItem)
				.filter(stack -> ItemStack.isSameItemSameComponents(stack, expected))
				.mapToInt(ItemStack::getCount)
				.sum();
	}

	/**
	 * Discards loose items in the same box countDrops scans, so earlier drops never add to later
	 * counts.
	 */
	private static void clearDrops(GameTestHelper helper, BlockPos pos)
	{
		helper.getLevel().getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1.5))
				.forEach(Entity::discard);
	}
}
