/*
 * Mod entry point: on startup it initializes the data components, items and recipe serializers in
 * that order, then logs one line. ModDataComponents.initialize is empty, so that call only loads
 * the class, which runs the static STORED_XP registration.
 */
package com.garvedor.xpreserve;

import com.garvedor.xpreserve.component.ModDataComponents;
import com.garvedor.xpreserve.recipe.ModRecipeSerializers;
import com.garvedor.xpreserve.registry.ModItems;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class XpReserveMod implements ModInitializer {
	/**
	 * Used as the namespace for every identifier built in these files and as the logger name.
	 */
	public static final String MOD_ID = "xp-reserve";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModDataComponents.initialize();
		ModItems.initialize();
		ModRecipeSerializers.initialize();
		LOGGER.info("Mentalitys | XP Reserve initialized!");
	}
}
