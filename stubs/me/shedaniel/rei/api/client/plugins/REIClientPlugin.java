// Stand-in for REI's client plugin interface.
package me.shedaniel.rei.api.client.plugins;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

public interface REIClientPlugin {
	default void registerDisplays(DisplayRegistry registry) {
	}
}
