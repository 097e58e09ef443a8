// Stand-in for Minecraft's Items: the three upgrade materials.
package net.minecraft;

/**
 * Holds only three items, unlike Minecraft's Items, which registers every vanilla item.
 */
public final class class_1802 {
	public static final class_1792 field_8603 = register("diamond_block");
	public static final class_1792 field_38747 = register("echo_shard");
	public static final class_1792 field_8288 = register("totem_of_undying");

	private class_1802() {
	}

	private static class_1792 register(String path) {
		class_2960 id = class_2960.method_60655("minecraft", path);
		return class_2378.method_10230(class_7923.field_41178, id, new class_1792(new class_1792.class_1793()
			.method_63686(class_5321.method_29179(class_7924.field_41197, id))));
	}
}
