// Stand-in for JEI's RecipeType: a kind of recipe that JEI shows.
package mezz.jei.api.recipe;

import net.minecraft.class_2960;

public record RecipeType<T>(class_2960 uid) {
}
