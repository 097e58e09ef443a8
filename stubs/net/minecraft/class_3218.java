// Stand-in for Minecraft's ServerWorld: a server-side world with its game rules.
package net.minecraft;

public final class class_3218 extends class_1937 {
	private final class_1928 gameRules = new class_1928();

	public class_3218() {
		super(false);
	}

	public void method_60511(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		playedSounds.add(sound);
	}

	public class_1928 method_64395() {
		return gameRules;
	}
}
