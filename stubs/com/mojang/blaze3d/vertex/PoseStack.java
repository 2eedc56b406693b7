// Stand-in for Minecraft's pose stack: only the offset that translations add up to.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

public class PoseStack {

	private final Deque<double[]> saved = new ArrayDeque<>();
	private double[] offset = new double[3];

	public void translate(double x, double y, double z) {
		offset = new double[] {offset[0] + x, offset[1] + y, offset[2] + z};
	}

	public void pushPose() {
		saved.push(offset);
	}

	public void popPose() {
		offset = saved.pop();
	}

	@Override
	public String toString() {
		return String.format(Locale.ROOT, "%.2f %.2f %.2f", offset[0], offset[1], offset[2]);
	}
}
