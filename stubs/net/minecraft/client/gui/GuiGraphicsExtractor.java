// Stand-in for Minecraft's GUI drawing: prints each text with its position.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
	public void centeredText(Font font, Component text, int x, int y, int color) {
		System.out.println("\"" + text.getString() + "\" at " + x + " " + y);
	}
}
