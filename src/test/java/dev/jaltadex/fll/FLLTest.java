/*
 * Drives the whole client end to end in each test: a fresh temporary directory serves as the game
 * directory, typed commands go to KnotClient.main on standard input, and the printed output and
 * config/fll.json are checked. The game's main reads modmenu, click x y, esc, use and frame, and
 * each frame prints the widget labels with their positions, the gamma and fov values, and the pose
 * offsets where hand items and the fire overlay are submitted.
 */
package dev.jaltadex.fll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FLLTest {

	/**
	 * Unquoted keys parse because Gson's JsonParser is lenient, and assertConfig compares parsed
	 * trees, so key order and spacing in the file don't matter.
	 */
	private static final String DEFAULTS = "{fullbright:false,brightness:15,lowFire:true,lowFireAmount:0.5,lowShield:true,lowShieldAmount:0.4}";

	@TempDir
	Path dir;

	private String run(String... lines) throws Exception {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(buffer, true));
		// Must come after setOut, so that error output such as the logged read failure lands in
		// the same buffer as the printed lines.
		System.setErr(System.out);
		try {
			// Returns once the joined lines are used up, because the game's main reads until end
			// of input.
			KnotClient.main(new String[] {"--gameDir", dir.toString()});
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buffer.toString();
	}

	private void config(String json) throws Exception {
		Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("fll.json"), json);
	}

	private void assertConfig(String json) throws Exception {
		assertEquals(JsonParser.parseString(json), JsonParser.parseString(Files.readString(dir.resolve("config/fll.json"))));
	}

	@Test
	void modLoads() throws Exception {
		assertTrue(run().contains("[FLL] Loaded."));
	}

	@Test
	void configDefaultsAreWrittenAtStart() throws Exception {
		run();
		assertConfig(DEFAULTS);
	}

	@Test
	void configIsClampedOrReplaced() throws Exception {
		// Brightness 25 is expected to show as 20.00 and a shield amount of -0.3 as 0.00, and
		// fullbright makes gamma report the clamped 20.0.
		config("{fullbright:true,brightness:25,lowShieldAmount:-0.3}");
		String out = run("modmenu", "frame");
		assertTrue(out.contains("Brightness: 20.00") && out.contains("Shield Amount: 0.00") && out.contains("gamma 20.0"));
		// An empty file and a broken one are both expected to end with the defaults written back,
		// and only the broken one is expected to log the read error.
		config("");
		run();
		assertConfig(DEFAULTS);
		config("{");
		assertTrue(run().contains("ERROR FLL - [FLL] Failed to read config"));
		assertConfig(DEFAULTS);
	}

	@Test
	void modMenuOpensTheOptionsScreen() throws Exception {
		assertTrue(run("modmenu", "frame").contains("""
				"Fullbright: OFF" at 200 48
				"Brightness: 15.00" at 200 72
				"Low Fire: ON" at 200 96
				"Low Fire Amount: 0.50" at 200 120
				"Low Shield: ON" at 200 144
				"Low Shield Amount: 0.40" at 200 168
				"Done" at 200 198
				"FLL Options" at 200 20"""));
	}

	@Test
	void togglesFlipAndSave() throws Exception {
		String out = run("modmenu", "click 90 42", "click 309 90", "click 200 150", "frame");
		assertTrue(out.contains("Fullbright: ON") && out.contains("Fire: OFF") && out.contains("Shield: OFF"));
		// Worked: the first replace sets fullbright:true, and the second turns lowFire:true,l and
		// lowShield:true,l into false, leaving fullbright on and both low options off.
		assertConfig(DEFAULTS.replace("false", "true").replace("true,l", "false,l"));
	}

	@Test
	void slidersSnapToTheirStepAndEnds() throws Exception {
		String out = run("modmenu", "click 163 70", "click 163 120", "click 90 165", "frame", "click 90 70", "click 309 120", "frame");
		assertTrue(out.contains("Brightness: 7.50") && out.contains("Fire Amount: 0.33") && out.contains("Shield Amount: 0.00"));
		assertTrue(out.contains("Brightness: 1.00") && out.contains("Fire Amount: 1.00"));
		// Only the last click on each slider is saved: brightness 1, low fire amount 1 and low
		// shield amount 0.
		assertConfig(DEFAULTS.replace("15", "1").replace("0.5", "1").replace("0.4", "0"));
	}

	@Test
	void doneAndEscapeReturnToTheParent() throws Exception {
		assertFalse(run("modmenu", "click 200 200", "frame").contains("\" at"));
		String out = run("modmenu", "modmenu", "esc", "frame", "esc", "frame", "what");
		// The two modmenu screens stack; the first esc returns to the first screen, whose frame
		// prints the title, and the second esc leaves no screen, so the title appears once and
		// split gives 2 parts.
		assertEquals(2, out.split("FLL Options").length);
		assertTrue(out.endsWith("Unknown command: what\n"));
	}

	@Test
	void fullbrightAnswersTheBrightnessForGammaOnly() throws Exception {
		assertTrue(run("frame").contains("gamma 0.5, fov 70"));
		config("{fullbright:true}");
		assertTrue(run("frame").contains("gamma 15.0, fov 70"));
	}

	@Test
	void lowFireLowersTheOverlayAndRestoresThePose() throws Exception {
		assertTrue(run("frame").contains("fire at 0.00 -0.50 0.00\nafter fire at 0.00 0.00"));
		config("{lowFire:false}");
		assertTrue(run("frame").contains("fire at 0.00 0.00 0.00\nafter fire at 0.00 0.00"));
	}

	@Test
	void lowShieldLowersOnlyAShieldInUseInThatHand() throws Exception {
		String out = run("use off", "frame", "use main", "frame", "use none", "frame");
		// A split into 2 parts means -0.40 printed exactly once over three frames: only for the
		// shield in the off hand, while that hand is in use.
		assertTrue(out.contains("OFF_HAND shield at 0.00 -0.40") && out.split("-0.40").length == 2);
		config("{lowShield:false}");
		assertFalse(run("use off", "frame").contains("-0.40"));
	}
}
