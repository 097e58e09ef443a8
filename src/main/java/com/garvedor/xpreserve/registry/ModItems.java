/*
 * Creates and registers four FlaskItem instances in registry field_41178 when the class
 * initializes, and initialize() adds them to the item group field_41060. Every flask gets
 * method_7889(1), a STORED_XP default of 0, and a class_9280 default holding a single 0.0f.
 * FLASK_I is built inline and the other three go through registerFlask with the same settings.
 * SOUL_FLASK differs from FLASK_III only by id, since both use FlaskTier.III.
 */
package com.garvedor.xpreserve.registry;

import com.garvedor.xpreserve.XpReserveMod;
import com.garvedor.xpreserve.component.ModDataComponents;
import com.garvedor.xpreserve.item.FlaskItem;
import com.garvedor.xpreserve.item.FlaskTier;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

public final class ModItems {
    private static final class_2960 FLASK_I_ID = class_2960.method_60655(XpReserveMod.MOD_ID, "flask_i");
    private static final class_2960 FLASK_II_ID = class_2960.method_60655(XpReserveMod.MOD_ID, "flask_ii");
    private static final class_2960 FLASK_III_ID = class_2960.method_60655(XpReserveMod.MOD_ID, "flask_iii");
    private static final class_2960 SOUL_FLASK_ID = class_2960.method_60655(XpReserveMod.MOD_ID, "soul_flask");

    /**
     * Static fields initialize in textual order, so the id constants above must stay declared
     * before the items that use them.
     */
    public static final class_1792 FLASK_I = class_2378.method_10230(
            class_7923.field_41178,
            FLASK_I_ID,
            new FlaskItem(
                    FlaskTier.I,
                    new class_1792.class_1793()
                            .method_63686(class_5321.method_29179(class_7924.field_41197, FLASK_I_ID))
                            .method_7889(1)
                            .method_57349(ModDataComponents.STORED_XP, 0L)
                            .method_57349(class_9334.field_49637, new class_9280(List.of(0.0f), List.of(), List.of(), List.of()))
            )
    );
    /**
     * registerFlask repeats FLASK_I's settings exactly, so a change to flask defaults has to be
     * made in both places.
     */
    public static final class_1792 FLASK_II = registerFlask(FLASK_II_ID, FlaskTier.II);
    public static final class_1792 FLASK_III = registerFlask(FLASK_III_ID, FlaskTier.III);
    /**
     * Sharing FlaskTier.III means SOUL_FLASK gets the same tier value as FLASK_III; only its id
     * and registry entry differ.
     */
    public static final class_1792 SOUL_FLASK = registerFlask(SOUL_FLASK_ID, FlaskTier.III);

    private static class_1792 registerFlask(class_2960 id, FlaskTier tier) {
        return class_2378.method_10230(class_7923.field_41178, id, new FlaskItem(
                tier,
                new class_1792.class_1793()
                        .method_63686(class_5321.method_29179(class_7924.field_41197, id))
                        .method_7889(1)
                        .method_57349(ModDataComponents.STORED_XP, 0L)
                        .method_57349(class_9334.field_49637, new class_9280(List.of(0.0f), List.of(), List.of(), List.of()))
        ));
    }

    private ModItems() {
    }

    /**
     * Item registration has already run once this class is loaded; this only adds a callback that
     * appends the four items, in this order, whenever field_41060's entries are built.
     */
    public static void initialize() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(FLASK_I);
            entries.method_45421(FLASK_II);
            entries.method_45421(FLASK_III);
            entries.method_45421(SOUL_FLASK);
        });
    }
}
