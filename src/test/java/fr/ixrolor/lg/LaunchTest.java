/*
 * Tests launching a game from the lobby menu: the countdown, when a launch is refused, stopping
 * the countdown, role groups, and Meetup mode. The lobby helper joins Alice as op and host, joins
 * the next names, opens the config menu and clicks the given slots. The tests then launch with
 * slot 31 and step the clock with ticks to check what each player sees.
 */
package fr.ixrolor.lg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class LaunchTest extends ServerTest {
	private static final String[] NAMES = {"Alice", "Bob", "Carol", "Dave", "Eve", "Finn", "Gus"};
	private static final String LAUNCHED = "[broadcast] §2[Info] §cLancement de la partie.";
	private static final String TELEPORTED = "[Alice title] §6Téléportation.. / §eBonne chance !";

	/** Alice (op, host) and the next players in the lobby; Alice clicks those slots from the main menu. */
	private void lobby(int players, int... clicks) {
		run("join Alice op", "/host add Alice");
		for (int i = 1; i < players; i++) {
			run("join " + NAMES[i]);
		}
		run("Alice /lg config");
		for (int slot : clicks) {
			run("Alice click " + slot);
		}
	}

	/**
	 * Keeps only the inventory lines of that player, cut to start at "slot ", so lists compare
	 * without the prefix.
	 */
	private static List<String> slots(List<String> show, String player) {
		List<String> slots = new ArrayList<String>();
		for (String line : show) {
			if (line.startsWith("[" + player + " show] slot ")) {
				slots.add(line.substring(line.indexOf("slot ")));
			}
		}
		return slots;
	}

	@Test
	void launchCountsDownThenResetsAndScattersEveryone() {
		// Clicks 10, 13 and 14 pick two roles in the Roles window, and 4 returns to the main menu.
		lobby(2, 10, 13, 14, 4);
		// The lobby platform can still be broken before launch: the block at 10 252 10 drops.
		List<String> out = run("Alice break 10 252 10", "Alice click 31", "tick 20", "show Bob");
		assertPrinted(out, "[game] dropped STAINED_GLASS x1 at 10 252 10");
		assertPrinted(out, LAUNCHED);
		// The countdown starts at 10, shown as a title and as the player's level.
		assertPrinted(out, "[Bob title] §6 / §e10");
		assertPrinted(out, "[Bob sound] NOTE_PLING");
		assertPrinted(out, "[Bob show] health 20.0/20.0 food 20 level 10 exp 0.0 mode ADVENTURE");
		out = run("tick 200");
		assertPrinted(out, "[Alice title] §6 / §e1");
		assertPrinted(out, TELEPORTED);
		assertPrinted(out, "[Bob title] §6Téléportation.. / §eBonne chance !");
		// After the teleport, breaking the block at 0 252 0 no longer drops anything.
		out = run("tick 20", "show Alice", "Alice break 0 252 0");
		assertPrinted(out, "[Alice show] health 20.0/20.0 food 20 level 0 exp 0.0 mode SURVIVAL");
		assertNotPrinted(out, "[Alice show] effect SPEED 2 999999");
		// The lobby speed effect is gone, and the inventory holds only the ten cooked beef.
		assertEquals(Arrays.asList("slot 0 COOKED_BEEF x10"), slots(out, "Alice"));
		assertPrinted(out, "[Alice show] sidebar §2Border : §a2000");
		assertPrinted(out, "[Alice show] sidebar §4Timer : §c000:01");
		assertNotPrinted(out, "[game] dropped STAINED_GLASS x1 at 0 252 0");
		// Reads the x and z of Alice's spot from the show line.
		Matcher at = Pattern.compile("\\[Alice show\\] at game (\\d+)\\.0 \\d+\\.0 (\\d+)\\.0").matcher(String.join("\n", out));
		assertTrue(at.find());
		// Both are under 1000, half the 2000 border.
		assertTrue(Integer.parseInt(at.group(1)) < 1000 && Integer.parseInt(at.group(2)) < 1000);
	}

	@Test
	void launchNeedsARoleForEachPlayerWithLoupGarouCountingSix() {
		// Slot 9 turns on Loup-Garou, which counts as six roles, so seven players have one role
		// too few.
		lobby(7, 10, 9, 4);
		List<String> out = run("Alice click 31", "tick 240");
		assertPrinted(out, "[Alice] §c§lErreur: §cVous ne pouvez pas lancer la partie si il n'y a pas asser de rôles !");
		assertNotPrinted(out, LAUNCHED);
		assertNotPrinted(out, TELEPORTED);
		// With Gus gone, six players match six roles and the launch goes through.
		out = run("quit Gus", "Alice /lg config", "Alice click 31", "tick 240");
		assertPrinted(out, LAUNCHED);
		assertPrinted(out, TELEPORTED);
	}

	@Test
	void aPlayerJoiningDuringTheCountdownGetsNoRoleWhenNoneIsLeft() {
		lobby(2, 10, 13, 14, 4, 18);
		assertPrinted(run("Alice click 31", "tick 100", "join Carol", "tick 820", "Alice /lg roles"), "[Alice] §5Compostition : ");
	}

	@Test
	void sixteenPlayersMakeGroupsOfSix() {
		// Loup-Garou's six plus ten single roles give sixteen roles for the sixteen players.
		lobby(1, 10, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19);
		for (int i = 1; i < 16; i++) {
			run("join P" + i);
		}
		assertPrinted(run("Alice click 4", "Alice click 31", "tick 240", "show Alice"), "[Alice show] sidebar §3Groupes :§b 6");
	}

	@Test
	void arreterStopsTheCountdown() {
		lobby(2, 10, 13, 14, 4);
		// A second click on 31 during the countdown stops it: Alice stays at the lobby spawn, and
		// the button turns back to launch.
		List<String> out = run("Alice click 31", "tick 60", "Alice click 31", "tick 300", "show Alice");
		assertPrinted(out, "[broadcast] §2[Info] §cArret de la partie.");
		assertNotPrinted(out, TELEPORTED);
		assertPrinted(out, "[Alice show] at game 0.5 253.0 0.5");
		assertPrinted(out, "[Alice show] window 31 EMERALD_BLOCK x1 \"§2Lancer la partie\"");
		assertPrinted(run("Alice click 31", "show Alice"), "[Alice show] window 31 REDSTONE_BLOCK x1 \"§4Arreter la partie!\"");
	}

	@Test
	void meetupGathersEveryoneAtTheCentreWithAKitAndPvpAt45s() {
		lobby(2, 10, 13, 14, 4, 19);
		// Slot 19 turns Meetup on, which puts everyone at 0 68 0 with an iron kit.
		List<String> launch = run("Alice click 31", "tick 240", "show Alice", "show Bob");
		assertPrinted(launch, "[Alice show] at game 0.0 68.0 0.0");
		assertPrinted(launch, "[Bob show] at game 0.0 68.0 0.0");
		// A hit 1100 ticks after the launch click does no damage; 20 ticks later PvP is on and a
		// hit of 2 leaves 18.
		List<String> out = run("tick 860", "Alice hit Bob 2", "show Bob");
		assertPrinted(out, "[Bob show] health 20.0/20.0 food 20 level 0 exp 0.0 mode SURVIVAL");
		out = run("tick 20", "Alice hit Bob 2", "show Bob");
		assertPrinted(out, "[broadcast] §aLe PvP est désormais activé !");
		assertPrinted(out, "[Bob show] health 18.0/20.0 food 20 level 0 exp 0.0 mode SURVIVAL");
		List<String> kit = Arrays.asList("slot 1 IRON_HELMET x1", "slot 2 IRON_CHESTPLATE x1", "slot 3 IRON_LEGGINGS x1", "slot 4 IRON_BOOTS x1",
				"slot 5 DIAMOND_SWORD x1", "slot 6 BOW x1");
		assertTrue(slots(launch, "Bob").containsAll(kit));
		assertTrue(slots(launch, "Alice").containsAll(kit));
	}
}
