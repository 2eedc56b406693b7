package dev.jaltadex.fll.mixin;

import dev.jaltadex.fll.config.FLLConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The "Fullbright" toggle: while active, overrides the gamma option to the configured brightness
 * by cancelling {@code get()} with that value.
 */
@Mixin(OptionInstance.class)
public class SimpleOptionMixin {

	@Inject(method = "get", at = @At("HEAD"), cancellable = true)
	private void fll$fullbright(CallbackInfoReturnable<Object> cir) {
		FLLConfig cfg = FLLConfig.get();
		if (cfg == null || !cfg.fullbright) return;
		Minecraft client = Minecraft.getInstance();
		if (client == null || client.options == null) return;
		// Compares by identity, so only the gamma option is overridden; every other option's get()
		// passes through.
		if ((Object) this == client.options.gamma()) {
			// Widened to double for the gamma option's value; 1–20 lies far above the normal 0–1
			// gamma range.
			cir.setReturnValue((double) cfg.brightness);
		}
	}
}
