// Stand-in for Minecraft's slider: a click sets the value from where it lands across the track.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends Button {

	protected double value;

	public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
		super(x, y, width, height, message, null);
		this.value = value;
	}

	protected abstract void updateMessage();

	protected abstract void applyValue();

	@Override
	public void onClick(int mouseX) {
		double old = value;
		// Unlike Minecraft, which insets the track by 4 pixels each side.
		value = Math.max(0.0D, Math.min(1.0D, (mouseX - x) / (double) (width - 1)));
		if (value != old) {
			applyValue();
		}
		updateMessage();
	}
}
