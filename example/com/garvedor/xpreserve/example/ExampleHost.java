/*
 * Starts the mod from its resource files and keeps what it produced in public fields of a single
 * lazily built instance, which start(), the tests and main all share. The constructor works in a
 * fixed order. It resolves the mixin classes, then runs every main initializer and every client
 * initializer. Next it runs the JEI and REI plugins against registrations that only record what
 * they are given. Last, it builds the creative tab and decodes the recipe files. The tab and the
 * recipes are read only after all entrypoints have run, so they see whatever those entrypoints
 * registered.
 */
package com.garvedor.xpreserve.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.plugin.common.displays.crafting.DefaultShapelessDisplay;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeRegistration;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1867;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

/**
 * Plays the host's part: reads fabric.mod.json as the loader does, runs each entrypoint, builds the
 * creative tab, and loads the recipe data files as the game does.
 */
public final class ExampleHost {
	/**
	 * Stays null until the first start() succeeds. If the constructor throws, it stays null and
	 * the next start() tries again.
	 */
	private static ExampleHost started;

	public final JsonObject modJson;
	/**
	 * Holds one class per name in each mixin config, in file order. A name that does not resolve
	 * makes Class.forName throw and start() fail.
	 */
	public final List<Class<?>> mixins = new ArrayList<>();
	public final List<class_1792> tabEntries;
	/**
	 * Maps each type to the list object handed to addRecipes. A second call for the same type
	 * replaces the earlier list and does not append to it.
	 */
	public final Map<RecipeType<?>, List<?>> jeiRecipes = new LinkedHashMap<>();
	public final List<Object> reiDisplays = new ArrayList<>();
	/**
	 * Keys are the recipe file names without .json, such as flask_i_upgrade, in sorted file order.
	 */
	public final Map<String, class_1867> dataRecipes = new LinkedHashMap<>();

	private ExampleHost() throws Exception {
		modJson = readJson("fabric.mod.json");
		// Each element is the resource name of a mixin config, which is read as another classpath
		// JSON object.
		for (JsonElement config : modJson.getAsJsonArray("mixins")) {
			// The loader applies these; here each named mixin class is only looked up.
			JsonObject mixinConfig = readJson(config.getAsString());
			for (JsonElement mixin : mixinConfig.getAsJsonArray("mixins")) {
				// The class name joins the config's package with each entry. With package p and
				// entry ServerPlayerDeathMixin, this loads p.ServerPlayerDeathMixin.
				mixins.add(Class.forName(mixinConfig.get("package").getAsString() + "." + mixin.getAsString()));
			}
		}
		// Each list is fully built before its first initializer runs, so a failing constructor
		// stops start() before any initializer of that kind runs.
		this.<ModInitializer>entrypoints("main").forEach(ModInitializer::onInitialize);
		this.<ClientModInitializer>entrypoints("client").forEach(ClientModInitializer::onInitializeClient);
		IRecipeRegistration registration = new IRecipeRegistration() {
			@Override
			public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
				jeiRecipes.put(recipeType, recipes);
			}
		};
		this.<IModPlugin>entrypoints("jei_mod_plugin").forEach(plugin -> plugin.registerRecipes(registration));
		// reiDisplays::add serves as the DisplayRegistry, so displays are kept in the order the
		// plugins add them.
		this.<REIClientPlugin>entrypoints("rei_client").forEach(plugin -> plugin.registerDisplays(reiDisplays::add));
		// Built only after every entrypoint has run, so listeners registered during initialisation
		// contribute their entries in registration order.
		tabEntries = ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).buildEntries();
		loadRecipes();
	}

	/**
	 * Synchronized, so concurrent first callers cannot construct twice or run the entrypoints
	 * twice.
	 */
	public static synchronized ExampleHost start() throws Exception {
		if (started == null) {
			started = new ExampleHost();
		}
		return started;
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> entrypoints(String name) throws ReflectiveOperationException {
		List<T> instances = new ArrayList<>();
		for (JsonElement className : modJson.getAsJsonObject("entrypoints").getAsJsonArray(name)) {
			instances.add((T) Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
		}
		return instances;
	}

	/** Each data file's type names a registered serializer, whose codec makes the recipe. */
	private void loadRecipes() throws IOException, URISyntaxException {
		// Turning the resource into a Path needs it to be a plain directory on the file system. If
		// the folder is absent, getResource returns null and toURI throws.
		Path folder = Path.of(ExampleHost.class.getClassLoader().getResource("data/xp-reserve/recipe").toURI());
		// Sorted, so files are decoded and dataRecipes is filled in file-name order.
		try (Stream<Path> files = Files.list(folder).sorted()) {
			for (Path file : files.toList()) {
				JsonObject json;
				try (Reader reader = Files.newBufferedReader(file)) {
					json = JsonParser.parseReader(reader).getAsJsonObject();
				}
				// Splits at the first colon only, so xp-reserve:flask_i_upgrade gives namespace
				// xp-reserve and path flask_i_upgrade. A type with no colon leaves one element,
				// and type[1] throws.
				String[] type = json.get("type").getAsString().split(":", 2);
				class_1865<?> serializer = class_7923.field_41189.entries().get(class_2960.method_60655(type[0], type[1]));
				if (serializer == null) {
					throw new IllegalStateException("No recipe serializer for " + file.getFileName());
				}
				// String.replace removes every ".json" in the name, not only the suffix. The cast
				// throws ClassCastException if a serializer's codec yields anything but a
				// class_1867.
				dataRecipes.put(file.getFileName().toString().replace(".json", ""), (class_1867) serializer.method_53736().decode(json));
			}
		}
	}

	/**
	 * Reads a classpath resource as UTF-8 JSON. A missing resource becomes an IOException naming
	 * it. A top-level value that is not an object makes Gson's getAsJsonObject throw
	 * IllegalStateException.
	 */
	private static JsonObject readJson(String resource) throws IOException {
		try (InputStream in = ExampleHost.class.getClassLoader().getResourceAsStream(resource)) {
			if (in == null) {
				throw new IOException("Missing resource " + resource);
			}
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	/**
	 * Prints each ingredient's item through its toString, then " -> ", then the result's item.
	 */
	private static String describe(List<class_1856> ingredients, class_1799 result) {
		return ingredients.stream().map(ingredient -> ingredient.item().toString()).toList() + " -> " + result.method_7909();
	}

	/**
	 * Prints each registry's keys, the tab, and every JEI, REI and data recipe. The casts assume
	 * JEI lists hold class_8786 entries wrapping class_1867, and REI displays are
	 * DefaultShapelessDisplay.
	 */
	public static void main(String[] args) throws Exception {
		ExampleHost host = start();
		System.out.println("Started " + host.modJson.get("id").getAsString() + " " + host.modJson.get("version").getAsString());
		System.out.println("Mixins for the loader to apply: " + host.mixins.stream().map(Class::getSimpleName).toList());
		System.out.println("Items: " + class_7923.field_41178.entries().keySet());
		System.out.println("Components: " + class_7923.field_49658.entries().keySet());
		System.out.println("Recipe serializers: " + class_7923.field_41189.entries().keySet());
		System.out.println("Creative tab " + class_7706.field_41060.value() + ": " + host.tabEntries);
		host.jeiRecipes.forEach((type, recipes) -> recipes.forEach(entry -> {
			class_1867 recipe = (class_1867) ((class_8786<?>) entry).value();
			System.out.println("JEI " + type.uid() + " " + ((class_8786<?>) entry).id().value() + ": "
				+ describe(recipe.ingredients(), recipe.result()));
		}));
		host.reiDisplays.forEach(display -> System.out.println("REI shapeless display: "
			+ describe(((DefaultShapelessDisplay) display).inputs(), ((DefaultShapelessDisplay) display).output())));
		host.dataRecipes.forEach((name, recipe) -> System.out.println("Recipe data " + name + ": "
			+ describe(recipe.ingredients(), recipe.result())));
	}
}
