/*
 * Single path for reading and writing a flask's stored_xp component. Both directions check that
 * the stack is a FlaskItem and that the value lies within that flask's tier capacity. Writes also
 * refresh the stack's model data through FlaskVisuals.
 */
package com.garvedor.xpreserve.item;

import com.garvedor.xpreserve.component.ModDataComponents;

import net.minecraft.class_1799;

public final class FlaskStoredXp {
	private FlaskStoredXp() {
	}

	public static long get(class_1799 stack) {
		// A stack without the component reads as 0, which is an empty flask.
		long stored = stack.method_58695(ModDataComponents.STORED_XP, 0L);
		validate(stack, stored);
		return stored;
	}

	public static void set(class_1799 stack, long rawXp) {
		validate(stack, rawXp);
		stack.method_57379(ModDataComponents.STORED_XP, rawXp);
		FlaskVisuals.refresh(stack);
	}

	private static void validate(class_1799 stack, long rawXp) {
		if (!(stack.method_7909() instanceof FlaskItem flask)) {
			throw new IllegalStateException("stored_xp can only be read from an XP Reserve flask");
		}

		if (rawXp < 0L || rawXp > flask.capacity()) {
			throw new IllegalStateException(
				"stored_xp must be between 0 and " + flask.capacity() + " for tier " + flask.tier() + ", got " + rawXp
			);
		}
	}
}
