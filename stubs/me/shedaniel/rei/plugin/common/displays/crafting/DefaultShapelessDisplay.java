// Stand-in for REI's shapeless crafting display: the recipe's ingredients and its result.
package me.shedaniel.rei.plugin.common.displays.crafting;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1867;
import net.minecraft.class_8786;

public record DefaultShapelessDisplay(List<class_1856> inputs, class_1799 output) {
	public DefaultShapelessDisplay(class_8786<class_1867> recipe) {
		this(recipe.value().ingredients(), recipe.value().result());
	}
}
