/*
 * Drives a scripted server through whole games and checks that timed events happen at their
 * second: invincibility ending, role dealing, final heal, PvP, night effects, the border,
 * regeneration and restart. Each test starts a game through the configuration menu with launch,
 * then steps the clock with until, which keeps the ticks already run so each call adds only the
 * difference. Output is matched as text lines, and the dealt and health helpers read roles and
 * health back from those lines.
 */
package fr.ixrolor.lg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ClockTest extends ServerTest {
	private static final String NOT_NOW = "§c§lErreur:§c Vous ne pouvez pas faire cette commande maintenant !";
	private static final String NO_PERM = "§c§lErreur: §cvous n'avez pas la permission d'éxécuter cette commande !";
	private static final String PVP_ON = "[broadcast] §aLe PvP est désormais activé !";
	private static final String BORDER = "[broadcast] §aLa Bordure commence à avancer jusqu'en 400 !";

	/**
	 * This starts at zero in every test because JUnit Jupiter makes a new instance for each test
	 * method.
	 */
	private int ticks;

	/** Alice (op, host) and Bob join; Alice clicks those slots from the main menu, then launches. */
	private void launch(int... clicks) {
		// "/host add Alice" has no player prefix, so the console sends it; Alice must be host for
		// the config menu to open.
		run("join Alice op", "/host add Alice", "join Bob", "Alice /lg config");
		for (int slot : clicks) {
			run("Alice click " + slot);
		}
		// The menu is reopened before slot 31 is clicked, so the launch click is made from the
		// main menu whatever window the earlier clicks left open.
		run("Alice /lg config", "Alice click 31");
	}

	/** Runs the game clock to that second: the countdown takes 220 ticks, then a second is 20 ticks. */
	private List<String> until(int second) {
		// E.g. until(35) targets tick 220 + 700 = 920; a later until(40) targets 1020 and so asks
		// for only 100 more ticks.
		int to = 220 + 20 * second;
		// Seconds must not go down between calls, or the requested tick count would be negative.
		List<String> out = run("tick " + (to - ticks));
		ticks = to;
		return out;
	}

	private String health(String player) {
		// The line at index 1 reads like "[Bob show] health 20.0/20.0 food ...", so splitting on
		// spaces puts the pair "20.0/20.0" at index 3.
		return run("show " + player).get(1).split(" ")[3];
	}

	/** Who was dealt that role. */
	private static String dealt(List<String> out, String role) {
		// Only the two players used in these tests are searched, and the first one who got the
		// message is returned.
		for (String player : new String[] {"Alice", "Bob"}) {
			if (out.contains("[" + player + "] §9Vous êtes " + role)) {
				return player;
			}
		}
		// Throwing here instead of returning null makes a missing role fail the test at this
		// point.
		throw new AssertionError("nobody is " + role);
	}

	private static void assertNoRole(List<String> out) {
		for (String line : out) {
			// The offending line is passed as the failure message so it appears in the report.
			assertTrue(!line.contains("§9Vous êtes"), line);
		}
	}

	@Test
	void invincibilityEndsAndRolesComeAt35sInModeTest() {
		launch(10, 13, 14, 4, 18);
		List<String> out = until(34);
		assertNoRole(out);
		// At second 34 invincibility still holds, so the 4 fall damage is cancelled and health
		// stays full.
		out = run("Bob damage FALL 4", "show Bob");
		assertPrinted(out, "[Bob show] health 20.0/20.0 food 20 level 0 exp 0.0 mode SURVIVAL");
		assertPrinted(out, "[Bob show] sidebar §4Timer : §c000:34");
		out = until(35);
		assertPrinted(out, "[broadcast] §cInvincibilité §b(sauf PvP)§c : Désactivé!");
		assertNotEquals(dealt(out, "Simple Villageois"), dealt(out, "Voyante"));
		run("Bob damage FALL 4");
		// From second 35 the same fall lands: 20 - 4 = 16.
		assertEquals("16.0/20.0", health("Bob"));
	}

	@Test
	void withoutModeTestFinalHealThenRolesAndPvpComeAtTheirTime() {
		launch(10, 13, 14, 4, 13, 12, 4, 16, 14, 4);
		until(40);
		run("Bob damage FALL 6", "Alice hit Bob 2");
		// Only the fall counts: 20 - 6 = 14, so the 2-point hit was refused while PvP is off.
		assertEquals("14.0/20.0", health("Bob"));
		until(599);
		assertEquals("14.0/20.0", health("Bob"));
		// The final heal comes at second 600 in this setup, not at 599.
		assertPrinted(until(600), "[broadcast] §aActivation du scénario §6FinalHeal §atout le monde a été soigné!");
		assertEquals("20.0/20.0", health("Bob"));
		List<String> out = until(1199);
		assertNoRole(out);
		assertNotPrinted(out, PVP_ON);
		out = until(1200);
		assertPrinted(out, PVP_ON);
		assertNotEquals(dealt(out, "Simple Villageois"), dealt(out, "Voyante"));
		run("Alice hit Bob 2");
		// Once PvP is on, the same hit lands on the healed player: 20 - 2 = 18.
		assertEquals("18.0/20.0", health("Bob"));
	}

	@Test
	void trollModeDealsAFakeRoleThenTheRealOneAt95s() {
		launch(10, 14, 16, 4, 18, 11);
		List<String> out = until(35);
		assertPrinted(out, "[Alice] §9Vous êtes Simple Villageois");
		assertPrinted(out, "[Bob] §9Vous êtes Simple Villageois");
		assertNotPrinted(out, "[Alice] §9Vous êtes Voyante");
		// No role message is sent between the fake dealing and the reveal.
		assertNoRole(until(94));
		out = until(95);
		assertPrinted(out, "[broadcast] §cAh! Vous vous êtes fait avoir comme des rats!");
		assertPrinted(out, "[broadcast] §cVoici ton vrai rôle: ");
		assertNoRole(out);
		out = until(96);
		// The real roles arrive one second after the reveal broadcast.
		assertNotEquals(dealt(out, "Voyante"), dealt(out, "Renard"));
	}

	@Test
	void theWolvesAndThePetiteFilleGetTheirEffectsByNightOnly() {
		launch(10, 12, 18, 4, 18);
		List<String> out = until(35);
		String wolf = dealt(out, "Vilain petit loup");
		String girl = dealt(out, "Petite Fille");
		run(wolf + " move 10 70 10", girl + " move 50 70 10");
		until(690);
		assertNotPrinted(run("show " + wolf), "[" + wolf + " show] effect INCREASE_DAMAGE 0 999999");
		// The wolf lacks strength at second 690 but has it by 710, so night effects begin between
		// those two points.
		out = until(710);
		assertPrinted(out, "[" + girl + "] §9Joueurs ce situant dans un region de 100 blocs:");
		assertPrinted(out, "[" + girl + "] §c" + wolf);
		out = run("show " + wolf, "show " + girl);
		assertPrinted(out, "[" + wolf + " show] effect INCREASE_DAMAGE 0 999999");
		assertPrinted(out, "[" + wolf + " show] effect NIGHT_VISION 0 999999");
		assertPrinted(out, "[" + wolf + " show] effect SPEED 0 999999");
		assertPrinted(out, "[" + girl + " show] effect INVISIBILITY 0 999999");
		assertPrinted(out, "[" + girl + " show] effect WEAKNESS 0 999999");
		assertNotPrinted(out, "[" + girl + " show] effect INCREASE_DAMAGE 0 999999");
		until(1210);
		out = run("show " + wolf, "show " + girl);
		// By second 1210 the night effects are gone again from both players.
		assertNotPrinted(out, "[" + wolf + " show] effect INCREASE_DAMAGE 0 999999");
		assertNotPrinted(out, "[" + wolf + " show] effect SPEED 0 999999");
		assertNotPrinted(out, "[" + girl + " show] effect INVISIBILITY 0 999999");
		run("quit " + wolf);
		// With the wolf gone, the Petite Fille still gets her nearby-player list at a later night.
		assertPrinted(until(1910), "[" + girl + "] §9Joueurs ce situant dans un region de 100 blocs:");
	}

	@Test
	void dealtRolesGiveTextKitAndEffectsAndCountInTheirCamp() {
		launch(10, 11, 14, 4, 18);
		List<String> out = until(35);
		String seer = dealt(out, "Voyante");
		String wolf = dealt(out, "Infect Père des loups");
		assertPrinted(out, "[" + wolf + "] §6§lPour voir la liste des Loups faites /lg role");
		assertTrue(out.contains("[" + seer + "] §9Votre objectif est d'éliminer les Loups-Garous, Vous disposez de l'effet Night Vision, "
				+ "de 4 bibliothèques et de 4 block d'obsidienne. §9A chaque début de journée, vous pourrez connaître le rôle d'un joueur "
				+ "à l'aide de la commande /lg voir <pseudo>"));
		// Only Alice, as op, may run /lg win; the counts show one wolf and one villager for the
		// two dealt roles.
		out = run("Alice /lg win", "Bob /lg win");
		assertPrinted(out, "[Alice] §4LGS: 1");
		assertPrinted(out, "[Alice] §3Couple: 0");
		assertPrinted(out, "[Alice] §2Village: 1");
		assertPrinted(out, "[Alice] §5Lgb: 0");
		assertPrinted(out, "[Alice] §dAssassin: 0");
		assertPrinted(out, "[Bob] " + NO_PERM);
		out = run("show " + seer);
		assertPrinted(out, "[" + seer + " show] slot 1 OBSIDIAN x4");
		assertPrinted(out, "[" + seer + " show] slot 2 BOOKSHELF x4");
	}

	@Test
	void roleAndListTellOnesRoleAndWolvesTheirList() {
		run("join Alice op");
		// Before any game has started, /lg role is refused as not now.
		assertPrinted(run("Alice /lg role"), "[Alice] " + NOT_NOW);
		launch(10, 11, 14, 4, 18);
		List<String> out = until(35);
		String seer = dealt(out, "Voyante");
		String wolf = dealt(out, "Infect Père des loups");
		// Both commands are expected to give the same answers.
		for (String command : new String[] {" /lg role", " /lg list"}) {
			out = run(wolf + command, seer + command);
			assertPrinted(out, "[" + wolf + "] §cTon role est: §4Infect Père des loups");
			assertPrinted(out, "[" + wolf + "] §9Les pseudos des Loups-Garous: ");
			assertPrinted(out, "[" + wolf + "] §c- §l" + wolf);
			assertPrinted(out, "[" + seer + "] §cTon role est: §4Voyante");
			assertNotPrinted(out, "[" + seer + "] §9Les pseudos des Loups-Garous: ");
		}
	}

	@Test
	void forceborderStartsTheFirstStageNow() {
		run("join Alice op", "join Bob");
		// Permission is checked before game state: Bob fails the permission check, while Alice
		// passes it and fails the state check.
		List<String> out = run("Alice /forceborder", "Bob /forceborder");
		assertPrinted(out, "[Alice] " + NOT_NOW);
		assertPrinted(out, "[Bob] " + NO_PERM);
		launch(10, 13, 14, 4);
		until(40);
		assertPrinted(run("Alice /forceborder"), BORDER);
		until(50);
		out = run("Alice /forceborder", "show Bob");
		assertPrinted(out, "[Alice] §cErreur: La bordure avance déjà !");
		assertPrinted(out, "[Bob show] sidebar §2Border : §a1990");
	}

	@Test
	void borderShrinksFromSixtyMinutes() {
		launch(10, 13, 14, 4);
		List<String> out = until(3599);
		assertNotPrinted(out, BORDER);
		out = until(3610);
		// The automatic start falls between second 3599 and 3610, at the sixty-minute mark.
		assertPrinted(out, BORDER);
		out = run("show Bob", "Alice /forceborder");
		assertPrinted(out, "[Bob show] sidebar §4Timer : §c060:10");
		assertPrinted(out, "[Bob show] sidebar §2Border : §a1990");
		// The automatic start sets the same flag that /forceborder checks, so forcing afterwards
		// fails.
		assertPrinted(out, "[Alice] §cErreur: La bordure avance déjà !");
	}

	@Test
	void noNaturalRegeneration() {
		launch(10, 13, 14, 4);
		until(36);
		run("Bob damage FALL 6", "Bob regen 5");
		// Health stays at 20 - 6 = 14 after the regen request.
		assertEquals("14.0/20.0", health("Bob"));
	}

	@Test
	void opsTogglePvpAndRunTheTestMessage() {
		launch(10, 13, 14, 4);
		until(36);
		// Bob lacks permission, so only Alice's toggle counts: PvP goes on and her 2-point hit
		// lands.
		List<String> out = run("Bob /lg pvp", "Bob /lg test", "Alice /lg pvp", "Alice hit Bob 2");
		assertPrinted(out, "[Bob] " + NO_PERM);
		assertNotPrinted(out, "[Bob] Ceci est un test de qualité !");
		assertPrinted(out, "[Alice] §6Pvp : §2ON");
		assertEquals("18.0/20.0", health("Bob"));
		out = run("Alice /lg pvp", "Alice hit Bob 2", "Alice /lg test");
		assertPrinted(out, "[Alice] §6Pvp : §4OFF");
		// The second toggle turns PvP off, so this hit is cancelled and health stays at 18.
		assertEquals("18.0/20.0", health("Bob"));
		assertPrinted(out, "[Alice] é !");
		assertPrinted(out, "[Alice] Ceci est un test de qualité !");
	}

	@Test
	void restartKicksEveryoneAndReloadsAFreshGame() {
		launch(10, 13, 14, 4, 18);
		until(35);
		// Restart is refused to a plain player.
		assertPrinted(run("Bob /lg restart"), "[Bob] " + NO_PERM);
		List<String> out = run("Alice /lg restart");
		assertPrinted(out, "[broadcast] §2[Info]§c Restart de game");
		assertPrinted(out, "[Alice kicked] §6Restart de la game.");
		assertPrinted(out, "[Bob kicked] §6Restart de la game.");
		// After the kick, a rejoin finds a fresh lobby: adventure mode at spawn, timer at zero, no
		// composition and no role.
		out = run("join Alice op", "show Alice", "Alice /lg role", "Alice /lg roles", "Alice break 10 252 10", "/host add Alice", "Alice /lg config",
				"Alice click 10", "show Alice");
		assertPrinted(out, "[Alice show] health 20.0/20.0 food 20 level 0 exp 0.0 mode ADVENTURE");
		assertPrinted(out, "[Alice show] at game 0.5 253.0 0.5");
		assertPrinted(out, "[Alice show] sidebar §4Timer : §c000:00");
		assertPrinted(out, "[Alice] " + NOT_NOW);
		assertPrinted(out, "[Alice] §cErreur: La composition n'est pas faite !");
		assertPrinted(out, "[game] dropped STAINED_GLASS x1 at 10 252 10");
		assertPrinted(out, "[Alice show] window 13 STAINED_CLAY:14 x-1 \"§2Simple Villageois\" [ , §3Statu: §4§lOFF, §6 ]");
	}
}
