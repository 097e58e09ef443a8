// Stand-in for Minecraft's CraftingRecipeInput: the stacks in the crafting grid.
package net.minecraft;

import java.util.List;

public final class class_9694 {
	private final List<class_1799> stacks;

	public class_9694(List<class_1799> stacks) {
		this.stacks = List.copyOf(stacks);
	}

	public int method_59990() {
		return (int) stacks.stream().filter(stack -> !stack.method_7960()).count();
	}

	public List<class_1799> method_59989() {
		return stacks;
	}
}
