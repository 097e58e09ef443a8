// Stand-in for Minecraft's World: client or server side, and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	public final List<class_3414> playedSounds = new ArrayList<>();
	private final boolean client;

	protected class_1937(boolean client) {
		this.client = client;
	}

	public boolean method_8608() {
		return client;
	}

	public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		// Only records the sound, unlike the game, which plays it.
		playedSounds.add(sound);
	}
}
