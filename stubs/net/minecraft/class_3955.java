// Stand-in for Minecraft's CraftingRecipe: a type only.
package net.minecraft;

public interface class_3955 {
}
