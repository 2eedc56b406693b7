// Stand-in for Minecraft's button, here also the slider's base: bounds, a label, and a click that runs its press.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {

	public int x;
	public int y;
	public int width;
	public int height;
	public Component message;
	private final OnPress onPress;

	protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress) {
		// Every build() here returns this one button, while Minecraft's builder makes a new button
		// on each call.
		return new Builder(new Button(0, 0, 0, 0, message, onPress));
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	public void onClick(int mouseX) {
		onPress.onPress(this);
	}

	public interface OnPress {
		void onPress(Button button);
	}

	public record Builder(Button build) {
		public Builder bounds(int x, int y, int width, int height) {
			build.x = x;
			build.y = y;
			build.width = width;
			build.height = height;
			return this;
		}
	}
}
