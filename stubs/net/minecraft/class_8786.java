// Stand-in for Minecraft's RecipeEntry: a recipe with its key.
package net.minecraft;

public record class_8786<T>(class_5321 id, T value) {
}
