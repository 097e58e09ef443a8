// Stand-in for Fabric API's ItemGroupEvents: listeners per creative tab, called when the host builds the tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
	private static final Map<class_5321, Event> EVENTS = new HashMap<>();

	private ItemGroupEvents() {
	}

	public static Event modifyEntriesEvent(class_5321 tab) {
		return EVENTS.computeIfAbsent(tab, key -> new Event());
	}

	public interface ModifyEntries {
		void modifyEntries(Entries entries);
	}

	public static final class Entries {
		private final List<class_1792> items = new ArrayList<>();

		public void method_45421(class_1792 item) {
			items.add(item);
		}
	}

	public static final class Event {
		private final List<ModifyEntries> listeners = new ArrayList<>();

		public void register(ModifyEntries listener) {
			listeners.add(listener);
		}

		/** Builds the tab's entries as the host does. */
		public List<class_1792> buildEntries() {
			Entries entries = new Entries();
			listeners.forEach(listener -> listener.modifyEntries(entries));
			return entries.items;
		}
	}
}
