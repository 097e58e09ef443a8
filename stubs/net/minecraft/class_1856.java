// Stand-in for Minecraft's Ingredient: matches the stacks of one item.
package net.minecraft;

import java.util.function.Predicate;

public record class_1856(class_1792 item) implements Predicate<class_1799> {
	public static class_1856 method_8101(class_1792 item) {
		return new class_1856(item);
	}

	@Override
	public boolean test(class_1799 stack) {
		return stack.method_31574(item);
	}
}
