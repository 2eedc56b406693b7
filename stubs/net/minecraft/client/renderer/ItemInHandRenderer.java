// Stand-in for Minecraft's first-person hand renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
	public void submitArmWithItem(AbstractClientPlayer player, float tickDelta, float pitch, InteractionHand hand, float swingProgress,
								  ItemStack item, float equipProgress, PoseStack poseStack, SubmitNodeCollector collector, int light) {
		// Only prints the hand and the item at the pose, where Minecraft draws them.
		poseStack.pushPose();
		collector.submit(hand + " " + item.getItem(), poseStack);
		poseStack.popPose();
	}
}
