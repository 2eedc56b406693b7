/*
 * Hands Mod Menu a factory that opens the options screen, with Mod Menu's current screen passed in
 * as its parent.
 */
package dev.jaltadex.fll.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.jaltadex.fll.gui.FLLScreen;

/**
 * Registers FLL's options screen with Mod Menu.
 */
public final class ModMenuIntegration implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return FLLScreen::new;
	}
}
