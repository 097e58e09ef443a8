// Stand-in for Minecraft's Codecs: a number codec for a range (the stand-in codec is a type only).
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_5699 {
	private class_5699() {
	}

	/**
	 * Ignores min and max; the game's codec rejects values outside them.
	 */
	public static Codec<Long> method_75063(int min, int max) {
		return new Codec<>() {
		};
	}
}
