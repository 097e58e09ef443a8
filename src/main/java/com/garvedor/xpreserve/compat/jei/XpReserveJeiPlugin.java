/*
 * Feeds the mod's upgrade pairs to JEI as crafting recipes that are only displayed. Each entry
 * from UpgradeViewerRecipes.all() becomes a shapeless recipe that turns its source plus its
 * material into one target. That recipe is wrapped in a holder keyed under the mod namespace with
 * a jei/ path, and the whole list is added to JEI's crafting category.
 */
package com.garvedor.xpreserve.compat.jei;

import com.garvedor.xpreserve.XpReserveMod;
import com.garvedor.xpreserve.recipe.UpgradeViewerRecipes;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1867;
import net.minecraft.class_2960;
import net.minecraft.class_3955;
import net.minecraft.class_5321;
import net.minecraft.class_7710;
import net.minecraft.class_7924;
import net.minecraft.class_8786;

@Environment(EnvType.CLIENT)
@JeiPlugin
public final class XpReserveJeiPlugin implements IModPlugin {
	@Override
	public class_2960 getPluginUid() {
		// Identifies this plugin to JEI as xp-reserve:jei_plugin.
		return class_2960.method_60655(XpReserveMod.MOD_ID, "jei_plugin");
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// The recipe group is empty and the key path is jei/ plus the upgrade id's path, so an
		// upgrade with path flask_ii gets key xp-reserve:jei/flask_ii. These holders are handed
		// only to JEI, and ingredient order is source then material.
		List<class_8786<class_3955>> recipes = UpgradeViewerRecipes.all().stream()
			.map(upgrade -> new class_8786<class_3955>(
				class_5321.method_29179(
					class_7924.field_52178,
					class_2960.method_60655(
						XpReserveMod.MOD_ID,
						"jei/" + upgrade.id().method_12832()
					)
				),
				new class_1867(
					"",
					class_7710.field_40251,
					new class_1799(upgrade.target()),
					List.of(
						class_1856.method_8101(upgrade.source()),
						class_1856.method_8101(upgrade.material())
					)
				)
			)).toList();
		registration.addRecipes(RecipeTypes.CRAFTING, recipes);
	}
}
