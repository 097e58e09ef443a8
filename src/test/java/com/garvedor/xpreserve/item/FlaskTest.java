/*
 * Exercises the flask items against the stub world and player: sneaking use to deposit, plain use
 * to withdraw, tooltip, glint and model data from the stored amount, and death capture into a soul
 * flask. Each test gets a new world and player from the instance fields, while ExampleHost.start()
 * runs once before all of them. Tooltip lines are checked by translation key and arguments, and
 * every key seen must exist in the English lang file.
 */
package com.garvedor.xpreserve.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvedor.xpreserve.component.ModDataComponents;
import com.garvedor.xpreserve.death.SoulFlaskDeathCapture;
import com.garvedor.xpreserve.example.ExampleHost;
import com.garvedor.xpreserve.registry.ModItems;
import com.garvedor.xpreserve.xp.PlayerXp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FlaskTest {
	private final class_3218 world = new class_3218();
	private final class_3222 player = new class_3222(world);

	@BeforeAll
	static void start() throws Exception {
		ExampleHost.start();
	}

	@Test
	void sneakingUseStoresXpUpToTheCapacity() {
		// 2045 XP against FLASK_I's 1395 capacity: the flask fills to 1395 and the player keeps
		// 2045 - 1395 = 650.
		player.method_7255(2045);
		player.method_6122(class_1268.field_5808, new class_1799(ModItems.FLASK_I));
		player.sneaking = true;
		assertEquals(class_1269.field_52422, use());
		assertEquals(1395L, FlaskStoredXp.get(player.method_6047()));
		assertEquals(650L, PlayerXp.currentRawXp(player));
		assertEquals(List.of(class_3417.field_14779), world.playedSounds);

		// A second sneaking use with the flask already full moves nothing and plays no further
		// sound.
		use();
		assertEquals(1395L, FlaskStoredXp.get(player.method_6047()));
		assertEquals(650L, PlayerXp.currentRawXp(player));
		assertEquals(1, world.playedSounds.size());
	}

	@Test
	void useReleasesAllStoredXpUnlessThePickupDelayIsSet() {
		class_1799 flask = flask(ModItems.FLASK_II, 1000L);
		player.method_6122(class_1268.field_5808, flask);
		// The stub orb only hands XP over when field_7504 is 0. At 2, the use returns field_5814
		// and both amounts stay as they were.
		player.field_7504 = 2;
		assertEquals(class_1269.field_5814, use());
		assertEquals(1000L, FlaskStoredXp.get(flask));
		assertEquals(0L, PlayerXp.currentRawXp(player));

		player.field_7504 = 0;
		// Back at 0, the whole 1000 moves to the player, and the flask's float list drops to 0.0.
		assertEquals(class_1269.field_52422, use());
		assertEquals(1000L, PlayerXp.currentRawXp(player));
		assertEquals(0L, FlaskStoredXp.get(flask));
		assertEquals(List.of(0.0f), flask.method_58695(class_9334.field_49637, null).floats());
	}

	@Test
	void tooltipGlintAndModelDataShowTheFill() throws Exception {
		class_1799 partial = flask(ModItems.FLASK_II, 2000L);
		// 5345 is the total XP for level 50 at the level costs used in RulesTest, which is why the
		// capacity line's argument is 50.
		assertEquals(List.of(2000f / 5345f), partial.method_58695(class_9334.field_49637, null).floats());
		assertFalse(ModItems.FLASK_II.method_7886(partial));
		List<class_2561> lines = tooltip(partial);
		assertEquals(List.of("tooltip.xp-reserve.flask.stored", "tooltip.xp-reserve.flask.capacity", "tooltip.xp-reserve.flask.medium",
			"tooltip.xp-reserve.flask.percent", "tooltip.xp-reserve.flask.store", "tooltip.xp-reserve.flask.withdraw"), keys(lines));
		assertEquals(List.of(2000L, 5345L), lines.get(0).args());
		assertEquals(List.of(50), lines.get(1).args());
		// 2000 / 5345 is about 37.4 percent, shown as 37, which falls in the medium band.
		assertEquals(List.of(37), lines.get(3).args());

		// 30970 is the total XP for level 100 at those costs. It fills the soul flask, so it
		// glints, shows the full band and no percent line, and adds the two soul lines.
		class_1799 fullSoul = flask(ModItems.SOUL_FLASK, 30970L);
		assertTrue(ModItems.SOUL_FLASK.method_7886(fullSoul));
		List<String> soulKeys = keys(tooltip(fullSoul));
		assertEquals(List.of("tooltip.xp-reserve.flask.stored", "tooltip.xp-reserve.flask.capacity", "tooltip.xp-reserve.flask.full",
			"tooltip.xp-reserve.flask.store", "tooltip.xp-reserve.flask.withdraw", "tooltip.xp-reserve.soul.ready",
			"tooltip.xp-reserve.soul.death"), soulKeys);

		class_1799 invalid = new class_1799(ModItems.FLASK_I);
		// Writes the component directly, bypassing FlaskStoredXp's capacity check, to make an
		// overfilled stack. Its tooltip is then a single invalid line.
		invalid.method_57379(ModDataComponents.STORED_XP, 1396L);
		List<class_2561> invalidLines = tooltip(invalid);
		assertEquals(List.of("tooltip.xp-reserve.flask.invalid"), keys(invalidLines));
		assertEquals(class_124.field_1061, invalidLines.get(0).formatting());

		JsonObject lang;
		try (var in = getClass().getClassLoader().getResourceAsStream("assets/xp-reserve/lang/en_us.json")) {
			lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		List<String> allKeys = new ArrayList<>(keys(lines));
		allKeys.addAll(soulKeys);
		allKeys.addAll(keys(invalidLines));
		// Every key from all three tooltips must be present in en_us.json.
		allKeys.forEach(key -> assertTrue(lang.has(key), key));
	}

	@Test
	void deathFillsTheHotbarSoulFlaskWithWhatFitsAndMakesItAFlaskIii() {
		// The soul flask holds 30000 of 30970, so only 970 of the player's 2045 fit. The player
		// keeps 1075, and the stack in slot 3 becomes a FLASK_III holding 30970.
		player.method_7255(2045);
		player.method_31548().method_5447(3, flask(ModItems.SOUL_FLASK, 30000L));
		assertTrue(SoulFlaskDeathCapture.capture(player));
		class_1799 spent = player.method_31548().method_5438(3);
		assertTrue(spent.method_31574(ModItems.FLASK_III));
		assertEquals(30970L, FlaskStoredXp.get(spent));
		assertEquals(2045L - 970L, PlayerXp.currentRawXp(player));
		assertEquals(List.of(class_3417.field_23060), world.playedSounds);
	}

	@Test
	void deathTakesTheMainHandSoulFlaskBeforeTheHotbar() {
		// Slot 0 is the stub's selected slot, so the first flask is the main hand. It is filled
		// and turned into FLASK_III, while the slot-5 flask stays the same object, still empty.
		player.method_7255(100);
		class_1799 hotbar = flask(ModItems.SOUL_FLASK, 0L);
		player.method_31548().method_5447(0, flask(ModItems.SOUL_FLASK, 0L));
		player.method_31548().method_5447(5, hotbar);
		assertTrue(SoulFlaskDeathCapture.capture(player));
		assertTrue(player.method_6047().method_31574(ModItems.FLASK_III));
		assertEquals(100L, FlaskStoredXp.get(player.method_6047()));
		assertSame(hotbar, player.method_31548().method_5438(5));
		assertEquals(0L, FlaskStoredXp.get(hotbar));
	}

	/**
	 * Goes through FlaskStoredXp.set, so the amount must fit the item's capacity.
	 */
	private static class_1799 flask(class_1792 item, long storedXp) {
		class_1799 flask = new class_1799(item);
		FlaskStoredXp.set(flask, storedXp);
		return flask;
	}

	/**
	 * Always uses the main hand, and the cast requires the held item to be a FlaskItem.
	 */
	private class_1269 use() {
		return ((FlaskItem) player.method_6047().method_7909()).method_7836(world, player, class_1268.field_5808);
	}

	private static List<class_2561> tooltip(class_1799 stack) {
		List<class_2561> lines = new ArrayList<>();
		// Only the stack and the line sink are given; context, display and type are null.
		stack.method_7909().method_67187(stack, null, null, lines::add, null);
		return lines;
	}

	private static List<String> keys(List<class_2561> lines) {
		return lines.stream().map(class_2561::key).toList();
	}
}
