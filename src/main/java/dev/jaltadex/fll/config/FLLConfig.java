package dev.jaltadex.fll.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.jaltadex.fll.FLL;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * On-disk config at {@code config/fll.json}. Singleton + {@link #save()}. Corrupt/missing files fall
 * back to defaults (and are rewritten); numeric values are clamped on every load and save so bad
 * input can't reach the renderer. Fields are non-final + public because the mixins read them and
 * the options screen writes them directly.
 */
public final class FLLConfig {

	public static final float BRIGHTNESS_MIN = 1.0F;
	public static final float BRIGHTNESS_MAX = 20.0F;
	public static final float BRIGHTNESS_STEP = 0.5F;

	public static final float AMOUNT_MIN = 0.0F;
	public static final float AMOUNT_MAX = 1.0F;
	public static final float AMOUNT_STEP = 0.01F;

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * Created on the first get() call with no lock, and shared by the screen and every mixin.
	 */
	private static FLLConfig instance;

	public boolean fullbright = false;
	public float brightness = 15.0F;

	public boolean lowFire = true;
	public float lowFireAmount = 0.5F;

	public boolean lowShield = true;
	public float lowShieldAmount = 0.4F;

	public static FLLConfig get() {
		if (instance == null) {
			instance = load();
		}
		return instance;
	}

	private static Path configPath() {
		return FabricLoader.getInstance().getConfigDir().resolve("fll.json");
	}

	private static FLLConfig load() {
		Path path = configPath();
		if (Files.exists(path)) {
			try {
				// Gson uses the no-arg constructor, so keys missing from the file keep the field
				// defaults above.
				FLLConfig loaded = GSON.fromJson(Files.readString(path, StandardCharsets.UTF_8), FLLConfig.class);
				// An empty file parses to null; that case falls through, so the defaults are
				// written over it.
				if (loaded != null) {
					loaded.clamp();
					return loaded;
				}
			} catch (Exception e) {
				// A read or parse failure also falls through, and the unreadable file is
				// overwritten with defaults.
				FLL.LOGGER.error("[FLL] Failed to read config, using defaults.", e);
			}
		}
		FLLConfig fresh = new FLLConfig();
		fresh.save();
		return fresh;
	}

	public void save() {
		// Clamped before writing, so the file never holds out-of-range values, even ones the
		// screen assigned directly.
		clamp();
		try {
			Files.writeString(configPath(), GSON.toJson(this), StandardCharsets.UTF_8);
		} catch (IOException e) {
			FLL.LOGGER.error("[FLL] Failed to write config.", e);
		}
	}

	private void clamp() {
		brightness = clamp(brightness, BRIGHTNESS_MIN, BRIGHTNESS_MAX);
		lowFireAmount = clamp(lowFireAmount, AMOUNT_MIN, AMOUNT_MAX);
		lowShieldAmount = clamp(lowShieldAmount, AMOUNT_MIN, AMOUNT_MAX);
	}

	private static float clamp(float value, float min, float max) {
		// For example, clamp(25, 1, 20) gives 20 and clamp(-0.3, 0, 1) gives 0.
		return Math.max(min, Math.min(max, value));
	}
}
