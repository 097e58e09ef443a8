/*
 * Both operations validate the inputs and then return an XpTransaction, whose constructor checks
 * conservation again; nothing is written to a player or item here. deposit moves as much as fits
 * under the capacity, and withdraw always empties the store.
 */
package com.garvedor.xpreserve.xp;

/**
 * Pure integer rules for moving raw experience between a player and a store with a capacity.
 */
public final class XpTransfer {
    private XpTransfer() {
    }

    public static XpTransaction deposit(long playerRawXp, long storedRawXp, long capacityRawXp) {
        validateState(playerRawXp, storedRawXp, capacityRawXp);
        // Example: player 300, stored 900, capacity 1000 gives room 100, so 100 moves, leaving the
        // player 200 and the store 1000.
        long availableCapacity = capacityRawXp - storedRawXp;
        long transferred = Math.min(playerRawXp, availableCapacity);
        return new XpTransaction(
                playerRawXp,
                storedRawXp,
                transferred,
                playerRawXp - transferred,
                Math.addExact(storedRawXp, transferred)
        );
    }

    /**
     * Capacity takes part only in validation; all stored XP moves to the player, and addExact
     * throws if the new player total leaves long range.
     */
    public static XpTransaction withdraw(long playerRawXp, long storedRawXp, long capacityRawXp) {
        validateState(playerRawXp, storedRawXp, capacityRawXp);
        return new XpTransaction(
                playerRawXp,
                storedRawXp,
                storedRawXp,
                Math.addExact(playerRawXp, storedRawXp),
                0L
        );
    }

    private static void validateState(long playerRawXp, long storedRawXp, long capacityRawXp) {
        if (playerRawXp < 0L) {
            throw new IllegalArgumentException("Player raw XP must not be negative: " + playerRawXp);
        }
        if (storedRawXp < 0L) {
            throw new IllegalArgumentException("Stored raw XP must not be negative: " + storedRawXp);
        }
        if (capacityRawXp < 0L) {
            throw new IllegalArgumentException("Capacity must not be negative: " + capacityRawXp);
        }
        // Stored at most capacity keeps deposit's availableCapacity, and so the transferred
        // amount, non-negative.
        if (storedRawXp > capacityRawXp) {
            throw new IllegalArgumentException("Stored raw XP must not exceed capacity");
        }
    }
}
