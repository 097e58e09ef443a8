// Stand-in for Minecraft's PlayerInventory: 0-8 hotbar, 9-35 main, 36-39 armour, 40 off hand.
package net.minecraft;

import java.util.Arrays;

public final class class_1661 {
	private final class_1799[] slots = new class_1799[41];
	/**
	 * Stays 0 here; Minecraft lets the selection change.
	 */
	private int selectedSlot;

	public class_1661() {
		Arrays.fill(slots, class_1799.field_8037);
	}

	public static int method_7368() {
		return 9;
	}

	public int method_67532() {
		return selectedSlot;
	}

	public class_1799 method_5438(int slot) {
		return slots[slot];
	}

	public void method_5447(int slot, class_1799 stack) {
		slots[slot] = stack;
	}
}
