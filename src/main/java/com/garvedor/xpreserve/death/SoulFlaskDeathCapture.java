/*
 * Moves a player's XP into a single soul flask. It searches the main hand, then the offhand, then
 * the other hotbar slots, then the main inventory, and stops at the first soul flask that takes
 * any XP. That flask is replaced by a tier III flask carrying the new stored total. The player
 * keeps only the XP that did not fit, and a sound plays at the player's position.
 */
package com.garvedor.xpreserve.death;

import com.garvedor.xpreserve.XpReserveMod;
import com.garvedor.xpreserve.item.FlaskItem;
import com.garvedor.xpreserve.item.FlaskStoredXp;
import com.garvedor.xpreserve.registry.ModItems;
import com.garvedor.xpreserve.xp.PlayerXp;

import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class SoulFlaskDeathCapture {
	private SoulFlaskDeathCapture() {
	}

	/**
	 * Returns true only when a flask took XP; a player with 0 raw XP is left untouched.
	 */
	public static boolean capture(class_3222 player) {
		long playerRawXp = PlayerXp.currentRawXp(player);
		if (playerRawXp == 0L) {
			return false;
		}

		class_1661 inventory = player.method_31548();
		int selectedSlot = inventory.method_67532();
		// The main hand is written back through its hand, so its slot value of -1 only appears in
		// log messages.
		if (tryCapture(player, class_1268.field_5808, -1, "mainhand", player.method_6047(), playerRawXp)) {
			return true;
		}

		// Slot 40 is the offhand slot in the player inventory.
		if (tryCapture(player, class_1268.field_5810, 40, "offhand", player.method_6079(), playerRawXp)) {
			return true;
		}

		// Hotbar slots run from 0 up to the hotbar size. The selected slot is skipped because it
		// is the main hand, which was already tried.
		for (int slot = 0; slot < class_1661.method_7368(); slot++) {
			if (slot == selectedSlot) {
				continue;
			}

			if (tryCapture(player, null, slot, "hotbar", inventory.method_5438(slot), playerRawXp)) {
				return true;
			}
		}

		// The rest of the inventory, from the end of the hotbar up to but not including the
		// offhand slot.
		for (int slot = class_1661.method_7368(); slot < 40; slot++) {
			if (tryCapture(player, null, slot, "inventory", inventory.method_5438(slot), playerRawXp)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Tries one stack. Non-soul-flask stacks and soul flasks whose stored XP fails validation
	 * return false, so the search moves on to the next slot instead of aborting.
	 */
	private static boolean tryCapture(
		class_3222 player,
		class_1268 hand,
		int inventorySlot,
		String source,
		class_1799 stack,
		long playerRawXp
	) {
		if (!stack.method_31574(ModItems.SOUL_FLASK)) {
			return false;
		}

		long storedXp;
		try {
			storedXp = FlaskStoredXp.get(stack);
		} catch (IllegalStateException exception) {
			XpReserveMod.LOGGER.warn("Soul Flask at {} slot {} has an invalid stored XP component; skipping capture", source, inventorySlot);
			return false;
		}

		// The limit comes from the soul flask's own tier capacity, read through its FlaskItem.
		SoulFlaskCapturePlan plan = SoulFlaskCapturePlan.create(
			playerRawXp,
			storedXp,
			((FlaskItem) ModItems.SOUL_FLASK).capacity()
		);
		if (!plan.capturedAnything()) {
			return false;
		}

		// The replacement is a count-1 tier III stack set to the plan's new total. The player's XP
		// is lowered next, and then the stack goes back into the same hand or inventory slot the
		// soul flask came from.
		class_1799 spentFlask = stack.method_56701(ModItems.FLASK_III, 1);
		FlaskStoredXp.set(spentFlask, plan.resultingStoredXp());
		PlayerXp.applyExactRawXp(player, playerRawXp, plan.remainingPlayerXp());
		if (hand != null) {
			player.method_6122(hand, spentFlask);
		} else {
			player.method_31548().method_5447(inventorySlot, spentFlask);
		}

		player.method_51469().method_60511(
			null,
			player.method_23317(),
			player.method_23318(),
			player.method_23321(),
			class_3417.field_23060,
			class_3419.field_15248,
			0.55F,
			1.0F
		);
		return true;
	}
}
