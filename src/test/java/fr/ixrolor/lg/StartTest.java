/*
 * Checks that enabling the plugin creates the game world folder and its config file, that commands
 * answer a joined op, and that stopping deletes the world folder.
 */
package fr.ixrolor.lg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void enablingBuildsTheGameWorldAndStoppingDeletesIt() {
		assertTrue(new File("game").isDirectory());
		assertTrue(new File("plugins/LoupGarou/config.yml").isFile());
		List<String> out = run("join Alice op", "Alice /y", "Alice /armorstand");
		assertPrinted(out, "[Alice] §a§lY §a: 253");
		out = run("stop");
		assertFalse(new File("game").exists());
		assertEquals("> stop", out.get(0));
	}
}
