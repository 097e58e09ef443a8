/*
 * Holds a fixed, immutable list of the three flask upgrade steps as plain descriptors (id, source,
 * material, target) with no recipe instances. all() returns that same list on every call.
 */
package com.garvedor.xpreserve.recipe;

import com.garvedor.xpreserve.XpReserveMod;
import com.garvedor.xpreserve.registry.ModItems;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;

public final class UpgradeViewerRecipes {
    public record Descriptor(class_2960 id, class_1792 source, class_1792 material, class_1792 target) {
    }

    /**
     * Ids, items and order match the register calls in ModRecipeSerializers, but the two lists are
     * written separately, so any change to an upgrade step has to be made in both.
     */
    private static final List<Descriptor> RECIPES = List.of(
            new Descriptor(id("flask_i_upgrade"), ModItems.FLASK_I, class_1802.field_8603, ModItems.FLASK_II),
            new Descriptor(id("flask_ii_upgrade"), ModItems.FLASK_II, class_1802.field_38747, ModItems.FLASK_III),
            new Descriptor(id("soul_flask_upgrade"), ModItems.FLASK_III, class_1802.field_8288, ModItems.SOUL_FLASK)
    );

    private UpgradeViewerRecipes() {
    }

    public static List<Descriptor> all() {
        return RECIPES;
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655(XpReserveMod.MOD_ID, path);
    }
}
