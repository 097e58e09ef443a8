/*
 * Shows the same upgrade pairs in REI. For each entry from UpgradeViewerRecipes.all() it builds a
 * shapeless recipe of source plus material that yields one target, keys it under the mod namespace
 * with an rei/ path, and registers it as a default shapeless crafting display. The rei/ prefix
 * keeps these keys distinct from the jei/ keys built from the same upgrade ids.
 */
package com.garvedor.xpreserve.compat.rei;

import com.garvedor.xpreserve.XpReserveMod;
import com.garvedor.xpreserve.recipe.UpgradeViewerRecipes;

import java.util.List;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.plugin.common.displays.crafting.DefaultShapelessDisplay;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1867;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7710;
import net.minecraft.class_7924;
import net.minecraft.class_8786;

@Environment(EnvType.CLIENT)
public final class XpReserveReiClientPlugin implements REIClientPlugin {
	@Override
	public void registerDisplays(DisplayRegistry registry) {
		UpgradeViewerRecipes.all().forEach(upgrade -> {
			// Same recipe shape as the JEI plugin: empty group, one target, and source before
			// material.
			class_1867 recipe = new class_1867(
				"",
				class_7710.field_40251,
				new class_1799(upgrade.target()),
				List.of(
					class_1856.method_8101(upgrade.source()),
					class_1856.method_8101(upgrade.material())
				)
			);
			class_8786<class_1867> holder = new class_8786<>(
				class_5321.method_29179(
					class_7924.field_52178,
					class_2960.method_60655(
						XpReserveMod.MOD_ID,
						"rei/" + upgrade.id().method_12832()
					)
				),
				recipe
			);
			registry.add(new DefaultShapelessDisplay(holder));
		});
	}
}
