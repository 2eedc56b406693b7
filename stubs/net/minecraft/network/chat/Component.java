// Stand-in for Minecraft's text: keys resolved through each mod's assets/<id>/lang/en_us.json on the classpath.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class Component {

	private static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("gui.done", "Done"));

	static {
		try {
			for (JsonObject mod : FabricLoader.getInstance().getAllMods()) {
				try (InputStream in = Component.class.getResourceAsStream("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json")) {
					if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component translatable(String key, Object... args) {
		// Text is fixed at creation by String.format, whereas Minecraft resolves the key when
		// shown and accepts only %s or %1$s style placeholders.
		return new Component(String.format(LANGUAGE.getOrDefault(key, key), args));
	}

	public static Component empty() {
		return new Component("");
	}

	public Component copy() {
		return new Component(text);
	}

	public Component append(String suffix) {
		text += suffix;
		return this;
	}

	public String getString() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
