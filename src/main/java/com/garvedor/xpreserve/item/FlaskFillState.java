/*
 * Maps a flask's stored raw XP against its capacity to a display band, a rounded percentage and a
 * float fraction. All three first pass the same range check.
 */
package com.garvedor.xpreserve.item;

public enum FlaskFillState {
	EMPTY,
	LOW,
	MEDIUM,
	HIGH,
	FULL;

	/**
	 * With capacity 1000: 0 is EMPTY and 1000 is FULL. 250 is LOW because 250 × 4 ≤ 1000. 251 and
	 * 500 are MEDIUM. 501 and 999 are HIGH.
	 */
	public static FlaskFillState from(long storedRawXp, long capacityRawXp) {
		validate(storedRawXp, capacityRawXp);
		if (storedRawXp == 0L) {
			return EMPTY;
		}

		if (storedRawXp == capacityRawXp) {
			return FULL;
		}

		// Exact integer thresholds avoid one-step error near visual band edges.
		if (Math.multiplyExact(storedRawXp, 4L) <= capacityRawXp) {
			return LOW;
		}

		if (Math.multiplyExact(storedRawXp, 2L) <= capacityRawXp) {
			return MEDIUM;
		}

		return HIGH;
	}

	public static int percentage(long storedRawXp, long capacityRawXp) {
		validate(storedRawXp, capacityRawXp);
		if (storedRawXp == 0L) {
			return 0;
		}

		if (storedRawXp == capacityRawXp) {
			return 100;
		}

		// Rounds half up: with capacity 1000, 125 gives (12500 + 500) / 1000 = 13. The clamp keeps
		// partial fills off 0 and 100, so 4 becomes 1 and 996 becomes 99. Exact arithmetic throws
		// ArithmeticException rather than wrapping on overflow.
		long rounded = Math.divideExact(
			Math.addExact(Math.multiplyExact(storedRawXp, 100L), capacityRawXp / 2L),
			capacityRawXp
		);
		return (int) Math.clamp(rounded, 1L, 99L);
	}

	public static float fraction(long storedRawXp, long capacityRawXp) {
		validate(storedRawXp, capacityRawXp);
		return (float) ((double) storedRawXp / capacityRawXp);
	}

	/**
	 * Throws IllegalArgumentException for a capacity of zero or less, or for stored XP outside 0
	 * to capacity. Because of this check, the divisions above never divide by 0.
	 */
	private static void validate(long storedRawXp, long capacityRawXp) {
		if (capacityRawXp <= 0L || storedRawXp < 0L || storedRawXp > capacityRawXp) {
			throw new IllegalArgumentException(
				"Invalid flask visual state: stored=" + storedRawXp + ", capacity=" + capacityRawXp
			);
		}
	}
}
