/*
 * Maps the base slider's 0 to 1 position onto a min to max range and snaps it to the step. The
 * snapped value is shown in the label and passed to the setter whenever the slider applies.
 */
package dev.jaltadex.fll.gui;

import java.util.Locale;
import java.util.function.DoubleConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/**
 * A labeled slider: displays {@code "<label>: <value>"} and snaps to {@code step}, writing through
 * to a {@link DoubleConsumer}. Formats as an integer when {@code step >= 1}, else two decimals.
 */
public final class FLLSlider extends AbstractSliderButton {

	private final Component label;
	private final double min;
	private final double max;
	private final double step;
	private final boolean integer;
	private final DoubleConsumer setter;

	public FLLSlider(int x, int y, int width, int height, Component label, double min, double max, double step,
					 double current, DoubleConsumer setter) {
		// The base class stores the position as a fraction, so a current value of 15 in the range
		// 1 to 20 becomes 14/19, about 0.737.
		super(x, y, width, height, Component.empty(), (current - min) / (max - min));
		this.label = label;
		this.min = min;
		this.max = max;
		this.step = step;
		this.integer = step >= 1.0D;
		this.setter = setter;
		this.updateMessage();
	}

	private double realValue() {
		double real = this.min + this.value * (this.max - this.min);
		// Snaps to the nearest step multiple, then clamps back into range. Position 0.75 in 1 to
		// 20 gives 15.25, and 15.25 / 0.5 = 30.5 rounds to 31, giving 15.5.
		real = Math.round(real / this.step) * this.step;
		return Math.max(this.min, Math.min(this.max, real));
	}

	@Override
	protected void updateMessage() {
		double real = this.realValue();
		String text = this.integer ? String.valueOf(Math.round(real)) : String.format(Locale.ROOT, "%.2f", real);
		this.setMessage(this.label.copy().append(": " + text));
	}

	@Override
	protected void applyValue() {
		this.setter.accept(this.realValue());
	}
}
