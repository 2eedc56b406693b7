// Stand-in for Minecraft's player: which hand, if any, is using its item.
package net.minecraft.client.player;

import net.minecraft.world.InteractionHand;

public class AbstractClientPlayer {

	public InteractionHand usedHand;

	public boolean isUsingItem() {
		return usedHand != null;
	}

	public InteractionHand getUsedItemHand() {
		return usedHand;
	}
}
