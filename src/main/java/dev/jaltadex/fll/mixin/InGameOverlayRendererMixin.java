/*
 * Wraps the fire overlay draw in a pushed pose moved down by the configured fire amount, so only
 * that draw is shifted and the stack is restored on return.
 */
package dev.jaltadex.fll.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jaltadex.fll.config.FLLConfig;

import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lowers the first-person fire overlay sprite by wrapping {@code submitFire} in push/pop with a Y
 * shift.
 */
@Mixin(ScreenEffectRenderer.class)
public class InGameOverlayRendererMixin {

	@Inject(method = "submitFire", at = @At("HEAD"))
	private static void fll$lowFirePush(PoseStack poseStack, SubmitNodeCollector collector, TextureAtlasSprite sprite, CallbackInfo ci) {
		FLLConfig cfg = FLLConfig.get();
		if (cfg == null || !cfg.lowFire) return;
		poseStack.pushPose();
		// At the default amount of 0.5, the sprite moves half a unit down.
		poseStack.translate(0.0D, -cfg.lowFireAmount, 0.0D);
	}

	@Inject(method = "submitFire", at = @At("RETURN"))
	private static void fll$lowFirePop(PoseStack poseStack, SubmitNodeCollector collector, TextureAtlasSprite sprite, CallbackInfo ci) {
		FLLConfig cfg = FLLConfig.get();
		// The pop uses the same flag check as the push, so it runs only when a matching push was
		// made and the stack stays balanced.
		if (cfg == null || !cfg.lowFire) return;
		poseStack.popPose();
	}
}
