// Stand-in for Minecraft's options: gamma and one other option.
package net.minecraft.client;

public class Options {

	private final OptionInstance<Double> gamma = new OptionInstance<>(0.5D);
	private final OptionInstance<Integer> fov = new OptionInstance<>(70);

	public OptionInstance<Double> gamma() {
		return gamma;
	}

	public OptionInstance<Integer> fov() {
		return fov;
	}
}
