/*
 * A flask item bound to one FlaskTier, whose capacity limits its stored XP. Using it on the server
 * reads the stored amount through FlaskStoredXp. When sneaking, it deposits the player's XP
 * through XpTransfer and PlayerXp; otherwise it hands the whole stored amount to
 * MendingAwareXpRelease and empties the flask. The glint and the tooltip are derived from the same
 * stored value. A stored value that fails validation makes use refuse, the tooltip show one
 * invalid line, and the glint stay off, rather than throwing.
 */
package com.garvedor.xpreserve.item;

import com.garvedor.xpreserve.XpReserveMod;
import com.garvedor.xpreserve.registry.ModItems;
import com.garvedor.xpreserve.xp.MendingAwareXpRelease;
import com.garvedor.xpreserve.xp.PlayerXp;
import com.garvedor.xpreserve.xp.XpTransaction;
import com.garvedor.xpreserve.xp.XpTransfer;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class FlaskItem extends class_1792 {
	private final FlaskTier tier;

	public FlaskItem(FlaskTier tier, class_1792.class_1793 properties) {
		super(properties);
		this.tier = tier;
	}

	public FlaskTier tier() {
		return tier;
	}

	public long capacity() {
		return tier.capacity();
	}

	/**
	 * The glint shows only when the flask is exactly full; a value that fails validation shows no
	 * glint.
	 */
	@Override
	public boolean method_7886(class_1799 stack) {
		try {
			return FlaskStoredXp.get(stack) == capacity();
		} catch (IllegalStateException exception) {
			return false;
		}
	}

	@Override
	public void method_67187(
		class_1799 stack,
		class_1792.class_9635 context,
		class_10712 tooltipDisplay,
		Consumer<class_2561> tooltipAdder,
		class_1836 tooltipFlag
	) {
		// A value that fails validation adds only the invalid-state line and skips every other
		// line.
		long storedRawXp;
		try {
			storedRawXp = FlaskStoredXp.get(stack);
		} catch (IllegalStateException exception) {
			tooltipAdder.accept(class_2561.method_43471("tooltip.xp-reserve.flask.invalid")
				.method_27692(class_124.field_1061));
			return;
		}

		FlaskFillState fillState = FlaskFillState.from(storedRawXp, capacity());
		tooltipAdder.accept(class_2561.method_43469("tooltip.xp-reserve.flask.stored", storedRawXp, capacity())
			.method_27692(class_124.field_1060));
		// Capacity is shown as the tier's equivalent level rather than as raw XP.
		tooltipAdder.accept(class_2561.method_43469(
			"tooltip.xp-reserve.flask.capacity",
			tier.equivalentLevel()
		).method_27692(class_124.field_1080));

		// The key comes from the lowercased band name, so LOW reads tooltip.xp-reserve.flask.low.
		// Renaming a band therefore needs a matching translation key.
		tooltipAdder.accept(class_2561.method_43471(
			"tooltip.xp-reserve.flask." + fillState.name().toLowerCase()
		).method_27692(class_124.field_1063));

		// The percent line appears only for LOW, MEDIUM and HIGH, where percentage() returns 1 to
		// 99.
		if (fillState != FlaskFillState.EMPTY && fillState != FlaskFillState.FULL) {
			tooltipAdder.accept(class_2561.method_43469(
				"tooltip.xp-reserve.flask.percent",
				FlaskFillState.percentage(storedRawXp, capacity())
			).method_27692(class_124.field_1063));
		}

		tooltipAdder.accept(class_2561.method_43471("tooltip.xp-reserve.flask.store")
			.method_27692(class_124.field_1063));
		tooltipAdder.accept(class_2561.method_43471("tooltip.xp-reserve.flask.withdraw")
			.method_27692(class_124.field_1063));

		// Only the soul flask item gets the two extra soul lines.
		if (stack.method_31574(ModItems.SOUL_FLASK)) {
			tooltipAdder.accept(class_2561.method_43471("tooltip.xp-reserve.soul.ready")
				.method_27692(class_124.field_1065));
			tooltipAdder.accept(class_2561.method_43471("tooltip.xp-reserve.soul.death")
				.method_27692(class_124.field_1063));
		}
	}

	@Override
	public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
		// The client side returns here without reading or changing the stack. Every state change
		// happens on the server.
		if (level.method_8608()) {
			return class_1269.field_5812;
		}

		class_1799 stack = player.method_5998(hand);

		// A stored value that fails validation is logged and refused, leaving both flask and
		// player unchanged.
		long storedRawXp;
		try {
			storedRawXp = FlaskStoredXp.get(stack);
		} catch (IllegalStateException exception) {
			XpReserveMod.LOGGER.warn("Refusing XP Reserve transfer for malformed {} flask state: {}", tier, exception.getMessage());
			return class_1269.field_5814;
		}

		// Sneaking deposits the player's XP; otherwise the flask's XP is released.
		if (player.method_5715()) {
			long currentPlayerRawXp = PlayerXp.currentRawXp(player);
			XpTransaction transaction = XpTransfer.deposit(currentPlayerRawXp, storedRawXp, capacity());
			// A transaction that reports no change returns before any write or sound.
			if (!transaction.changed()) {
				return class_1269.field_52422;
			}

			// The player's new total is checked against the range PlayerXp can apply before
			// anything is written, so a refused deposit leaves both flask and player unchanged.
			if (!PlayerXp.canRepresentRawXp(transaction.newPlayerRawXp())) {
				XpReserveMod.LOGGER.warn("Refusing {} flask withdrawal because player XP would exceed vanilla's integer range", tier);
				return class_1269.field_5814;
			}

			// The flask is written first. That write validates the new value against this tier and
			// refreshes the model data. The player's XP is then set from the transaction's old and
			// new totals.
			FlaskStoredXp.set(stack, transaction.newStoredRawXp());
			PlayerXp.applyExactRawXp(
				player,
				transaction.oldPlayerRawXp(),
				transaction.newPlayerRawXp()
			);
			level.method_43128(
				null,
				player.method_23317(),
				player.method_23318(),
				player.method_23321(),
				depositSoundFor(stack.method_31574(ModItems.SOUL_FLASK)),
				class_3419.field_15248,
				0.45F,
				0.90F
			);
			return class_1269.field_52422;
		}

		// An empty flask has nothing to release and just reports success. Only a server player can
		// receive released XP; any other player object gets no change.
		if (storedRawXp != 0L) {
			if (!(player instanceof class_3222 serverPlayer)) {
				return class_1269.field_52422;
			}

			// A null result means the release did not happen, so the flask keeps its XP. Otherwise
			// the flask is set to 0, because its entire stored amount was passed to the release.
			MendingAwareXpRelease.Result release = MendingAwareXpRelease.release(serverPlayer, storedRawXp);
			if (release == null) {
				return class_1269.field_5814;
			}

			FlaskStoredXp.set(stack, 0L);
		}

		return class_1269.field_52422;
	}

	/**
	 * Picks the deposit sound: soul flasks get a different sound from the other flasks.
	 */
	static class_3414 depositSoundFor(boolean soulFlask) {
		return soulFlask
			? class_3417.field_23116
			: class_3417.field_14779;
	}
}
