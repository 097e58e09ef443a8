/*
 * Client entry point whose initialization hook is empty, so loading it adds no client setup of its
 * own.
 */
package com.garvedor.xpreserve.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class XpReserveClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
