// Stand-in for Minecraft's DataComponentTypes: the custom model data component.
package net.minecraft;

public final class class_9334 {
	public static final class_9331<class_9280> field_49637 = class_9331.<class_9280>method_57873().method_57880();

	private class_9334() {
	}
}
