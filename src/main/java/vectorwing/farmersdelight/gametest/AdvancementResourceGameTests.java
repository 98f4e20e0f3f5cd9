/*
 * Confirms that the root advancement of the farmersdelight namespace loads on the server with a
 * display whose background is a resource texture. It checks both the stored asset ID
 * (block/bricks) and the texture path resolved from it (textures/block/bricks.png), then logs the
 * pair and passes.
 */
package vectorwing.farmersdelight.gametest;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.core.ClientAsset;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.Identifier;

import vectorwing.farmersdelight.FarmersDelight;

final class AdvancementResourceGameTests
{
	private AdvancementResourceGameTests()
	{
	}

	static void testBackground(GameTestHelper helper)
	{
		AdvancementHolder root = helper.getLevel().getServer().getAdvancements()
				.get(Identifier.fromNamespaceAndPath("farmersdelight", "main/root"));
		// A failed assertion ends the test here, so root is never dereferenced while null.
		helper.assertTrue(root != null, "Farmer's Delight root advancement is missing");

		// orElseThrow fails the test if the advancement has no display or no background, and the
		// cast fails if the background is a different kind of asset.
		DisplayInfo display = root.value().display().orElseThrow();
		ClientAsset.ResourceTexture background = (ClientAsset.ResourceTexture) display.background().orElseThrow();

		helper.assertValueEqual(background.id(), Identifier.withDefaultNamespace("block/bricks"),
				"advancement background asset ID");
		// The ID block/bricks must resolve to textures/block/bricks.png, with the textures/ prefix
		// and the .png suffix added.
		helper.assertValueEqual(background.texturePath(), Identifier.withDefaultNamespace("textures/block/bricks.png"),
				"resolved advancement background texture");
		FarmersDelight.LOGGER.info("Advancement background regression: {} resolves to {}", background.id(),
				background.texturePath());
		helper.succeed();
	}
}
