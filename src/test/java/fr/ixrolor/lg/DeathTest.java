/*
 * Tests what happens when a player is killed mid-game, by driving the server with text commands
 * through ServerTest and checking the output lines that come back. Each test deals roles with
 * start, then checks four things: the wait before a death is final, the powers that can cancel
 * that wait or react to it (saving, infecting, second life, role theft, lovers), the rewards and
 * drops at a final death, and the camp counts or victory messages that follow. The holder lookups
 * on the returned map find which player got which role, so tests never depend on the random deal.
 */
package fr.ixrolor.lg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DeathTest extends ServerTest {
	/**
	 * start takes as many names as there are role slots, from the front, so three slots play
	 * Alice, Bob and Carl.
	 */
	private static final String[] PLAYERS = { "Alice", "Bob", "Carl", "Dave" };

	/**
	 * Deals one role per slot number to the first players, then has Alice run /lg pvp so that hits
	 * can kill from the first step; the returned map is the one holder searches by role name.
	 */
	private Map<String, String> start(int... roleSlots) {
		Map<String, String> roles = game(Arrays.copyOf(PLAYERS, roleSlots.length), roleSlots);
		run("Alice /lg pvp");
		return roles;
	}

	/**
	 * Matches by prefix, not by whole line, so one check can cover every line of a family, such as
	 * any broadcast, or lines whose end varies, such as a position.
	 */
	private static boolean shown(List<String> out, String start) {
		for (String line : out) {
			if (line.startsWith(start)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * On failure the message gives the missing prefix followed by every output line, so the log
	 * shows what was printed instead.
	 */
	private static void assertShown(List<String> out, String start) {
		assertTrue(shown(out, start), () -> "missing: " + start + "\n" + String.join("\n", out));
	}

	/**
	 * Checks the whole status line, so it also requires full health, food 20, level 0 and exp 0;
	 * only the game mode is free.
	 */
	private static void assertMode(List<String> out, String player, String mode) {
		assertPrinted(out, "[" + player + " show] health 20.0/20.0 food 20 level 0 exp 0.0 mode " + mode);
	}

	/**
	 * Builds the JSON chat component of a clickable offer whose click runs "/lg <command> <dead>";
	 * offer("ressuciter", "sauver", "Bob") labels it "[Cliquez ici pour ressuciter le joueur]" and
	 * runs "/lg sauver Bob".
	 */
	private static String offer(String verb, String command, String dead) {
		return "{\"text\":\"[Cliquez ici pour " + verb + " le joueur]\",\"color\":\"green\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/lg "
				+ command + " " + dead + "\"}}";
	}

	@Test
	void aKilledPlayerWaitsTenSecondsAboveTheWorldThenItsDeathIsFinal() {
		// Slot 10 deals the Loup-Garou Blanc and 13 the Simple Villageois, as the holder lookups
		// below show.
		Map<String, String> roles = start(10, 13, 14);
		String wolf = holder(roles, "Loup-Garou Blanc"), victim = holder(roles, "Simple Villageois");
		// Eating one of the ten starting cooked beef leaves nine, the count checked both during
		// the wait and in the final drop.
		run(victim + " move 12 70 10", victim + " hold 0", victim + " use");
		// After the lethal hit the victim is held in the other world at 0 239 0 and keeps its
		// items: the drop and the use change nothing, so slot 0 still shows nine.
		List<String> out = run(wolf + " hit " + victim + " 20", victim + " drop 0", victim + " use", "tick 100", "show " + victim);
		assertPrinted(out, "[" + victim + " show] at world 0.0 239.0 0.0");
		assertPrinted(out, "[" + victim + " show] slot 0 COOKED_BEEF x9");
		// While the wait runs nothing is dropped in either world and no death is announced.
		assertFalse(shown(out, "[game] dropped") || shown(out, "[world] dropped") || shown(out, "[broadcast]"));
		// The second 100 ticks end the wait, 200 ticks after the hit.
		out = run("tick 100", "show " + victim, "show " + wolf, "Alice /lg win");
		assertPrinted(out, "[broadcast] §4§l " + victim + " §4est mort il était §oSimple Villageois");
		// The items fall where the victim was hit, 12 70 10, not where it waited.
		assertPrinted(out, "[game] dropped COOKED_BEEF x9 at 12 70 10");
		assertMode(out, victim, "SPECTATOR");
		assertPrinted(out, "[" + victim + " show] name §8" + victim + " §o[Simple Villageois] list §8" + victim + " §o[Simple Villageois]");
		assertFalse(shown(out, "[" + victim + " show] slot"));
		// The killing wolf is rewarded with Speed and Absorption effects.
		assertPrinted(out, "[" + wolf + " show] effect SPEED 0 1200");
		assertPrinted(out, "[" + wolf + " show] effect ABSORPTION 1 2400");
		// Only the Voyante is left in the village camp, so the count is 1.
		assertPrinted(out, "[Alice] §2Village: 1");
	}

	@Test
	void theSorciereSavesOneKilledPlayerOnce() {
		Map<String, String> roles = start(15, 13, 10);
		String witch = holder(roles, "Sorcière"), victim = holder(roles, "Simple Villageois"), wolf = holder(roles, "Loup-Garou Blanc");
		// Before any death the witch has no one to save and a non-witch is refused outright; the
		// wolf's kill is what sends the witch the clickable offer.
		List<String> out = run(witch + " /lg sauver " + victim, wolf + " /lg sauver " + victim, wolf + " hit " + victim + " 20");
		assertPrinted(out, "[" + witch + "] §cErreur: Vous n'avez aucun joueur a ressuciter!");
		assertPrinted(out, "[" + wolf + "] §cErreur: Vous n'êtes pas la Sorcière!");
		assertPrinted(out, "[" + witch + " json] " + offer("ressuciter", "sauver", victim));
		// A living player such as the wolf cannot be saved; the real save brings the victim back
		// into the game world within 20 ticks.
		out = run(witch + " /lg sauver " + wolf, witch + " /lg sauver " + victim, "tick 20", "show " + victim);
		assertPrinted(out, "[" + witch + "] §c§lErreur: Vous ne pouvez pas ressuciter cette personne !");
		assertPrinted(out, "[" + witch + "] §aGrâce a vous, " + victim + " à été ressucité");
		assertPrinted(out, "[" + victim + "] §aLa Sorcière a décidé de vous réssuciter!");
		assertShown(out, "[" + victim + " show] at game ");
		// The save is used up: a second kill sends no new offer, sauver is refused, and that death
		// becomes final after 200 ticks.
		out = run("tick 200", wolf + " hit " + victim + " 20", witch + " /lg sauver " + victim, "tick 200");
		assertFalse(shown(out, "[" + witch + " json]"));
		assertPrinted(out, "[" + witch + "] §cErreur: Vous avec déjà ressuciter un joueur!");
		assertPrinted(out, "[broadcast] §4§l " + victim + " §4est mort il était §oSimple Villageois");
	}

	@Test
	void theInfectPereDesLoupsInfectsAWolfsVictimDuringItsWait() {
		Map<String, String> roles = start(11, 13, 14, 16);
		String infect = holder(roles, "Infect Père des loups"), victim = holder(roles, "Simple Villageois");
		String seer = holder(roles, "Voyante"), fox = holder(roles, "Renard");
		// A kill by the Voyante gives the infect nothing to infect, even with the name of the dead
		// player.
		List<String> out = run(seer + " hit " + fox + " 20", infect + " /lg infecter " + fox, "tick 200");
		assertFalse(shown(out, "[" + infect + "] §9§l"));
		assertPrinted(out, "[" + infect + "] §cErreur: Vous n'avez personne a infecter");
		// A kill by the infect itself sends it the offer, while any other role is refused the
		// command.
		out = run(infect + " hit " + victim + " 20", seer + " /lg infecter " + victim);
		assertPrinted(out, "[" + infect + " json] " + offer("infecter", "infecter", victim));
		assertPrinted(out, "[" + seer + "] §cErreur: Vous n'êtes pas l'Infect père des loups!");
		// The infected victim is told, appears in its own wolf list, stays in survival, and is
		// never announced dead, even after the 200-tick wait.
		out = run(infect + " /lg infecter " + victim, "tick 20", victim + " /lg role", "tick 200", "show " + victim);
		assertPrinted(out, "[" + infect + "] §2Vous avez bien infecter §a" + victim);
		assertPrinted(out, "[" + victim + "] §9Vous vous êtes fait infecté par l'Infect Père des loups vous êtes maintenant du camp des loups!");
		assertPrinted(out, "[" + victim + "] §c- §l" + victim);
		assertMode(out, victim, "SURVIVAL");
		assertFalse(shown(out, "[broadcast] §4§l " + victim));
		// Once the infected victim dies too, the infect is the last wolf and the Voyante the last
		// villager.
		out = run(seer + " hit " + victim + " 20", "tick 200", "Alice /lg win");
		assertPrinted(out, "[Alice] §4LGS: 1");
		assertPrinted(out, "[Alice] §2Village: 1");
	}

	@Test
	void aSaveInTheLastSecondOrALeftKillerStillEndsTheWaitOnce() {
		Map<String, String> roles = start(15, 13, 10);
		String victim = holder(roles, "Simple Villageois"), wolf = holder(roles, "Loup-Garou Blanc"), witch = holder(roles, "Sorcière");
		// The save lands after 175 of the 200 waiting ticks and still cancels the death: survival
		// mode and no broadcast.
		List<String> out = run(wolf + " hit " + victim + " 20", "tick 175", witch + " /lg sauver " + victim, "tick 20", "show " + victim);
		assertPrinted(out, "[" + victim + "] §aLa Sorcière a décidé de vous réssuciter!");
		assertMode(out, victim, "SURVIVAL");
		assertFalse(shown(out, "[broadcast]"));
		// The killer leaving the server does not stop the witch's death from being announced when
		// the wait ends.
		out = run("tick 200", wolf + " hit " + witch + " 20", "quit " + wolf, "tick 200");
		assertPrinted(out, "[broadcast] §4§l " + witch + " §4est mort il était §oSorcière");
	}

	@Test
	void theAncienComesBackOnceThenDiesAtOnce() {
		Map<String, String> roles = start(19, 10, 13);
		String ancien = holder(roles, "Ancien"), wolf = holder(roles, "Loup-Garou Blanc");
		// The first lethal hit only spends the Ancien's second life: within 60 ticks it is back in
		// the game world with no broadcast.
		List<String> out = run(wolf + " hit " + ancien + " 20", "tick 60", "show " + ancien);
		assertPrinted(out, "[" + ancien + "] §aVous avez utilisez votre deuxième vie, par conséquant, si vous mourrez une autre fois vous mourrez instantanément");
		assertShown(out, "[" + ancien + " show] at game ");
		assertFalse(shown(out, "[broadcast]"));
		// The second death skips the wait: the broadcast comes within 60 ticks instead of 200.
		out = run(wolf + " hit " + ancien + " 20", "tick 60");
		assertPrinted(out, "[broadcast] §4§l " + ancien + " §4est mort il était §oAncien");
	}

	@Test
	void theVoleurTakesItsFirstVictimsRoleAndItsLover() {
		// Cupidon links the Renard and the Simple Villageois, and then the thief kills the Renard.
		Map<String, String> roles = start(27, 16, 28, 13);
		String thief = holder(roles, "Voleur"), fox = holder(roles, "Renard");
		String cupid = holder(roles, "Cupidon"), lover = holder(roles, "Simple Villageois");
		run(cupid + " /lg love " + fox + " " + lover);
		// After the wait the thief holds the Renard's power (flairer answers) and is now the
		// lover: the surviving lover does not die of grief, and its compass points at the thief.
		List<String> out = run(thief + " hit " + fox + " 20", "tick 200", thief + " move 10 70 10", lover + " move 12 70 10",
				thief + " /lg flairer " + lover, lover + " hold 1", lover + " use", "show " + lover, "Alice /lg win");
		assertPrinted(out, "[" + thief + "] §9Vous avez fait votre première victime! Vous volez ainsi le rôle du joueur tué et ses pouvoirs!");
		assertPrinted(out, "[" + thief + "] §eCe joueur appartient au camp des Innocents!");
		assertMode(out, lover, "SURVIVAL");
		assertPrinted(out, "[" + lover + " show] compass game 10.0 70.0 10.0");
		// The thief, the lover and Cupidon count as the couple, which leaves no villager.
		assertPrinted(out, "[Alice] §3Couple: 3");
		assertPrinted(out, "[Alice] §2Village: 0");
		// After the thief quits, the compass still answers and keeps pointing at the thief's last
		// spot.
		out = run("quit " + thief, lover + " use", "show " + lover);
		assertPrinted(out, "[" + lover + "] §aVotre bousolle pointe vers votre amoureux clic droit pour actualiser!");
		assertPrinted(out, "[" + lover + " show] compass game 10.0 70.0 10.0");
	}

	@Test
	void aLoverDiesWithTheOtherWhoseCompassPointsAtIt() {
		Map<String, String> roles = start(28, 13, 14, 16);
		String cupid = holder(roles, "Cupidon"), lover = holder(roles, "Simple Villageois");
		String other = holder(roles, "Voyante"), fox = holder(roles, "Renard");
		// The lover holds the compass in slot 1 while its partner stands at 300 70 300.
		run(cupid + " /lg love " + lover + " " + other, other + " move 300 70 300", lover + " hold 1");
		List<String> out = run(lover + " use", "show " + lover);
		assertPrinted(out, "[" + lover + "] §aVotre bousolle pointe vers votre amoureux clic droit pour actualiser!");
		assertPrinted(out, "[" + lover + " show] compass game 300.0 70.0 300.0");
		// Once the lover is dying, using the compass gives no message and leaves it on the old
		// spot, even though the partner has moved to 100 70 100.
		out = run(fox + " hit " + lover + " 20", other + " move 100 70 100", lover + " use", "show " + lover);
		assertNotPrinted(out, "[" + lover + "] §aVotre bousolle pointe vers votre amoureux clic droit pour actualiser!");
		assertPrinted(out, "[" + lover + " show] compass game 300.0 70.0 300.0");
		// When the lover's wait ends, the partner dies of grief at once, drops its items where it
		// then stands, and becomes a spectator.
		out = run("tick 200", "show " + other);
		assertPrinted(out, "[broadcast] §5❤ §4§l " + other + " §4dans un élant de chagrin, rejoint §l" + lover + "§4 dans sa tombe RIP, il était §oVoyante §5❤");
		assertPrinted(out, "[game] dropped OBSIDIAN x4 at 100 70 100");
		assertMode(out, other, "SPECTATOR");
	}

	@Test
	void loversKilledTogetherDieOnceAndDropWhereTheyDied() {
		Map<String, String> roles = start(28, 13, 14, 10);
		String lover = holder(roles, "Simple Villageois"), other = holder(roles, "Voyante"), wolf = holder(roles, "Loup-Garou Blanc");
		// The partner is killed at 30 70 30 while the lover, hit 100 ticks earlier, is still
		// waiting.
		run(holder(roles, "Cupidon") + " /lg love " + lover + " " + other, other + " move 30 70 30", wolf + " hit " + lover + " 20", "tick 100",
				wolf + " hit " + other + " 20");
		// Both deaths end within the 300 ticks; the partner's items fall at 30 70 30 and nothing
		// falls in the waiting world.
		List<String> out = assertNoError("tick 300", "Alice /lg win");
		assertPrinted(out, "[game] dropped OBSIDIAN x4 at 30 70 30");
		assertFalse(shown(out, "[world] dropped"));
		// Only Cupidon and the wolf remain, and Cupidon then counts as village.
		assertPrinted(out, "[Alice] §3Couple: 0");
		assertPrinted(out, "[Alice] §2Village: 1");
	}

	@Test
	void theTrublionsDeathScattersTheLiving() {
		Map<String, String> roles = start(23, 13, 14);
		String trublion = holder(roles, "Trublion"), villager = holder(roles, "Simple Villageois"), seer = holder(roles, "Voyante");
		// Both survivors stand on one known spot, so a teleport shows as a change of position.
		run(villager + " move 5 70 5", seer + " move 5 70 5");
		// When the Trublion's death becomes final, every living player is sent to a random place
		// in the game world, away from 5 70 5.
		List<String> out = run(seer + " hit " + trublion + " 20", "tick 200", "show " + villager, "show " + seer);
		assertPrinted(out, "[broadcast] §c§lLe Trublion est mort, par conséquant, tout le monde a été téléporté aléatoirement sur la carte!");
		assertShown(out, "[" + villager + " show] at game ");
		assertNotPrinted(out, "[" + villager + " show] at game 5.0 70.0 5.0");
		assertNotPrinted(out, "[" + seer + " show] at game 5.0 70.0 5.0");
	}

	@Test
	void theEnfantSauvageJoinsTheWolvesWhenItsModelDies() {
		Map<String, String> roles = start(26, 13, 10);
		String child = holder(roles, "Enfant Sauvage"), model = holder(roles, "Simple Villageois"), wolf = holder(roles, "Loup-Garou Blanc");
		// The child picks the villager as its model before the wolf kills it.
		run(child + " /lg choisir " + model);
		// The model's final death moves the child into the wolf camp: the child and the Loup-Garou
		// Blanc are told, and the child shows in /lg list.
		List<String> out = run(wolf + " hit " + model + " 20", "tick 200", child + " /lg list", "Alice /lg win");
		assertPrinted(out, "[" + child + "] §9Votre modèle est mort (" + model + "), vous êtes maintenant de camp des Loups-Garous ! (/lg list pour plus d'infos)");
		assertPrinted(out, "[" + wolf + "] §9Un nouveau joueur est devenu Loup-garou! /lg list pour plus d'infos.");
		assertPrinted(out, "[" + child + "] §c- §l" + child);
		assertPrinted(out, "[Alice] §4LGS: 1");
		assertPrinted(out, "[Alice] §2Village: 0");
		// The Loup-Garou Blanc is not counted among the wolves, so killing the child leaves it
		// alone and it wins.
		assertVictory(run(wolf + " hit " + child + " 20", "tick 200"), "Victoire du Loup-Garou Blanc !", "§2§lVictoire du / §4Loup-Garou Blanc !");
	}

	@Test
	void aVoleurThatKillsAWolfIsCountedAWolf() {
		Map<String, String> roles = start(27, 12, 13, 14);
		String thief = holder(roles, "Voleur");
		// Killing the Vilain petit loup moves the thief into the wolf count, while the two
		// villagers keep the game going.
		List<String> out = run(thief + " hit " + holder(roles, "Vilain petit loup") + " 20", "tick 200", "Alice /lg win");
		assertPrinted(out, "[Alice] §4LGS: 1");
		assertPrinted(out, "[Alice] §2Village: 2");
		assertFalse(shown(out, "[broadcast] §2§l"));
		// The role is stolen only on the first kill: killing the Voyante sends no new theft
		// message and only lowers the village count.
		out = run(thief + " hit " + holder(roles, "Voyante") + " 20", "tick 200", "Alice /lg win");
		assertNotPrinted(out, "[" + thief + "] §9Vous avez fait votre première victime! Vous volez ainsi le rôle du joueur tué et ses pouvoirs!");
		assertPrinted(out, "[Alice] §4LGS: 1");
		assertPrinted(out, "[Alice] §2Village: 1");
	}

	@Test
	void aVoleurThatKillsTheAssassinPlaysAloneAsTheAssassin() {
		Map<String, String> roles = start(27, 25, 13, 14);
		String thief = holder(roles, "Voleur");
		// Killing the Assassin makes the thief count as Assassin, not village.
		List<String> out = run(thief + " hit " + holder(roles, "Assassin") + " 20", "tick 200", "Alice /lg win");
		assertPrinted(out, "[Alice] §2Village: 2");
		assertPrinted(out, "[Alice] §dAssassin: 1");
		assertFalse(shown(out, "[broadcast] §2§l"));
		// With both villagers dead, the thief wins as the Assassin.
		out = run(thief + " hit " + holder(roles, "Simple Villageois") + " 20", "tick 200", thief + " hit " + holder(roles, "Voyante") + " 20", "tick 200");
		assertPrinted(out, "[broadcast] §2§lVictoire de l'Assasin !");
	}

	@Test
	void aVoleurThatKillsTheIpdlMayInfect() {
		Map<String, String> roles = start(27, 11, 10, 13);
		String thief = holder(roles, "Voleur"), victim = holder(roles, "Simple Villageois");
		run(thief + " hit " + holder(roles, "Infect Père des loups") + " 20", "tick 200");
		// Holding the infect's role, the thief receives the infect offer when the Loup-Garou Blanc
		// makes a kill.
		assertPrinted(run(holder(roles, "Loup-Garou Blanc") + " hit " + victim + " 20"), "[" + thief + " json] " + offer("infecter", "infecter", victim));
	}

	/**
	 * Plays a two-player game against a Simple Villageois (slot 13) and returns the output of a
	 * lethal hit plus the full 200-tick wait.
	 */
	private List<String> duel(int killerSlot, String killer, String victim) {
		Map<String, String> roles = start(killerSlot, 13);
		return run(holder(roles, killer) + " hit " + holder(roles, victim) + " 20", "tick 200");
	}

	/**
	 * Bob plays in every game these tests start, so his title is checked.
	 */
	private static void assertVictory(List<String> out, String broadcast, String title) {
		assertPrinted(out, "[broadcast] §2§l" + broadcast);
		assertPrinted(out, "[Bob title] " + title);
	}

	@Test
	void aDeathBeforeTheRolesEndsNoGameAndTheRolesGoToTheLiving() {
		// Alice opens the Roles window (10) and turns on four roles there.
		run("join Alice op", "/host add Alice", "join Bob", "join Carl", "join Dave", "Alice /lg config", "Alice click 10");
		// Alice goes back to the main menu (4), then clicks 31 and launches.
		run("Alice click 10", "Alice click 13", "Alice click 14", "Alice click 16", "Alice click 4", "Alice click 31", "tick 1000");
		// Dave dies of fall damage before roles are dealt; that ends no game, and the roles go
		// only to the three living players, in join order.
		List<String> out = run("Dave damage FALL 25", "tick 23400");
		assertFalse(shown(out, "[broadcast] §2§l"));
		assertEquals(Arrays.asList("Alice", "Bob", "Carl"), new ArrayList<String>(roles(out).keySet()));
	}

	@Test
	void theVillageWinsWhenNoOtherCampIsLeftAndEveryRoleIsShown() {
		Map<String, String> roles = start(10, 13);
		String wolf = holder(roles, "Loup-Garou Blanc"), villager = holder(roles, "Simple Villageois");
		// A hit of 30 is more than the 20 health of the wolf.
		List<String> out = run(villager + " hit " + wolf + " 30", "tick 200");
		assertVictory(out, "Victoire du village !", "§2§lVictoire du / §4Village !");
		// The reveal lists every role, with the dead wolf struck through.
		assertPrinted(out, "[broadcast] §5§l" + villager + " : §5§oSimple Villageois");
		assertPrinted(out, "[broadcast] §5§m§l" + wolf + " : §5§m§oLoup-Garou Blanc");
	}

	@Test
	void theLoupGarouBlancWinsAlone() {
		assertVictory(duel(10, "Loup-Garou Blanc", "Simple Villageois"), "Victoire du Loup-Garou Blanc !", "§2§lVictoire du / §4Loup-Garou Blanc !");
	}

	@Test
	void theWolvesWin() {
		assertVictory(duel(11, "Infect Père des loups", "Simple Villageois"), "Victoire des Loups-Garous !", "§2§lVictoire des / §4Loup-Garous !");
	}

	@Test
	void theAssassinIsRewardedForItsKillAndWinsAlone() {
		Map<String, String> roles = start(25, 13);
		String assassin = holder(roles, "Assassin");
		List<String> out = run(assassin + " hit " + holder(roles, "Simple Villageois") + " 20", "tick 200", "show " + assassin);
		// The Assassin's kill reward shows as Speed and Absorption on the show lines.
		assertPrinted(out, "[" + assassin + " show] effect SPEED 0 60");
		assertPrinted(out, "[" + assassin + " show] effect ABSORPTION 1 60");
		assertVictory(out, "Victoire de l'Assasin !", "§2§lVictoire de / §4L'Assassin !");
	}

	@Test
	void aCoupleWithAWolfWinsWhenOnlyItIsLeft() {
		Map<String, String> roles = start(28, 12, 13, 14);
		String wolf = holder(roles, "Vilain petit loup");
		// The lovers are the Vilain petit loup and the villager, so a wolf is in the couple.
		run(holder(roles, "Cupidon") + " /lg love " + wolf + " " + holder(roles, "Simple Villageois"));
		// Once the Voyante is dead, only the couple and Cupidon are left, and the couple wins.
		assertVictory(run(wolf + " hit " + holder(roles, "Voyante") + " 20", "tick 200"), "Victoire du Couple !", "§2§lVictoire du / §4Couple !");
	}

	@Test
	void theCupidonsDeathWhileTheLoversLiveLowersTheCouple() {
		Map<String, String> roles = start(28, 13, 14, 16);
		String cupid = holder(roles, "Cupidon");
		run(cupid + " /lg love " + holder(roles, "Simple Villageois") + " " + holder(roles, "Voyante"));
		// With Cupidon dead and both lovers alive, the couple count drops to the two lovers, and
		// the Renard counts as village.
		List<String> out = run(holder(roles, "Renard") + " hit " + cupid + " 20", "tick 200", "Alice /lg win");
		assertPrinted(out, "[Alice] §3Couple: 2");
		assertPrinted(out, "[Alice] §2Village: 1");
		assertFalse(shown(out, "[broadcast] §2§l"));
	}

	@Test
	void theCoupleWinsWithItsHeartsAroundTheLovers() {
		Map<String, String> roles = start(28, 13, 14, 16);
		String lover = holder(roles, "Simple Villageois"), other = holder(roles, "Voyante");
		run(holder(roles, "Cupidon") + " /lg love " + lover + " " + other);
		// After the Renard dies, only the couple and Cupidon remain; the victory reveal wraps each
		// lover's line in hearts.
		List<String> out = run(other + " hit " + holder(roles, "Renard") + " 20", "tick 200");
		assertVictory(out, "Victoire du Couple !", "§2§lVictoire du / §4Couple !");
		assertPrinted(out, "[broadcast] §d❤ §5§l" + lover + " : §5§oSimple Villageois §r§d❤ ");
	}
}
