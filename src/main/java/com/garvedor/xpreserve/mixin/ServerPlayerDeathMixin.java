/*
 * Runs SoulFlaskDeathCapture.capture for the dying class_3222 inside method_6078, just before that
 * method calls method_16080. The capture is skipped when method_31549().field_7477 is true or when
 * the class_1928.field_19389 flag read through method_51469().method_64395() is set.
 */
package com.garvedor.xpreserve.mixin;

import com.garvedor.xpreserve.death.SoulFlaskDeathCapture;

import net.minecraft.class_1282;
import net.minecraft.class_1928;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
abstract class ServerPlayerDeathMixin {
    @Inject(
            method = "method_6078",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3222;method_16080(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;)V")
    )
    private void xpReserve$captureSoulFlask(class_1282 source, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not declared as a class_3222
        // subtype; at runtime this code runs inside class_3222 itself.
        class_3222 player = (class_3222) (Object) this;
        if (!player.method_31549().field_7477 && !player.method_51469().method_64395().method_76185(class_1928.field_19389)) {
            SoulFlaskDeathCapture.capture(player);
        }
    }
}
