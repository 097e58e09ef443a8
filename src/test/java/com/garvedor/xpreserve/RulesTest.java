/*
 * Checks the mod's rule helpers with small direct inputs: XP level math at the edges of the cost
 * bands, moving XP between player and flask, fill bands and percentages, death capture plans, and
 * the guards on stacks and players. Only the last test builds a stack and a player, and no test
 * calls ExampleHost.
 */
package com.garvedor.xpreserve;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.garvedor.xpreserve.death.SoulFlaskCapturePlan;
import com.garvedor.xpreserve.item.FlaskFillState;
import com.garvedor.xpreserve.item.FlaskStoredXp;
import com.garvedor.xpreserve.registry.ModItems;
import com.garvedor.xpreserve.xp.PlayerXp;
import com.garvedor.xpreserve.xp.XpMath;
import com.garvedor.xpreserve.xp.XpState;
import com.garvedor.xpreserve.xp.XpTransaction;
import com.garvedor.xpreserve.xp.XpTransfer;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class RulesTest {
	@Test
	void xpMathAtTheBandEdges() {
		// Expected costs rise by 5 per level across 15 to 17 (37, 42, 47) and by 9 across 30 to 32
		// (112, 121, 130), so the chosen levels straddle both changes of step.
		assertEquals(List.of(37, 42, 47, 112, 121, 130),
			List.of(15, 16, 17, 30, 31, 32).stream().map(XpMath::xpNeededForNextLevel).toList());
		// Each total is the previous total plus that level's cost. For example, 352 = 315 + 37 and
		// 1507 = 1395 + 112.
		assertEquals(List.of(315L, 352L, 394L, 1395L, 1507L, 1628L),
			List.of(15, 16, 17, 30, 31, 32).stream().map(XpMath::totalXpAtLevel).toList());
		// 351 is one short of the level-16 total of 352, so it is still level 15.
		assertEquals(15, XpMath.levelFromTotalXp(351L));
		assertEquals(16, XpMath.levelFromTotalXp(352L));
		// 10 XP is level 1 with 3 into it and 9 needed: level 0 costs 7, and 10 - 7 = 3.
		assertEquals(new XpState(10L, 1, 3L, 9L), XpMath.stateFromTotalXp(10L));
		// Level 0 costs 7. Half of it, 3.5, is expected as 4, while 0.99 of it, 6.93, is expected
		// as 6, one below the full 7.
		assertEquals(4L, XpMath.totalXpFromLevelProgress(0, 0.5f));
		assertEquals(6L, XpMath.totalXpFromLevelProgress(0, 0.99f));
		// Progress of exactly 1.0 is refused rather than read as the next level.
		assertThrows(IllegalArgumentException.class, () -> XpMath.totalXpFromLevelProgress(3, 1.0f));
	}

	@Test
	void transferMovesWhatFitsAndRefusesInvalidState() {
		// The flask has 1000 - 950 = 50 room, so only 50 of the player's 100 move, leaving the
		// player at 50 and the flask full at 1000.
		assertEquals(new XpTransaction(100L, 950L, 50L, 50L, 1000L), XpTransfer.deposit(100L, 950L, 1000L));
		// All 40 stored go to the player's 10, giving 50 and an empty flask.
		assertEquals(new XpTransaction(10L, 40L, 40L, 50L, 0L), XpTransfer.withdraw(10L, 40L, 100L));
		// A negative amount is refused, and so is stored XP (11) above the capacity (10).
		assertThrows(IllegalArgumentException.class, () -> XpTransfer.deposit(-1L, 0L, 10L));
		assertThrows(IllegalArgumentException.class, () -> XpTransfer.deposit(5L, 11L, 10L));
	}

	@Test
	void fillStateBandsAndPercentageClamp() {
		assertEquals(List.of(FlaskFillState.EMPTY, FlaskFillState.LOW, FlaskFillState.MEDIUM, FlaskFillState.MEDIUM,
				FlaskFillState.HIGH, FlaskFillState.FULL),
			List.of(0L, 25L, 26L, 50L, 51L, 100L).stream().map(stored -> FlaskFillState.from(stored, 100L)).toList());
		assertEquals(1, FlaskFillState.percentage(1L, 1000L));
		assertEquals(99, FlaskFillState.percentage(999L, 1000L));
		assertEquals(33, FlaskFillState.percentage(1L, 3L));
		assertThrows(IllegalArgumentException.class, () -> FlaskFillState.fraction(0L, 0L));
	}

	@Test
	void capturePlanTakesWhatFitsAndIgnoresInvalidInput() {
		// With 90 of 100 stored, 10 of the 25 are taken and 15 stay. With 120 already over
		// capacity, nothing is taken and all 25 stay.
		assertEquals(new SoulFlaskCapturePlan(10L, 100L, 15L), SoulFlaskCapturePlan.create(25L, 90L, 100L));
		assertEquals(new SoulFlaskCapturePlan(0L, 120L, 25L), SoulFlaskCapturePlan.create(25L, 120L, 100L));
	}

	@Test
	void storedXpAndPlayerXpRefuseWhatTheyCannotHold() {
		class_1799 flask = new class_1799(ModItems.FLASK_I);
		// 1396 is one over the 1395 a FLASK_I fills to in FlaskTest, so the set throws and the
		// stack still reads 0.
		assertThrows(IllegalStateException.class, () -> FlaskStoredXp.set(flask, 1396L));
		assertEquals(0L, FlaskStoredXp.get(flask));
		assertThrows(IllegalStateException.class, () -> FlaskStoredXp.get(new class_1799(class_1802.field_8603)));

		class_3222 player = new class_3222(new class_3218());
		player.method_7255(100);
		// With the player at 100, the call passing 99 throws, and the player keeps 100.
		assertThrows(IllegalStateException.class, () -> PlayerXp.applyExactRawXp(player, 99L, 0L));
		assertEquals(100L, PlayerXp.currentRawXp(player));
	}
}
