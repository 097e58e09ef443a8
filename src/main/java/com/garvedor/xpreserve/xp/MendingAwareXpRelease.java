/*
 * Measures the player's raw XP with PlayerXp before and after an orb's method_5694 call. The part
 * of amount that did not reach the player is reported as repair use. The total is pinned with
 * normalizeExactRawXp on both sides, so gained compares exact totals on the same basis. A null
 * result means nothing was released.
 */
package com.garvedor.xpreserve.xp;

import net.minecraft.class_1303;
import net.minecraft.class_3222;

/**
 * Releases Flask XP through a vanilla experience orb pickup, so Mending repairs first and the
 * player receives the rest.
 *
 * <p>The transient orb is never added to a world.
 */
public final class MendingAwareXpRelease {
    private MendingAwareXpRelease() {
    }

    public record Result(long releasedXp, long playerGainedXp, long repairConsumedXp) {
    }

    public static Result release(class_3222 player, long amount) {
        // The orb takes an int amount, so zero, negative values and anything above
        // Integer.MAX_VALUE are refused up front.
        if (amount <= 0L || amount > Integer.MAX_VALUE) {
            return null;
        }
        long before = PlayerXp.currentRawXp(player);
        // Also refuses when field_7504 is non-zero, or when the player's total plus amount would
        // leave the int range PlayerXp can write.
        if (player.field_7504 != 0 || !PlayerXp.canRepresentRawXp(Math.addExact(before, amount))) {
            return null;
        }
        // Pinning field_7495 to the level-and-progress total first makes field_7495 read after the
        // pickup comparable with before.
        PlayerXp.normalizeExactRawXp(player, before);
        class_1303 transientOrb = new class_1303(
                player.method_51469(),
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                Math.toIntExact(amount)
        );
        transientOrb.method_5694(player);
        // field_7504 is reset to zero after the pickup, matching the zero value required on entry.
        player.field_7504 = 0;
        long after = player.field_7495;
        PlayerXp.normalizeExactRawXp(player, after);
        long gained = Math.subtractExact(after, before);
        // Example: before 500, amount 100, after 560 gives gained 60 and repairConsumed 40.
        long repairConsumed = Math.subtractExact(amount, gained);
        // A total that dropped, or rose by more than amount, cannot be split this way and aborts
        // with an exception.
        if (gained < 0L || repairConsumed < 0L) {
            throw new IllegalStateException("Vanilla XP release produced invalid accounting");
        }
        return new Result(amount, gained, repairConsumed);
    }
}
