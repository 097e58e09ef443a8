// Stand-in for Minecraft's ItemStack: an item, a count and the stack's components by type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0, Map.of());

	private final class_1792 item;
	private final int count;
	private final Map<class_9331<?>, Object> components;

	public class_1799(class_1792 item) {
		this(item, 1, item.defaultComponents);
	}

	private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
		this.item = item;
		this.count = count;
		this.components = new HashMap<>(components);
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	/**
	 * Null for the empty stack here; Minecraft returns air.
	 */
	public class_1792 method_7909() {
		return item;
	}

	public boolean method_31574(class_1792 other) {
		return !method_7960() && item == other;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<T> type, T fallback) {
		return (T) components.getOrDefault(type, fallback);
	}

	/**
	 * Returns nothing; Minecraft's set returns the previous value.
	 */
	public <T> void method_57379(class_9331<T> type, T value) {
		components.put(type, value);
	}

	public class_1799 method_56701(class_1792 other, int newCount) {
		return new class_1799(other, newCount, components);
	}
}
