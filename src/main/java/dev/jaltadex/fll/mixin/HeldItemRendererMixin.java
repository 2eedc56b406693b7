/*
 * Before an arm and its held item are submitted, shifts the pose stack down by the configured
 * shield amount. This happens only when the item is a shield the player is using with that same
 * hand. No push or pop is done here; the translation goes onto the pose stack exactly as it was
 * passed in.
 */
package dev.jaltadex.fll.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jaltadex.fll.config.FLLConfig;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lowers the held shield while blocking with it. Only its Y offset is shifted, at {@code HEAD}
 * before the arm is submitted.
 */
@Mixin(ItemInHandRenderer.class)
public class HeldItemRendererMixin {

	@Inject(method = "submitArmWithItem", at = @At("HEAD"))
	private void fll$lowShield(AbstractClientPlayer player, float tickDelta, float pitch, InteractionHand hand, float swingProgress,
							   ItemStack item, float equipProgress, PoseStack poseStack, SubmitNodeCollector collector, int light, CallbackInfo ci) {
		FLLConfig cfg = FLLConfig.get();
		if (cfg == null || !cfg.lowShield) return;
		// Checking the hand keeps the other hand's item in place, and a shield that is held but
		// not in use is left alone. At amount 0.4 the shield moves 0.4 units down on Y.
		if (item.getItem() == Items.SHIELD && player.isUsingItem() && player.getUsedItemHand() == hand) {
			poseStack.translate(0.0D, -cfg.lowShieldAmount, 0.0D);
		}
	}
}
