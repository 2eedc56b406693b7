// Stand-in for Minecraft's item registry: the two items the player holds.
package net.minecraft.world.item;

public class Items {
	public static final Item SHIELD = new Item("shield");
	public static final Item DIAMOND_SWORD = new Item("diamond_sword");
}
