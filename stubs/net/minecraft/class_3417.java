// Stand-in for Minecraft's SoundEvents: the three sounds the mod plays.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_23060 = new class_3414();
	public static final class_3414 field_23116 = new class_3414();
	public static final class_3414 field_14779 = new class_3414();

	private class_3417() {
	}
}
