package dev.jaltadex.fll;

import dev.jaltadex.fll.config.FLLConfig;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client-only entrypoint: loads the config up front so its values are clamped at launch.
 */
public final class FLLClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Called only for its side effect: reads and clamps the file, or writes a defaults file.
		FLLConfig.get();
	}
}
