// Stand-in for Minecraft's GameRules: every rule stands at the game's default, which is off for keepInventory.
package net.minecraft;

public final class class_1928 {
	public static final String field_19389 = "keepInventory";

	/**
	 * Always false here, unlike the game, which reads the rule's set value.
	 */
	public boolean method_76185(String rule) {
		return false;
	}
}
