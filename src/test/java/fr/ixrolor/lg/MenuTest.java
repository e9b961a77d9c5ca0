/*
 * Tests the host's menus: main menu toggles, troll mode conflicts, navigation, the Roles and
 * Composition windows, scenarios, the FinalHeal and DiamondLimit values, and map generation. The
 * helpers read window contents from the show lines returned by ServerTest's run: slot gives the
 * item text at one slot, and windowOpen tells whether any window is shown.
 */
package fr.ixrolor.lg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest {
	private static final String NOT_MADE = "[Alice] §cErreur: La composition n'est pas faite !";

	/** Alice (op, host) and Bob in the lobby, Alice in the main menu. */
	private void menu() {
		run("join Alice op", "/host add Alice", "join Bob", "Alice /lg config");
	}

	/** The show line of that window slot, from "TYPE" on. */
	private static String slot(List<String> show, int slot) {
		// For slot 11 the cut skips " window 11 ", 9 characters plus its two digits, keeping "TYPE
		// xN ..."; the result is "" when that slot is not shown.
		for (String line : show) {
			if (line.matches("\\[\\w+ show\\] window " + slot + " .*")) {
				return line.substring(line.indexOf(" window " + slot + " ") + 9 + String.valueOf(slot).length());
			}
		}
		return "";
	}

	private static boolean windowOpen(List<String> show) {
		for (String line : show) {
			if (line.matches("\\[\\w+ show\\] window .*")) {
				return true;
			}
		}
		return false;
	}

	@Test
	void mainMenuTogglesFollowTheirLabels() {
		menu();
		List<String> out = run("show Alice");
		assertEquals("GLOWSTONE_DUST x1 \"§bTroll SV: §cDésactivé\"", slot(out, 11));
		assertEquals("BOOK x1 \"§bComposition caché: §cDésactivé\"", slot(out, 14));
		assertEquals("SIGN x1 \"§bVoyante Bavarde: §cDésactivé\"", slot(out, 15));
		assertEquals("DIODE x1 \"§bMode Test: §cDésactivé\"", slot(out, 18));
		assertEquals("DIAMOND_SWORD x1 \"§bMode Meetup: §cDésactivé\"", slot(out, 19));
		out = run("Alice click 11", "Alice click 14", "Alice click 15", "Alice click 18", "Alice click 19", "show Alice");
		assertEquals("GLOWSTONE_DUST x1 \"§bTroll SV: §2Activé\"", slot(out, 11));
		assertEquals("BOOK x1 \"§bComposition caché: §2Activé\"", slot(out, 14));
		assertEquals("SIGN x1 \"§bVoyante Bavarde: §2Activé\"", slot(out, 15));
		assertEquals("DIODE x1 \"§bMode Test: §2Activé\"", slot(out, 18));
		assertEquals("DIAMOND_SWORD x1 \"§bMode Meetup: §2Activé\"", slot(out, 19));
		out = run("Alice click 18", "show Alice");
		assertEquals("DIODE x1 \"§bMode Test: §cDésactivé\"", slot(out, 18));
	}

	@Test
	void trollModesRefuseEachOther() {
		menu();
		// With Troll SV on, turning on the other troll mode is refused, and the window closes.
		List<String> out = run("Alice click 11", "Alice click 12", "show Alice");
		assertPrinted(out, "[Alice] §cErreur: Vous ne pouvez pas activer le Troll Assasin si le Troll SV est activé!");
		assertTrue(!windowOpen(out));
		out = run("Alice /lg config", "show Alice");
		assertTrue(slot(out, 12).endsWith(": §cDésactivé\""));
		out = run("Alice click 11", "Alice click 12", "show Alice");
		assertTrue(slot(out, 12).endsWith(": §2Activé\""));
		// The refusal works both ways and leaves Troll SV off.
		out = run("Alice click 11", "show Alice");
		assertPrinted(out, "[Alice] §cErreur: Vous ne pouvez pas activer le Troll Sv si le Troll Assasin est activé!");
		assertTrue(!windowOpen(out));
		assertEquals("GLOWSTONE_DUST x1 \"§bTroll SV: §cDésactivé\"", slot(run("Alice /lg config", "show Alice"), 11));
	}

	@Test
	void quitterClosesAndRetourComesBack() {
		menu();
		// Slot 4 of the main menu closes it.
		assertTrue(!windowOpen(run("Alice click 4", "show Alice")));
		// Each row gives the main menu slot, the back slot and the window title; DiamondLimit's
		// back button is at 5, the others at 4.
		for (String[] sub : new String[][] {{"10", "4", "§aRoles"}, {"13", "4", "§5Scénarios"}, {"16", "4", "§6FinalHeal"}, {"17", "5", "§3DiamondLimit"}}) {
			run("Alice /lg config");
			assertPrinted(run("Alice click " + sub[0]), "[Alice window] " + sub[2]);
			assertPrinted(run("Alice click " + sub[1]), "[Alice window] §cConfiguration");
		}
		// For Bob, who is not host, slot 4 of /scenarios opens no config menu.
		List<String> out = run("Bob /scenarios", "Bob click 4", "show Bob");
		assertNotPrinted(out, "[Bob window] §cConfiguration");
		assertTrue(!windowOpen(out));
	}

	@Test
	void rolesWindowTogglesRolesAndCompoListsThemAll() {
		menu();
		List<String> out = run("Alice click 10", "show Alice");
		// An unchosen role shows as clay 14 with amount -1; once chosen, as clay 5 with amount 1.
		assertEquals("STAINED_CLAY:14 x-1 \"§2Simple Villageois\" [ , §3Statu: §4§lOFF, §6 ]", slot(out, 13));
		assertEquals("STAINED_CLAY:14 x-1 \"§5Cupidon\" [ , §3Statu: §4§lOFF, §6 ]", slot(out, 28));
		out = run("Alice click 13", "Alice click 9", "show Alice");
		assertEquals("STAINED_CLAY:5 x1 \"§2Simple Villageois\" [ , §3Statu: §2§lON, §6 ]", slot(out, 13));
		assertTrue(slot(out, 9).endsWith("\"§4Loup-Garou\" [ , §3Statu: §2§lON, §6 ]"));
		out = run("Alice click 13", "show Alice");
		assertTrue(slot(out, 13).endsWith("\"§2Simple Villageois\" [ , §3Statu: §4§lOFF, §6 ]"));
		// Any player can view the composition, where Loup-Garou shows its count of six.
		out = run("Bob /lg compo", "show Bob");
		assertPrinted(out, "[Bob window] §a§lComposition");
		assertEquals("PAPER x1 \"§5§cLoup-Garou (6)\"", slot(out, 1));
		assertEquals("PAPER x1 \"§5§aVoyante\"", slot(out, 7));
		assertEquals("PAPER x1 \"§5§dCupidon\"", slot(out, 22));
	}

	@Test
	void lgRolesTellsTheCompositionOnceDealtUnlessHidden() {
		run("join Alice op");
		assertPrinted(run("Alice /lg roles"), NOT_MADE);
		game(new String[] {"Alice", "Bob"}, 13, 14);
		List<String> out = run("Alice /lg roles");
		assertPrinted(out, "[Alice] §5Compostition : ");
		assertPrinted(out, "[Alice] §dSimple Villageois");
		assertPrinted(out, "[Alice] §dVoyante");
		// Slot 14 hides the composition, and /lg roles is then refused.
		out = run("Alice /lg config", "Alice click 14", "Alice /lg roles");
		assertPrinted(out, "[Alice] §cErreur: La composition est caché pour cette partie!");
		assertNotPrinted(out, "[Alice] §dVoyante");
	}

	@Test
	void everyScenarioToggleFollowsItsLabel() {
		String[] names = {"CutClean", "DiamondLimit", "FireLess", "FinalHeal", "BloodDiamond", "Timber", "AnonymeChat", "RodLess",
				"No Bow", "LongShot", "NoAnvil", "NoFall", "NoCoords", "BurgerKing (NoFood)", "NoChat"};
		menu();
		List<String> out = run("Alice click 13", "show Alice");
		// Scenario slots start at 9 in the list's order; each one is checked off and then clicked
		// on.
		for (int i = 0; i < names.length; i++) {
			assertTrue(slot(out, 9 + i).contains(" \"§5" + names[i] + ": §4Désactivé\""), names[i]);
			run("Alice click " + (9 + i));
		}
		out = run("show Alice");
		for (int i = 0; i < names.length; i++) {
			assertTrue(slot(out, 9 + i).contains(" \"§5" + names[i] + ": §2Activé\""), names[i]);
		}
		// A second click turns CutClean back off.
		assertTrue(slot(run("Alice click 9", "show Alice"), 9).contains("\"§5CutClean: §4Désactivé\""));
		// Bob's click in /scenarios leaves DiamondLimit on.
		out = run("Bob /scenarios", "Bob click 10", "show Bob");
		assertTrue(slot(out, 10).contains("\"§5DiamondLimit: §2Activé\""));
	}

	@Test
	void finalHealAndDiamondLimitWindowsSetTheirValues() {
		menu();
		List<String> out = run("Alice click 16", "show Alice");
		assertEquals("BOOK x1 \"§120:00\"", slot(out, 16));
		assertEquals("FISHING_ROD x1 \"§5Plusieurs FH :§c Désactivé\"", slot(out, 10));
		// From 20:00, clicks 12, 13 and 14 take off 1, 5 and 10 minutes, and 21, 22 and 23 add 1,
		// 5 and 10, giving the values in this order.
		String[][] steps = {{"12", "19:00"}, {"13", "14:00"}, {"14", "04:00"}, {"21", "05:00"}, {"22", "10:00"}, {"23", "20:00"}};
		for (String[] step : steps) {
			assertEquals("BOOK x1 \"§1" + step[1] + "\"", slot(run("Alice click " + step[0], "show Alice"), 16));
		}
		assertEquals("FISHING_ROD x1 \"§5Plusieurs FH :§2 Activé\"", slot(run("Alice click 10", "show Alice"), 10));
		assertNoError("Alice craft TORCH", "Alice click 27");
		run("Alice click 4", "Alice click 17");
		// From the same layout at 0 to 8, the limit moves to 19, 14, 4, 5, 10 and 20, and slot 4
		// then sets 17.
		steps = new String[][] {{"0", "19"}, {"1", "14"}, {"2", "4"}, {"6", "5"}, {"7", "10"}, {"8", "20"}, {"4", "17"}};
		for (String[] step : steps) {
			assertEquals("BOOK x1 \"§1" + step[1] + "\"", slot(run("Alice click " + step[0], "show Alice"), 3));
		}
		assertNoError("Alice craft TORCH", "Alice click 9");
	}

	@Test
	void generatingTheMapIsRefusedOnceGenerated() {
		menu();
		// Slot 30 is refused once the map exists, and the window closes.
		List<String> out = run("Alice click 30", "show Alice");
		assertPrinted(out, "[Alice] §c§lErreur:§c La map est déjà généré !");
		assertTrue(!windowOpen(out));
	}
}
