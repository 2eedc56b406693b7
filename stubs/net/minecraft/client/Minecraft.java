// Stand-in for Minecraft's client: its options and its screen.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;

public class Minecraft {

	private static Minecraft instance;

	public final Options options = new Options();
	public final Gui gui = new Gui();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}
}
