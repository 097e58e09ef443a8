/*
 * A pure calculation of how much of a player's raw XP a flask can absorb: the flask's free space
 * is filled, and whatever does not fit stays with the player.
 */
package com.garvedor.xpreserve.death;

public record SoulFlaskCapturePlan(
	long capturedXp,
	long resultingStoredXp,
	long remainingPlayerXp
) {
	/**
	 * Out-of-range inputs give a plan that captures nothing and keeps the given values. Example
	 * with capacity 1000 and 100 stored: 500 player XP captures min(500, 900) = 500, leaving 600
	 * stored and 0 on the player. With 1500 player XP it captures 900, leaving 1000 stored and 600
	 * on the player.
	 */
	public static SoulFlaskCapturePlan create(long playerRawXp, long storedXp, long capacity) {
		if (playerRawXp < 0L || storedXp < 0L || storedXp > capacity) {
			return new SoulFlaskCapturePlan(0L, storedXp, playerRawXp);
		}

		long capturedXp = Math.min(playerRawXp, capacity - storedXp);
		return new SoulFlaskCapturePlan(
			capturedXp,
			storedXp + capturedXp,
			playerRawXp - capturedXp
		);
	}

	/**
	 * False for a plan that captures nothing, including a player with 0 XP or a flask already
	 * full.
	 */
	public boolean capturedAnything() {
		return capturedXp > 0L;
	}
}
