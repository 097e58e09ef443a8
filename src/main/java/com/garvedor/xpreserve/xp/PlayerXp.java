/*
 * Reads and writes a class_1657 player's experience as one exact raw total. Reads rebuild the
 * total from field_7520 and field_7510 through XpMath. Writes set field_7495, field_7520 and
 * field_7510 together from an XpState and then check them. Totals must lie in 0 to
 * Integer.MAX_VALUE because field_7495 is written as an int.
 */
package com.garvedor.xpreserve.xp;

import net.minecraft.class_1657;

public final class PlayerXp {
    private PlayerXp() {
    }

    public static long currentRawXp(class_1657 player) {
        // Derived from level and progress rather than vanilla's stored total.
        return XpMath.totalXpFromLevelProgress(player.field_7520, player.field_7510);
    }

    public static boolean canRepresentRawXp(long rawXp) {
        return rawXp >= 0L && rawXp <= Integer.MAX_VALUE;
    }

    /**
     * Compare-and-set: it throws if the current total differs from expectedOldRawXp. Example:
     * expected 500 and target 400 pass a delta of -100 to method_7255, and the total is then
     * pinned to exactly 400.
     */
    public static void applyExactRawXp(class_1657 player, long expectedOldRawXp, long targetRawXp) {
        long before = currentRawXp(player);
        if (before != expectedOldRawXp) {
            throw new IllegalStateException("Player raw XP changed before transaction application");
        }
        if (!canRepresentRawXp(targetRawXp)) {
            throw new IllegalArgumentException("Raw XP is outside vanilla's integer range: " + targetRawXp);
        }

        // Vanilla applies the delta once; the exact writer then pins total, level and progress to the target.
        long delta = Math.subtractExact(targetRawXp, before);
        player.method_7255(Math.toIntExact(delta));
        normalizeExactRawXp(player, targetRawXp);
    }

    public static void normalizeExactRawXp(class_1657 player, long rawXp) {
        if (!canRepresentRawXp(rawXp)) {
            throw new IllegalArgumentException("Raw XP is outside vanilla's integer range: " + rawXp);
        }

        // Example: raw 20 gives level 2 (level 2 starts at 16, level 3 at 27), 4 into the level,
        // 11 needed, so progress is 4/11 ≈ 0.364.
        XpState state = XpMath.stateFromTotalXp(rawXp);
        player.field_7495 = Math.toIntExact(rawXp);
        player.field_7520 = state.level();
        player.field_7510 = (float) state.xpIntoLevel() / state.xpNeededForNextLevel();

        // Verify that the written fields match the planned state.
        if (player.field_7495 != rawXp
                || player.field_7520 != state.level()
                || Math.abs(player.field_7510 - ((float) state.xpIntoLevel() / state.xpNeededForNextLevel())) > 0.00001f) {
            throw new IllegalStateException("Vanilla player XP mutation did not preserve the planned raw total");
        }
    }
}
