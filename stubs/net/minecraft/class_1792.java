// Stand-in for Minecraft's Item: its registry key and the default components of its stacks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 {
	private final class_5321 key;
	final Map<class_9331<?>, Object> defaultComponents;

	public class_1792(class_1793 settings) {
		this.key = settings.key;
		this.defaultComponents = Map.copyOf(settings.components);
	}

	/**
	 * Always false here; Minecraft's default shows the glint for enchanted stacks.
	 */
	public boolean method_7886(class_1799 stack) {
		return false;
	}

	public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) {
	}

	public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		return class_1269.field_5811;
	}

	@Override
	public String toString() {
		return String.valueOf(key.value());
	}

	public static class class_1793 {
		private class_5321 key;
		private final Map<class_9331<?>, Object> components = new HashMap<>();

		public class_1793 method_63686(class_5321 key) {
			this.key = key;
			return this;
		}

		/**
		 * Ignored here; Minecraft records it as the stack limit.
		 */
		public class_1793 method_7889(int maxCount) {
			return this;
		}

		public <T> class_1793 method_57349(class_9331<T> type, T value) {
			components.put(type, value);
			return this;
		}
	}

	public interface class_9635 {
	}
}
