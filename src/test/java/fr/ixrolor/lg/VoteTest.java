/*
 * Checks the vote held at each episode's end and the roles whose turn comes with it. After the
 * clock passes an episode end, votes stay open for 30 seconds, which is 600 ticks. The most voted
 * player loses half of their maximum health until the next end, and the Citoyen and Dictateur are
 * prompted once the votes close. Tests reach these moments with TO_FIRST_EPISODE, "tick 600" and
 * "tick 23400".
 */
package fr.ixrolor.lg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class VoteTest extends ServerTest {
	private static final String NOT_NOW = "§c§lErreur:§c Vous ne pouvez pas faire cette commande maintenant !";
	/** From the clock at 35 s to one tick after the first episode's end at 20 minutes. */
	private static final String TO_FIRST_EPISODE = "tick 23301";

	/**
	 * Takes one name per role slot from the five, so four slots deal roles to Alice through Dave.
	 */
	private Map<String, String> start(int... roleSlots) {
		return game(Arrays.copyOf(new String[] { "Alice", "Bob", "Carl", "Dave", "Eve" }, roleSlots.length), roleSlots);
	}

	/**
	 * The broadcast that closes the votes, naming the most voted player and their count.
	 */
	private static String closing(String voted, int votes) {
		return "[broadcast] §aFin des votes, c'est le joueur §2" + voted + "§a qui prend les votes avec §2§l" + votes
				+ " §avotes, il perd donc la moitié de sa vie jusqu'a l'épisode suivant.";
	}

	@Test
	void eachEpisodeOpensVotesAndTheMostVotedLosesHalfItsHealthUntilTheNext() {
		Map<String, String> roles = start(22, 20, 14, 13, 16);
		String angel = holder(roles, "Ange"), salvateur = holder(roles, "Salvateur"), seer = holder(roles, "Voyante");
		String voted = holder(roles, "Simple Villageois"), fox = holder(roles, "Renard");
		// The sidebar's episode counter reads 2 once the first episode has ended.
		List<String> out = run(TO_FIRST_EPISODE, "show " + voted);
		assertPrinted(out, "[broadcast] §b------------------- Fin de l'épisode §31 §b-------------------");
		assertPrinted(out, "[broadcast] §6Vous avez 30 secondes pour votez avec la commande /lg vote <pseudo>");
		assertPrinted(out, "[" + salvateur + "] §aC'est votre moment ! Vous pouvez donner la salvation à un joueur avec la commande /lg proteger <pseudo>");
		assertPrinted(out, "[" + seer + "] §aC'est votre moment ! Vous pouvez regarder la role d'un joueur avec la commande /lg voir <pseudo>");
		assertPrinted(out, "[" + voted + " show] sidebar §6Episode : §e2");
		// Three votes for the villager against two for the Ange; after 600 ticks the villager is
		// at 10.0/10.0, half of the maximum.
		out = run(salvateur + " /lg vote " + voted, seer + " /lg vote " + voted, fox + " /lg vote " + voted,
				voted + " /lg vote " + angel, angel + " /lg vote " + angel, "tick 600", "show " + voted, "show " + angel);
		assertPrinted(out, closing(voted, 3));
		assertPrinted(out, "[" + voted + " show] health 10.0/10.0 food 20 level 0 exp 0.0 mode SURVIVAL");
		assertPrinted(out, "[" + angel + " show] health 20.0/22.0 food 20 level 0 exp 0.0 mode SURVIVAL");
		// The clock goes from 24601 to 48001, one tick past the second episode's end: the maximum
		// is back to 20, but health stays at 10.
		out = run("tick 23400", "show " + voted);
		assertPrinted(out, "[broadcast] §b------------------- Fin de l'épisode §32 §b-------------------");
		assertPrinted(out, "[" + voted + " show] health 10.0/20.0 food 20 level 0 exp 0.0 mode SURVIVAL");
		// A single vote is enough to take the votes. Halving the Ange's 22 maximum leaves health
		// at 11, which stays after the maximum returns to 22.
		assertPrinted(run(fox + " /lg vote " + angel, "tick 600"), closing(angel, 1));
		assertPrinted(run("tick 23400", "show " + angel), "[" + angel + " show] health 11.0/22.0 food 20 level 0 exp 0.0 mode SURVIVAL");
	}

	@Test
	void everyoneVotesOnceWhileTheVotesAreOpenForThirtySeconds() {
		Map<String, String> roles = start(13, 14, 16);
		String a = holder(roles, "Simple Villageois"), b = holder(roles, "Voyante"), c = holder(roles, "Renard");
		// Voting before the episode's end is refused.
		assertPrinted(run(a + " /lg vote " + b), "[" + a + "] " + NOT_NOW);
		// A second vote from the same player, a vote for an unknown name and a vote after the 600
		// ticks are each refused; b still wins with the single vote from a.
		List<String> out = run(TO_FIRST_EPISODE, a + " /lg vote " + b, a + " /lg vote " + c, c + " /lg vote Zed", "tick 600", c + " /lg vote " + b);
		assertPrinted(out, "[" + a + "] §cErreur: Vous avez dejà votez!");
		assertPrinted(out, "[" + c + "] §c§lErreur: §cce joueur est introuvable !");
		assertPrinted(out, closing(b, 1));
		assertPrinted(out, "[" + c + "] " + NOT_NOW);
	}

	@Test
	void theCitoyenAndTheDictateurArePromptedAfterTheVotes() {
		Map<String, String> roles = start(24, 17, 10, 13);
		String citoyen = holder(roles, "Citoyen"), dictateur = holder(roles, "Dictateur");
		String wolf = holder(roles, "Loup-Garou Blanc"), villager = holder(roles, "Simple Villageois");
		// Two votes put the Loup-Garou Blanc holder on top. The Citoyen's /lg consulter lists each
		// vote as voter > voted and is answered twice before the third is refused. The Dictateur's
		// /lg flairer on the voted player is likewise answered twice before the third is refused.
		List<String> out = run(TO_FIRST_EPISODE, citoyen + " /lg vote " + wolf, villager + " /lg vote " + wolf, "tick 600",
				villager + " /lg consulter", villager + " /lg flairer",
				citoyen + " /lg consulter", citoyen + " /lg consulter", citoyen + " /lg consulter",
				dictateur + " /lg flairer", dictateur + " /lg flairer", dictateur + " /lg flairer");
		assertPrinted(out, "[" + citoyen + "] §aC'est votre moment ! vous pouvez regarder les votes des joueurs avec la commande /lg consulter");
		assertPrinted(out, "[" + dictateur + "] §aC'est votre moment ! vous pouvez flairer le joueur qui à pris les votes avec la commande /lg flairer");
		assertPrinted(out, "[" + villager + "] §c§lErreur: Vous n'êtes pas le citoyen !");
		assertPrinted(out, "[" + villager + "] §c§lErreur:§c Vous n'êtes pas le Dictateur !");
		assertEquals(2, Collections.frequency(out, "[" + citoyen + "] §c" + villager + " §4> §c" + wolf));
		assertPrinted(out, "[" + citoyen + "] §cErreur: Vous avez déjà consulter les votes des joueurs plus de deux fois!");
		assertEquals(2, Collections.frequency(out, "[" + dictateur + "] §eCe joueur appartient au camp des Loup-Garous!"));
		assertPrinted(out, "[" + dictateur + "] §c§lErreur:§c Vous avez déjà flairer");
	}

	@Test
	void theMontreurDoursGrowlsOnceForEachWolfWithinFiftyBlocks() {
		// The Montreur d'ours stands at 100 70 100, two wolves are 40 blocks away and the third is
		// 51 blocks away, so there are two growls.
		Map<String, String> roles = start(21, 10, 11, 12);
		run(holder(roles, "Montreur d'ours") + " move 100 70 100", holder(roles, "Loup-Garou Blanc") + " move 140 70 100",
				holder(roles, "Infect Père des loups") + " move 100 70 60", holder(roles, "Vilain petit loup") + " move 151 70 100");
		assertEquals(2, Collections.frequency(run(TO_FIRST_EPISODE), "[broadcast] §6Grrrrrrrrrrrr !"));
		// The clock still reaches the second episode's end after the Montreur d'ours holder quits.
		assertPrinted(run("quit " + holder(roles, "Montreur d'ours"), "tick 24000"), "[broadcast] §b------------------- Fin de l'épisode §32 §b-------------------");
	}
}
