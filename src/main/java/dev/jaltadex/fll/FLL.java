/*
 * Fabric common entrypoint that only logs a load message through the shared logger, which the
 * config code also uses for its errors.
 */
package dev.jaltadex.fll;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint: logs a startup message.
 */
public final class FLL implements ModInitializer {

	public static final String MOD_ID = "fll";
	public static final Logger LOGGER = LoggerFactory.getLogger("FLL");

	@Override
	public void onInitialize() {
		LOGGER.info("[FLL] Loaded.");
	}
}
