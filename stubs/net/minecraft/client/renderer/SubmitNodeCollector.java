// Stand-in for Minecraft's render submission: prints what is submitted and the pose's offset.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

public class SubmitNodeCollector {
	public void submit(Object what, PoseStack poseStack) {
		System.out.println(what + " at " + poseStack);
	}
}
