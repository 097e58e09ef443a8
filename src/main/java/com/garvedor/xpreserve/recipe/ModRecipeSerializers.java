/*
 * Registers one recipe serializer per flask upgrade step, each bound to a single
 * FlaskUpgradeRecipe built at registration. Its codecs always yield that same instance, so the
 * recipe data holds nothing configurable. The three static fields are created during class
 * initialization, which a call to the empty initialize() triggers. FlaskUpgradeRecipe.method_8119
 * uses forSource to find its serializer again.
 */
package com.garvedor.xpreserve.recipe;

import com.garvedor.xpreserve.XpReserveMod;
import com.garvedor.xpreserve.registry.ModItems;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1865;
import net.minecraft.class_1867;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ModRecipeSerializers {
    /**
     * The chain runs FLASK_I to FLASK_II to FLASK_III to SOUL_FLASK; reading ModItems here forces
     * that class to initialize first, so its items exist before the recipes are built.
     */
    public static final class_1865<class_1867> FLASK_I_UPGRADE = register("flask_i_upgrade", ModItems.FLASK_I, class_1802.field_8603, ModItems.FLASK_II);
    public static final class_1865<class_1867> FLASK_II_UPGRADE = register("flask_ii_upgrade", ModItems.FLASK_II, class_1802.field_38747, ModItems.FLASK_III);
    public static final class_1865<class_1867> SOUL_FLASK_UPGRADE = register("soul_flask_upgrade", ModItems.FLASK_III, class_1802.field_8288, ModItems.SOUL_FLASK);

    private ModRecipeSerializers() {
    }

    private static class_1865<class_1867> register(String path, class_1792 source, class_1792 material, class_1792 target) {
        class_1867 recipe = new FlaskUpgradeRecipe(source, material, target);
        var serializer = new class_1865<class_1867>() {
            @Override
            public MapCodec<class_1867> method_53736() {
                // Decoding always returns the captured recipe, whatever the input, so every data
                // entry using this serializer yields the same recipe.
                return MapCodec.unit(recipe);
            }

            @Override
            public class_9139<class_9129, class_1867> method_56104() {
                return class_9139.method_56431(recipe);
            }
        };
        // Registered in field_41189 under MOD_ID plus path; the returned value is the serializer
        // stored in the public field.
        return class_2378.method_10230(class_7923.field_41189, class_2960.method_60655(XpReserveMod.MOD_ID, path), serializer);
    }

    /**
     * Compares by identity, which works because each ModItems flask is a single registered
     * instance.
     */
    static class_1865<class_1867> forSource(class_1792 source) {
        if (source == ModItems.FLASK_I) return FLASK_I_UPGRADE;
        if (source == ModItems.FLASK_II) return FLASK_II_UPGRADE;
        if (source == ModItems.FLASK_III) return SOUL_FLASK_UPGRADE;
        throw new IllegalArgumentException("Unknown Flask upgrade source item");
    }

    public static void initialize() {
    }
}
