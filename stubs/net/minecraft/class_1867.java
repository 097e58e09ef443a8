// Stand-in for Minecraft's ShapelessRecipe: each ingredient takes one stack, in any order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1867 implements class_3955 {
	private final class_1799 result;
	private final List<class_1856> ingredients;

	public class_1867(String group, class_7710 category, class_1799 result, List<class_1856> ingredients) {
		this.result = result;
		this.ingredients = List.copyOf(ingredients);
	}

	public boolean method_17730(class_9694 input, class_1937 world) {
		List<class_1799> left = new ArrayList<>(input.method_59989());
		left.removeIf(class_1799::method_7960);
		for (class_1856 ingredient : ingredients) {
			if (!left.remove(left.stream().filter(ingredient).findFirst().orElse(null))) {
				return false;
			}
		}
		return left.isEmpty();
	}

	public class_1799 method_17729(class_9694 input, class_7225.class_7874 registries) {
		// Always gives a count of one, unlike Minecraft, which copies the result with its own
		// count.
		return result.method_56701(result.method_7909(), 1);
	}

	public class_1865<class_1867> method_8119() {
		// Minecraft returns the shapeless serializer here instead of throwing.
		throw new UnsupportedOperationException("The stand-in has no vanilla shapeless serializer");
	}

	public class_1799 result() {
		return result;
	}

	public List<class_1856> ingredients() {
		return ingredients;
	}
}
