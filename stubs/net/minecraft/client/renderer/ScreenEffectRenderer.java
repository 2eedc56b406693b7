// Stand-in for Minecraft's first-person overlay renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class ScreenEffectRenderer {
	public static void submitFire(PoseStack poseStack, SubmitNodeCollector collector, TextureAtlasSprite sprite) {
		// Only prints the pose; Minecraft draws the overlay.
		collector.submit("fire", poseStack);
	}
}
