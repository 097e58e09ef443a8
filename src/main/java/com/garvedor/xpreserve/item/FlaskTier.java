/*
 * Flask tiers, each defined by an equivalent player level. A tier's raw XP capacity is XpMath's
 * total XP at that level, computed once when the tier is created.
 */
package com.garvedor.xpreserve.item;

import com.garvedor.xpreserve.xp.XpMath;

public enum FlaskTier {
	I(30),
	II(50),
	III(100);

	private final int equivalentLevel;
	private final long capacity;

	FlaskTier(int equivalentLevel) {
		this.equivalentLevel = equivalentLevel;
		this.capacity = XpMath.totalXpAtLevel(equivalentLevel);
	}

	public int equivalentLevel() {
		return equivalentLevel;
	}

	public long capacity() {
		return capacity;
	}
}
