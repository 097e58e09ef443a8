/*
 * A class_1867 recipe that takes one source flask plus one material and produces the target item.
 * Matching (method_17730) checks the grid contents. Assembly (method_17729) finds the source stack
 * again and builds the result with method_56701(target, 1). Both steps call FlaskStoredXp.get only
 * as a validity check, and an IllegalStateException from it turns into "no match" or an empty
 * result. method_8119 maps back to the serializer registered for this source item.
 */
package com.garvedor.xpreserve.recipe;

import com.garvedor.xpreserve.item.FlaskStoredXp;
import com.garvedor.xpreserve.item.FlaskVisuals;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1867;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;

public final class FlaskUpgradeRecipe extends class_1867 {
    private final class_1792 source;
    private final class_1792 material;
    private final class_1792 target;

    public FlaskUpgradeRecipe(class_1792 source, class_1792 material, class_1792 target) {
        // The result and ingredients passed to the superclass are fixed at construction; the real
        // output stack is built per craft in method_17729.
        super("", class_7710.field_40251, new class_1799(target), List.of(class_1856.method_8101(source), class_1856.method_8101(material)));
        this.source = source;
        this.material = material;
        this.target = target;
    }

    @Override
    public boolean method_17730(class_9694 input, class_1937 level) {
        if (input.method_59990() != 2) return false;
        class_1799 flask = class_1799.field_8037;
        // This local boolean shadows the material field, so the item comparison below has to use
        // this.material.
        boolean material = false;
        for (class_1799 stack : input.method_59989()) {
            if (stack.method_7960()) continue;
            // Only the first source stack and the first material are accepted; a second copy of
            // either, or any other item, returns false. For example, two source flasks fail
            // because flask is already non-empty and a flask is not the material.
            if (stack.method_31574(source) && flask.method_7960()) flask = stack;
            else if (stack.method_31574(this.material) && !material) material = true;
            else return false;
        }
        if (flask.method_7960() || !material) return false;
        // The stored XP value is discarded; reading it only confirms the flask's data is valid.
        try {
            FlaskStoredXp.get(flask);
            return true;
        } catch (IllegalStateException exception) {
            return false;
        }
    }

    @Override
    public class_1799 method_17729(class_9694 input, class_7225.class_7874 registryAccess) {
        // The material is not checked again here; assembly relies on method_17730 having accepted
        // the same input.
        for (class_1799 stack : input.method_59989()) {
            if (stack.method_31574(source)) {
                try {
                    FlaskStoredXp.get(stack);
                    class_1799 result = stack.method_56701(target, 1);
                    // The new stack is read back too, so a result whose stored XP can't be read
                    // comes out empty rather than as a broken target item.
                    FlaskStoredXp.get(result);
                    FlaskVisuals.refresh(result);
                    return result;
                } catch (IllegalStateException exception) {
                    return class_1799.field_8037;
                }
            }
        }
        return class_1799.field_8037;
    }

    @Override
    public class_1865<class_1867> method_8119() {
        // forSource throws IllegalArgumentException for any item other than FLASK_I, FLASK_II or
        // FLASK_III, which are the only sources register uses.
        return ModRecipeSerializers.forSource(source);
    }
}
