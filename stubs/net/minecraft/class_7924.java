// Stand-in for Minecraft's RegistryKeys: the keys of the item and recipe registries.
package net.minecraft;

public final class class_7924 {
	private static final class_2960 ROOT = class_2960.method_60655("minecraft", "root");
	public static final class_5321 field_41197 = new class_5321(ROOT, class_2960.method_60655("minecraft", "item"));
	public static final class_5321 field_52178 = new class_5321(ROOT, class_2960.method_60655("minecraft", "recipe"));

	private class_7924() {
	}
}
