// Stand-in for Minecraft's GUI: shows one screen at a time on a fixed window size.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {

	public Screen screen;

	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) {
			screen.init(Minecraft.getInstance(), 400, 240);
		}
	}
}
