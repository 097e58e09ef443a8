/*
 * Derives display values from a flask's stored XP. refresh writes the fill fraction into the
 * stack's custom model data, while modelFraction and fillState compute the fraction and the band
 * on demand. Each of them rejects stacks that are not flasks.
 */
package com.garvedor.xpreserve.item;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

public final class FlaskVisuals {
	private FlaskVisuals() {
	}

	public static void refresh(class_1799 stack) {
		// Reads the value back through FlaskStoredXp, so it must run after the component is
		// written, as FlaskStoredXp.set does. A half-full flask gets 0.5 as its single model
		// float.
		long storedXp = FlaskStoredXp.get(stack);
		FlaskItem flask = flask(stack);
		// The fill fraction is exposed to item models as custom model data.
		stack.method_57379(
			class_9334.field_49637,
			new class_9280(
				List.of(FlaskFillState.fraction(storedXp, flask.capacity())),
				List.of(),
				List.of(),
				List.of()
			)
		);
	}

	public static float modelFraction(class_1799 stack) {
		FlaskItem flask = flask(stack);
		return FlaskFillState.fraction(FlaskStoredXp.get(stack), flask.capacity());
	}

	public static FlaskFillState fillState(class_1799 stack) {
		FlaskItem flask = flask(stack);
		return FlaskFillState.from(FlaskStoredXp.get(stack), flask.capacity());
	}

	/**
	 * Throws IllegalArgumentException for non-flask stacks, a different type from the
	 * IllegalStateException that FlaskStoredXp throws.
	 */
	private static FlaskItem flask(class_1799 stack) {
		if (!(stack.method_7909() instanceof FlaskItem flask)) {
			throw new IllegalArgumentException("Visual state requires an XP Reserve flask");
		}

		return flask;
	}
}
