/*
 * Holds one decomposition of a raw XP total into a level, XP into that level and XP needed for the
 * next level. The constructor rejects any combination that does not rebuild the total exactly
 * through XpMath.totalXpAtLevel.
 */
package com.garvedor.xpreserve.xp;

public record XpState(long totalXp, int level, long xpIntoLevel, long xpNeededForNextLevel) {
    public XpState {
        if (totalXp < 0L) {
            throw new IllegalArgumentException("Total XP must not be negative: " + totalXp);
        }
        if (level < 0) {
            throw new IllegalArgumentException("Level must not be negative: " + level);
        }
        // xpIntoLevel must be strictly below the level's requirement; equal would mean the next
        // level has been reached.
        if (xpIntoLevel < 0L || xpIntoLevel >= xpNeededForNextLevel) {
            throw new IllegalArgumentException("XP within level must be in [0, xpNeededForNextLevel)");
        }
        if (xpNeededForNextLevel <= 0L) {
            throw new IllegalArgumentException("XP needed for next level must be positive");
        }
        // Example: level 2 starts at 16, so xpIntoLevel 4 must pair with totalXp 20. Levels whose
        // start total doesn't fit in a long raise ArithmeticException here instead.
        if (totalXp != Math.addExact(XpMath.totalXpAtLevel(level), xpIntoLevel)) {
            throw new IllegalArgumentException("XP state does not reconstruct its raw total exactly");
        }
    }

    /**
     * Example: 4 into a level needing 11 gives about 0.364, in [0, 1).
     */
    public double normalizedProgress() {
        return (double) xpIntoLevel / xpNeededForNextLevel;
    }

    public long toTotalXp() {
        return totalXp;
    }
}
