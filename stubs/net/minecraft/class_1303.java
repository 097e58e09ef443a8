// Stand-in for Minecraft's ExperienceOrbEntity: no enchantments here, so Mending repairs nothing.
package net.minecraft;

public final class class_1303 {
	private final int amount;

	public class_1303(class_1937 world, double x, double y, double z, int amount) {
		this.amount = amount;
	}

	public void method_5694(class_1657 player) {
		if (player.field_7504 == 0) {
			player.field_7504 = 2;
			player.method_7255(amount);
		}
	}
}
