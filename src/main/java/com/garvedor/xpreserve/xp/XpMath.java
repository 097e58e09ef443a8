package com.garvedor.xpreserve.xp;

import java.math.BigInteger;

/**
 * Exact vanilla experience arithmetic. The public methods reject Java overflow and never
 * interpret a non-representable total as zero.
 */
public final class XpMath {
    private static final BigInteger TWO = BigInteger.valueOf(2L);

    private XpMath() {
    }

    /**
     * Returns the XP needed to go from {@code level} to the next one, or throws
     * {@link ArithmeticException} when it does not fit in an {@code int}.
     */
    public static int xpNeededForNextLevel(int level) {
        long required = xpNeededForNextLevelAsLong(level);
        // Throws from level 238609312 on, where 9 * level - 158 exceeds Integer.MAX_VALUE.
        return Math.toIntExact(required);
    }

    /**
     * Returns the total experience needed to reach {@code level}, or throws {@link ArithmeticException}
     * when that total has no exact representation in a Java {@code long}.
     */
    public static long totalXpAtLevel(int level) {
        requireNonNegativeLevel(level);
        try {
            return totalXpAtLevelAsBigInteger(level).longValueExact();
        } catch (ArithmeticException exception) {
            throw new ArithmeticException("Total XP at level " + level + " does not fit in a long");
        }
    }

    /**
     * Binary search over all {@code int} levels for the highest level whose starting total is at
     * most {@code totalXp}.
     */
    public static int levelFromTotalXp(long totalXp) {
        requireNonNegativeTotalXp(totalXp);
        int low = 0;
        int high = Integer.MAX_VALUE;
        // Invariant: level low always starts at or below totalXp, and no level above high does.
        while (low < high) {
            // Rounds the midpoint up so that low always advances. The long arithmetic avoids int
            // overflow when low is 0 and high is Integer.MAX_VALUE.
            int candidate = low + (int) (((long) high - low + 1L) / 2L);
            if (isLevelStartAtMost(candidate, totalXp)) {
                low = candidate;
            } else {
                high = candidate - 1;
            }
        }
        return low;
    }

    public static long xpIntoLevel(long totalXp) {
        requireNonNegativeTotalXp(totalXp);
        return totalXp - totalXpAtLevel(levelFromTotalXp(totalXp));
    }

    public static XpState stateFromTotalXp(long totalXp) {
        requireNonNegativeTotalXp(totalXp);
        int level = levelFromTotalXp(totalXp);
        // Never negative, since the chosen level starts at or below totalXp.
        long xpIntoLevel = totalXp - totalXpAtLevel(level);
        return new XpState(totalXp, level, xpIntoLevel, xpNeededForNextLevelAsLong(level));
    }

    /**
     * Converts vanilla's level and progress value back to an absolute raw total.
     *
     * <p>Progress is rounded to the nearest point within the level and clamped to that level's range.
     */
    public static long totalXpFromLevelProgress(int level, float progress) {
        requireNonNegativeLevel(level);
        if (!Float.isFinite(progress) || progress < 0.0f || progress >= 1.0f) {
            throw new IllegalArgumentException("Vanilla experience progress must be finite and in [0, 1): " + progress);
        }
        int requiredForLevel = xpNeededForNextLevel(level);
        // Example: level 0 needs 7. Progress 0.5 rounds 3.5 to 4, giving total 4. Progress 0.99
        // rounds to 7, which is clamped to 6.
        int intoLevel = Math.min(requiredForLevel - 1, Math.max(0, Math.round(progress * requiredForLevel)));
        return Math.addExact(totalXpAtLevel(level), intoLevel);
    }

    static long xpNeededForNextLevelAsLong(int level) {
        requireNonNegativeLevel(level);
        // Three bands: level 15 needs 37, level 16 needs 42, level 31 needs 121.
        if (level <= 15) {
            return Math.addExact(Math.multiplyExact(2L, level), 7L);
        }
        if (level <= 30) {
            return Math.subtractExact(Math.multiplyExact(5L, level), 38L);
        }
        return Math.subtractExact(Math.multiplyExact(9L, level), 158L);
    }

    private static boolean isLevelStartAtMost(int level, long totalXp) {
        try {
            return totalXpAtLevel(level) <= totalXp;
        } catch (ArithmeticException exception) {
            // Larger levels can only have larger unrepresentable totals.
            return false;
        }
    }

    private static BigInteger totalXpAtLevelAsBigInteger(int level) {
        BigInteger value = BigInteger.valueOf(level);
        // The numerators in the upper bands are always even, so dividing by two is exact. Example:
        // level 16 starts at 352, level 17 at 394 (352 + 42), and level 32 at 1628 (1507 + 121).
        if (level <= 16) {
            return value.multiply(value).add(value.multiply(BigInteger.valueOf(6L)));
        }
        if (level <= 31) {
            return value.multiply(value)
                    .multiply(BigInteger.valueOf(5L))
                    .subtract(value.multiply(BigInteger.valueOf(81L)))
                    .add(BigInteger.valueOf(720L))
                    .divide(TWO);
        }
        return value.multiply(value)
                .multiply(BigInteger.valueOf(9L))
                .subtract(value.multiply(BigInteger.valueOf(325L)))
                .add(BigInteger.valueOf(4440L))
                .divide(TWO);
    }

    private static void requireNonNegativeLevel(int level) {
        if (level < 0) {
            throw new IllegalArgumentException("Level must not be negative: " + level);
        }
    }

    private static void requireNonNegativeTotalXp(long totalXp) {
        if (totalXp < 0L) {
            throw new IllegalArgumentException("Total XP must not be negative: " + totalXp);
        }
    }
}
