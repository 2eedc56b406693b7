/*
 * Builds the options screen over the shared config singleton, pairing each on/off button with a
 * slider for that feature's amount and adding a Done button at the bottom. Every click or slider
 * move writes straight into the singleton's public fields and saves at once. The mixins read that
 * same instance, and save also clamps the values. Closing the screen saves once more and returns
 * to the parent screen.
 */
package dev.jaltadex.fll.gui;

import dev.jaltadex.fll.config.FLLConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * The Mod Menu options screen: toggles and sliders for each feature, persisted immediately via
 * {@link FLLConfig#save()}.
 */
public final class FLLScreen extends Screen {

	private final Screen parent;
	private final FLLConfig config = FLLConfig.get();

	public FLLScreen(Screen parent) {
		super(Component.translatable("fll.screen.title"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		// Widgets are 220 wide and centred, with rows 24 apart starting 78 above centre. Row i
		// sits at y + 24i, so the Done row at y + 150 gets 6 extra pixels of space below the last
		// slider.
		int w = 220;
		int x = this.width / 2 - w / 2;
		int h = 20;
		int gap = 24;
		int y = this.height / 2 - 78;

		this.addRenderableWidget(Button.builder(fullbrightText(), button -> {
			config.fullbright = !config.fullbright;
			config.save();
			// The label is built from the flag only when the button is created, so it has to be
			// rebuilt after each toggle.
			button.setMessage(fullbrightText());
		}).bounds(x, y, w, h).build());
		// The slider opens at the stored value and writes each snapped value back. For example,
		// brightness 15 in the range 1 to 20 starts at 14/19 of the track.
		this.addRenderableWidget(new FLLSlider(x, y + gap, w, h,
				Component.translatable("fll.option.brightness"), FLLConfig.BRIGHTNESS_MIN, FLLConfig.BRIGHTNESS_MAX,
				FLLConfig.BRIGHTNESS_STEP, config.brightness, value -> {
					config.brightness = (float) value;
					config.save();
				}));

		this.addRenderableWidget(Button.builder(lowFireText(), button -> {
			config.lowFire = !config.lowFire;
			config.save();
			button.setMessage(lowFireText());
		}).bounds(x, y + gap * 2, w, h).build());
		this.addRenderableWidget(new FLLSlider(x, y + gap * 3, w, h,
				Component.translatable("fll.option.lowfire_amount"), FLLConfig.AMOUNT_MIN, FLLConfig.AMOUNT_MAX,
				FLLConfig.AMOUNT_STEP, config.lowFireAmount, value -> {
					config.lowFireAmount = (float) value;
					config.save();
				}));

		this.addRenderableWidget(Button.builder(lowShieldText(), button -> {
			config.lowShield = !config.lowShield;
			config.save();
			button.setMessage(lowShieldText());
		}).bounds(x, y + gap * 4, w, h).build());
		this.addRenderableWidget(new FLLSlider(x, y + gap * 5, w, h,
				Component.translatable("fll.option.lowshield_amount"), FLLConfig.AMOUNT_MIN, FLLConfig.AMOUNT_MAX,
				FLLConfig.AMOUNT_STEP, config.lowShieldAmount, value -> {
					config.lowShieldAmount = (float) value;
					config.save();
				}));

		this.addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> this.onClose())
				.bounds(x, y + gap * 6 + 6, w, h).build());
	}

	private Component fullbrightText() {
		return Component.translatable("fll.button.fullbright", onOff(config.fullbright));
	}

	private Component lowFireText() {
		return Component.translatable("fll.button.lowfire", onOff(config.lowFire));
	}

	private Component lowShieldText() {
		return Component.translatable("fll.button.lowshield", onOff(config.lowShield));
	}

	private static Component onOff(boolean on) {
		return Component.translatable(on ? "fll.state.on" : "fll.state.off");
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		super.extractRenderState(graphics, mouseX, mouseY, delta);
		// The title is drawn 100 above centre, which puts it above the first row at 78 above
		// centre.
		graphics.centeredText(this.font, this.title, this.width / 2, this.height / 2 - 100, 0xFFFFFFFF);
	}

	@Override
	public void onClose() {
		config.save();
		if (this.minecraft != null) {
			this.minecraft.gui.setScreen(this.parent);
		}
	}
}
