/*
 * Checks the game scenarios that the host toggles in the config window, by starting a two-player
 * game and watching drops, damage, crafting refusals and messages. start deals the roles first and
 * then enables the scenarios, while the NoCoords tests enable theirs before the game begins.
 * Clicking a slot in the scenario window toggles it, so a later scenarios call can turn one off
 * and another on.
 */
package fr.ixrolor.lg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class ScenarioTest extends ServerTest {

	private void start(int... scenarioSlots) {
		game(new String[] { "Alice", "Bob" }, 13, 16);
		scenarios(scenarioSlots);
	}

	/**
	 * Slot 13 of the config window leads to the scenarios; each listed slot is clicked once there
	 * before the window is closed.
	 */
	private void scenarios(int... slots) {
		run("Alice /lg config", "Alice click 13");
		for (int slot : slots) {
			run("Alice click " + slot);
		}
		run("Alice close");
	}

	/**
	 * Builds the show line for a player at full food with no experience, the state every player
	 * here keeps apart from health.
	 */
	private static String health(String player, double health) {
		return "[" + player + " show] health " + health + "/20.0 food 20 level 0 exp 0.0 mode SURVIVAL";
	}

	@Test
	void cutCleanSmeltsOresAndCooksMeat() {
		start(9);
		// Breaking the iron ore should give an ingot and an orb, the gravel an arrow, and the coal
		// ore two torches and an orb; the cow drops cooked beef where Alice stands.
		List<String> out = run("setblock game 10 64 10 IRON_ORE", "setblock game 11 64 10 GRAVEL", "setblock game 12 64 10 COAL_ORE",
				"Alice move 5 70 5", "Alice break 10 64 10", "Alice break 11 64 10", "Alice break 12 64 10", "Alice slay COW RAW_BEEF");
		assertPrinted(out, "[game] spawned EXPERIENCE_ORB at 10 64 10");
		assertPrinted(out, "[game] dropped IRON_INGOT x1 at 10 64 10");
		assertPrinted(out, "[game] dropped ARROW x1 at 11 64 10");
		assertPrinted(out, "[game] spawned EXPERIENCE_ORB at 12 64 10");
		assertPrinted(out, "[game] dropped TORCH x2 at 12 64 10");
		assertPrinted(out, "[game] dropped COOKED_BEEF x1 at 5 70 5");
		assertNotPrinted(out, "[game] dropped IRON_ORE x1 at 10 64 10");
	}

	@Test
	void timberFellsTheWholeTrunk() {
		start(14);
		// Five logs from y 65 to 69 make the trunk; breaking the bottom one must drop a log at
		// each height.
		for (int y = 65; y < 70; y++) {
			run("setblock game 20 " + y + " 20 LOG");
		}
		List<String> out = run("Alice break 20 65 20");
		for (int y = 65; y < 70; y++) {
			assertPrinted(out, "[game] dropped LOG x1 at 20 " + y + " 20");
		}
	}

	@Test
	void diamondLimitStopsAtTheLimitAndBloodDiamondCostsHealth() {
		start(10, 13);
		run("Alice /lg config", "Alice click 17", "Alice click 4", "Alice click 2", "Alice click 1", "Alice close");
		for (int x = 0; x < 3; x++) {
			run("setblock game " + x + " 64 30 DIAMOND_ORE");
		}
		// The second diamond drops as ore, Alice is at 18.0 after the two breaks, and the third
		// break is refused with the limit message.
		List<String> out = run("Alice break 0 64 30", "Alice break 1 64 30", "show Alice");
		assertPrinted(out, "[game] dropped DIAMOND_ORE x1 at 1 64 30");
		assertPrinted(out, health("Alice", 18.0));
		out = run("Alice break 2 64 30");
		assertPrinted(out, "[Alice] §cVous avez atteint votre limite de diamant!");
		assertNotPrinted(out, "[game] dropped DIAMOND_ORE x1 at 2 64 30");
	}

	@Test
	void rodLessBowLessAndNoAnvilRefuseTheirCrafts() {
		start(16);
		// The torch crafted beside the refused rod shows that the refusal covers only the rod.
		List<String> out = run("Alice craft FISHING_ROD", "Alice craft TORCH", "show Alice");
		assertPrinted(out, "[Alice] §cErreur: Le scénario RodLess est activé !");
		assertPrinted(out, "[Alice show] slot 1 TORCH x1");
		// Clicking slot 16 again turns RodLess off, so scenarios(16, 17) swaps it for another
		// scenario, and scenarios(17, 19) does the same.
		scenarios(16, 17);
		assertPrinted(run("Alice craft BOW"), "[Alice] §cErreur: Le scénario BowLess est activé !");
		scenarios(17, 19);
		assertPrinted(run("Alice craft ANVIL", "show Alice"), "[Alice] §cErreur: Le scénario NoAnvil est activé !");
	}

	@Test
	void noFoodNoFallAndFireLessSpareThePlayer() {
		start();
		// With no scenario on, hunger takes food to 19 and the fall takes 5 health; this is the
		// baseline for the second round.
		List<String> out = run("Alice hunger", "Alice damage FALL 5", "show Alice");
		assertPrinted(out, "[Alice show] health 15.0/20.0 food 19 level 0 exp 0.0 mode SURVIVAL");
		scenarios(22, 20, 11);
		// With the three scenarios on, health stays at the 15.0 left from the first round, so
		// neither fall nor lava hurts, and food reads 20.
		out = run("Alice hunger", "Alice damage FALL 5", "Alice damage LAVA 5", "show Alice");
		assertPrinted(out, health("Alice", 15.0));
	}

	@Test
	void longShotAddsHalfTheDamageFromFiftyBlocks() {
		start(18);
		// Each arrow deals 4. At 50 blocks Bob drops from 20 to 14 (4 plus half, 2), and at 49
		// from 14 to 10, so 50 blocks is where the bonus starts.
		List<String> out = run("Alice /lg pvp", "Alice move 0 70 0", "Bob move 50 70 0", "Alice shoot Bob 4", "show Bob", "Bob move 49 70 0",
				"Alice shoot Bob 4", "show Bob");
		assertPrinted(out, health("Bob", 14.0));
		assertPrinted(out, health("Bob", 10.0));
	}

	@Test
	void noCoordsShowsTheDistanceToTheCentreInTheActionBar() {
		// NoCoords is switched on before the game starts.
		run("join Alice op", "/host add Alice");
		scenarios(21);
		game(new String[] { "Alice", "Bob" }, 13, 16);
		String band = "[Alice actionbar] §6Distance au centre : §l>§4 Entre %s blocs §6§l<";
		// Each band follows the distance from the centre: 100,100 is under 300, 400 falls between
		// 300 and 600, and 700 between 600 and 1000.
		assertPrinted(run("Alice move 100 64 100", "tick 1"), String.format(band, "0 et 300"));
		assertPrinted(run("Alice move 400 64 0", "tick 1"), String.format(band, "300 et 600"));
		assertPrinted(run("Alice move 700 64 0", "tick 1"), String.format(band, "600 et 1000"));
		// A player joining after the start must not make the action-bar task throw.
		assertNoError("join Carl", "tick 1");
	}

	@Test
	void noCoordsGoesOnForTheLivingAfterAFinalDeath() {
		run("join Alice op", "/host add Alice");
		scenarios(21);
		game(new String[] { "Alice", "Bob", "Carl" }, 10, 13, 14);
		// Bob's 30-damage hit kills Alice. 220 ticks later the last two lines must be Bob's and
		// Carl's action bars, so the task goes on for the living.
		List<String> out = run("Alice /lg pvp", "Bob hit Alice 30", "tick 220");
		assertTrue(out.stream().noneMatch(line -> line.contains("exception")), () -> String.join("\n", out));
		assertTrue(out.get(out.size() - 2).startsWith("[Bob actionbar] §6Distance au centre"), () -> String.join("\n", out));
		assertTrue(out.get(out.size() - 1).startsWith("[Carl actionbar] §6Distance au centre"), () -> String.join("\n", out));
	}

	@Test
	void finalHealHealsEveryoneOnceUnlessPlusieursFH() {
		start();
		// Bob's first /fh is refused because he is not op, and Alice's second /fh is refused
		// because one heal has already been done.
		List<String> out = run("Bob damage FALL 5", "Alice /fh", "show Bob", "Bob /fh", "Alice /fh");
		assertPrinted(out, "[broadcast] §aFinalHeal ! Tout le monde a été soigné !");
		assertPrinted(out, health("Bob", 20.0));
		assertPrinted(out, "[Bob] §c§lErreur: §cvous n'avez pas la permission d'éxécuter cette commande !");
		assertPrinted(out, "[Alice] §cErreur: Le FinalHeal a déjà été fait !");
		// These config clicks allow more than one FinalHeal, so a second /fh heals again.
		run("Alice /lg config", "Alice click 16", "Alice click 10", "Alice close");
		out = run("Bob damage FALL 5", "Alice /fh", "show Bob");
		assertPrinted(out, "[broadcast] §aFinalHeal ! Tout le monde a été soigné !");
		assertPrinted(out, health("Bob", 20.0));
	}
}
