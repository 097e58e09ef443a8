/*
 * Checks only non-negativity and conservation on construction. transferredRawXp is not compared
 * with the changes in the two balances; XpTransfer supplies it.
 */
package com.garvedor.xpreserve.xp;

/** A raw XP transfer between a player and a store; the combined total is conserved. */
public record XpTransaction(
        long oldPlayerRawXp,
        long oldStoredRawXp,
        long transferredRawXp,
        long newPlayerRawXp,
        long newStoredRawXp
) {
    public XpTransaction {
        if (oldPlayerRawXp < 0L || oldStoredRawXp < 0L || transferredRawXp < 0L
                || newPlayerRawXp < 0L || newStoredRawXp < 0L) {
            throw new IllegalArgumentException("Raw XP transaction values must not be negative");
        }
        // addExact makes sums beyond long range throw ArithmeticException rather than pass the
        // comparison.
        if (Math.addExact(oldPlayerRawXp, oldStoredRawXp) != Math.addExact(newPlayerRawXp, newStoredRawXp)) {
            throw new IllegalArgumentException("Raw XP transfer must conserve total XP");
        }
    }

    /**
     * Depends only on transferredRawXp; for example, withdrawing from an empty store gives 0 and
     * returns false.
     */
    public boolean changed() {
        return transferredRawXp > 0L;
    }
}
