// Stand-in for Fabric Loader's API: the game's config dir and the entrypoints each fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {

	private static final FabricLoader INSTANCE = new FabricLoader();

	public Path gameDir;
	public ClassLoader classLoader;

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return gameDir.resolve("config");
	}

	public List<JsonObject> getAllMods() throws Exception {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		}
		return mods;
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : getAllMods()) {
			// A mod with no entrypoints object, or without this key, makes this stub throw,
			// whereas Fabric Loader simply yields no entrypoints from that mod.
			for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
				entrypoints.add(type.cast(classLoader.loadClass(name.getAsString()).getConstructor().newInstance()));
			}
		}
		return entrypoints;
	}
}
