// Stand-in for REI's display registry, which REI hands to each plugin.
package me.shedaniel.rei.api.client.registry.display;

public interface DisplayRegistry {
	void add(Object display);
}
