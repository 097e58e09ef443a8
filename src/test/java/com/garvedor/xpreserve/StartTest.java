/*
 * Checks that ExampleHost.start() brings up the mod from its files: its id, its one mixin, the
 * four flask items, the stored_xp component, the three upgrade serializers and the tab's entries.
 * It then checks that JEI and REI each receive the three upgrades in the same order. Each UPGRADES
 * row is flask, material and result. assertShows compares the inputs to the first two and the
 * output to the third.
 */
package com.garvedor.xpreserve;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvedor.xpreserve.component.ModDataComponents;
import com.garvedor.xpreserve.example.ExampleHost;
import com.garvedor.xpreserve.registry.ModItems;

import java.util.List;

import me.shedaniel.rei.plugin.common.displays.crafting.DefaultShapelessDisplay;
import mezz.jei.api.constants.RecipeTypes;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1867;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

import org.junit.jupiter.api.Test;

class StartTest {
	private static final List<List<class_1792>> UPGRADES = List.of(
		List.of(ModItems.FLASK_I, class_1802.field_8603, ModItems.FLASK_II),
		List.of(ModItems.FLASK_II, class_1802.field_38747, ModItems.FLASK_III),
		List.of(ModItems.FLASK_III, class_1802.field_8288, ModItems.SOUL_FLASK)
	);

	@Test
	void loaderStartsTheModFromItsFiles() throws Exception {
		ExampleHost host = ExampleHost.start();
		assertEquals(XpReserveMod.MOD_ID, host.modJson.get("id").getAsString());
		assertEquals(List.of("ServerPlayerDeathMixin"), host.mixins.stream().map(Class::getSimpleName).toList());
		for (String path : List.of("flask_i", "flask_ii", "flask_iii", "soul_flask")) {
			assertTrue(class_7923.field_41178.entries().containsKey(id(path)), path);
		}
		assertEquals(ModDataComponents.STORED_XP, class_7923.field_49658.entries().get(id("stored_xp")));
		// Compared as a list, so the order the registry's key set yields must match as well.
		assertEquals(List.of(id("flask_i_upgrade"), id("flask_ii_upgrade"), id("soul_flask_upgrade")),
			List.copyOf(class_7923.field_41189.entries().keySet()));
		// The tab must hold exactly the four flasks, in tier order, with nothing else.
		assertEquals(List.of(ModItems.FLASK_I, ModItems.FLASK_II, ModItems.FLASK_III, ModItems.SOUL_FLASK), host.tabEntries);
	}

	@Test
	void jeiShowsTheThreeUpgrades() throws Exception {
		List<?> recipes = ExampleHost.start().jeiRecipes.get(RecipeTypes.CRAFTING);
		assertEquals(3, recipes.size());
		for (int i = 0; i < 3; i++) {
			class_8786<?> entry = (class_8786<?>) recipes.get(i);
			class_1867 recipe = (class_1867) entry.value();
			// JEI entry ids carry a jei/ prefix in front of the recipe name, and the index i ties
			// each entry to its UPGRADES row.
			assertEquals(id("jei/" + List.of("flask_i_upgrade", "flask_ii_upgrade", "soul_flask_upgrade").get(i)), entry.id().value());
			assertShows(UPGRADES.get(i), recipe.ingredients(), recipe.result());
		}
	}

	@Test
	void reiShowsTheThreeUpgrades() throws Exception {
		List<Object> displays = ExampleHost.start().reiDisplays;
		assertEquals(3, displays.size());
		for (int i = 0; i < 3; i++) {
			DefaultShapelessDisplay display = (DefaultShapelessDisplay) displays.get(i);
			assertShows(UPGRADES.get(i), display.inputs(), display.output());
		}
	}

	private static void assertShows(List<class_1792> upgrade, List<class_1856> inputs, class_1799 output) {
		// Inputs are compared by item and in order, against flask then material.
		assertEquals(upgrade.subList(0, 2), inputs.stream().map(class_1856::item).toList());
		assertEquals(upgrade.get(2), output.method_7909());
	}

	private static class_2960 id(String path) {
		return class_2960.method_60655(XpReserveMod.MOD_ID, path);
	}
}
