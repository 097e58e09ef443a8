/*
 * Registers the stored_xp item data component, which holds a flask's raw XP as a long.
 */
package com.garvedor.xpreserve.component;

import com.garvedor.xpreserve.XpReserveMod;
import com.garvedor.xpreserve.item.FlaskTier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5699;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public final class ModDataComponents {
	/**
	 * The codec bounds values to 0 through the tier III capacity. Math.toIntExact throws while
	 * this class loads if that capacity ever exceeds int range. Per-tier limits are checked
	 * separately by FlaskStoredXp.
	 */
	public static final class_9331<Long> STORED_XP = class_2378.method_10230(
		class_7923.field_49658,
		class_2960.method_60655(XpReserveMod.MOD_ID, "stored_xp"),
		class_9331.<Long>method_57873()
			.method_57881(class_5699.method_75063(0, Math.toIntExact(FlaskTier.III.capacity())))
			.method_57882(class_9135.field_48551)
			.method_57880()
	);

	private ModDataComponents() {
	}

	/**
	 * Empty; calling it loads the class, which runs the STORED_XP registration above.
	 */
	public static void initialize() {
	}
}
