/*
 * Checks the flask_i_upgrade recipe as ExampleHost decodes it from its data file. It must use the
 * registered serializer, match a FLASK_I plus field_8603, and craft a FLASK_II that keeps the
 * stored XP. It must also reject two flasks, two materials, the wrong material and an overfilled
 * flask.
 */
package com.garvedor.xpreserve.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvedor.xpreserve.component.ModDataComponents;
import com.garvedor.xpreserve.example.ExampleHost;
import com.garvedor.xpreserve.item.FlaskStoredXp;
import com.garvedor.xpreserve.registry.ModItems;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1867;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.class_9694;

import org.junit.jupiter.api.Test;

class FlaskUpgradeRecipeTest {
	private final class_1799 diamondBlock = new class_1799(class_1802.field_8603);

	@Test
	void flaskIAndDiamondBlockCraftAFlaskIiKeepingItsXp() throws Exception {
		class_1867 recipe = ExampleHost.start().dataRecipes.get("flask_i_upgrade");
		// assertSame requires the very serializer instance held in the registry, not just an equal
		// one.
		assertSame(class_7923.field_41189.entries().get(class_2960.method_60655("xp-reserve", "flask_i_upgrade")), recipe.method_8119());
		// The input holds an empty stack between flask and material and still has to match.
		class_9694 input = new class_9694(List.of(flaskI(500L), class_1799.field_8037, diamondBlock));
		assertTrue(recipe.method_17730(input, null));
		class_1799 result = recipe.method_17729(input, null);
		assertTrue(result.method_31574(ModItems.FLASK_II));
		assertEquals(500L, FlaskStoredXp.get(result));
		// The fill fraction is recomputed against FLASK_II's 5345, giving 500 / 5345, not
		// FLASK_I's 500 / 1395.
		assertEquals(List.of(500f / 5345f), result.method_58695(class_9334.field_49637, null).floats());
	}

	@Test
	void recipeRefusesAnythingButOneValidFlaskAndOneMaterial() throws Exception {
		class_1867 recipe = ExampleHost.start().dataRecipes.get("flask_i_upgrade");
		class_1799 overfilled = new class_1799(ModItems.FLASK_I);
		// Set straight on the component to get past the capacity check that FlaskStoredXp.set
		// applies.
		overfilled.method_57379(ModDataComponents.STORED_XP, 1396L);
		for (List<class_1799> stacks : List.of(
			List.of(flaskI(0L), flaskI(0L)),
			List.of(diamondBlock, diamondBlock),
			List.of(flaskI(0L), new class_1799(class_1802.field_38747)),
			List.of(overfilled, diamondBlock)
		)) {
			assertFalse(recipe.method_17730(new class_9694(stacks), null));
		}
	}

	private static class_1799 flaskI(long storedXp) {
		class_1799 flask = new class_1799(ModItems.FLASK_I);
		FlaskStoredXp.set(flask, storedXp);
		return flask;
	}
}
