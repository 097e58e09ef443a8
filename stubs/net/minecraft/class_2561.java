// Stand-in for Minecraft's Text: a translation key, its arguments and its formatting.
package net.minecraft;

import java.util.List;

public record class_2561(String key, List<Object> args, class_124 formatting) {
	public static class_2561 method_43471(String key) {
		return new class_2561(key, List.of(), null);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, List.of(args), null);
	}

	public class_2561 method_27692(class_124 newFormatting) {
		return new class_2561(key, args, newFormatting);
	}
}
