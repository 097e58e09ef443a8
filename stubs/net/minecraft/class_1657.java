// Stand-in for Minecraft's PlayerEntity: experience, hands, inventory, abilities and position.
package net.minecraft;

public class class_1657 {
	public int field_7495;
	public int field_7520;
	public float field_7510;
	public int field_7504;
	public boolean sneaking;
	protected final class_1937 world;
	private final class_1661 inventory = new class_1661();
	private final class_1656 abilities = new class_1656();

	public class_1657(class_1937 world) {
		this.world = world;
	}

	/** Adds to the total, then counts out whole levels from zero at each level's cost. */
	public void method_7255(int amount) {
		// Minecraft steps levels from the stored progress instead of recounting from zero.
		field_7495 = (int) Math.clamp((long) field_7495 + amount, 0L, Integer.MAX_VALUE);
		int left = field_7495;
		field_7520 = 0;
		while (left >= levelCost(field_7520)) {
			left -= levelCost(field_7520);
			field_7520++;
		}
		field_7510 = (float) left / levelCost(field_7520);
	}

	private static int levelCost(int level) {
		if (level <= 15) {
			return 2 * level + 7;
		}
		return level <= 30 ? 5 * level - 38 : 9 * level - 158;
	}

	public boolean method_5715() {
		return sneaking;
	}

	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? method_6047() : method_6079();
	}

	public class_1799 method_6047() {
		return inventory.method_5438(inventory.method_67532());
	}

	public class_1799 method_6079() {
		return inventory.method_5438(40);
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		inventory.method_5447(hand == class_1268.field_5808 ? inventory.method_67532() : 40, stack);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1656 method_31549() {
		return abilities;
	}

	/**
	 * Fixed at 0.0 here, like the other two axes; Minecraft gives the entity's coordinates.
	 */
	public double method_23317() {
		return 0.0;
	}

	public double method_23318() {
		return 0.0;
	}

	public double method_23321() {
		return 0.0;
	}
}
