/*
 * Drives the role powers of a Loup-Garou game through console lines and checks what each player is
 * told. Each test deals roles with start, finds each role's holder with holder, then runs commands
 * as those players and looks for exact messages, health lines and inventory lines in the printed
 * output. The Voyante, Salvateur and vote powers only answer once the clock has passed an
 * episode's end, so those steps begin with TO_FIRST_EPISODE.
 */
package fr.ixrolor.lg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PowersTest extends ServerTest {
	private static final String[] PLAYERS = { "Alice", "Bob", "Carl", "Dave", "Eve", "Fred" };
	/** From the clock at 35 s to one tick after the first episode's end at 20 minutes. */
	private static final String TO_FIRST_EPISODE = "tick 23301";
	private static final String SEER_NOT_NOW = "§cErreur: Vous ne pouvez pas regarder le rôle d'un joueur maintenant!";

	/**
	 * Takes one name from PLAYERS per role slot, so three slots deal roles to Alice, Bob and Carl.
	 */
	private Map<String, String> start(int... roleSlots) {
		return game(Arrays.copyOf(PLAYERS, roleSlots.length), roleSlots);
	}

	/**
	 * True when some printed line has both the prefix and the suffix; used where the middle of the
	 * line, such as an inventory slot number, is not pinned down.
	 */
	private static boolean shown(List<String> out, String start, String end) {
		for (String line : out) {
			if (line.startsWith(start) && line.endsWith(end)) {
				return true;
			}
		}
		return false;
	}

	@Test
	void eachPowerAnswersItsHolder() {
		Map<String, String> roles = start(28, 23, 26, 20, 14);
		String cupid = holder(roles, "Cupidon"), trublion = holder(roles, "Trublion"), child = holder(roles, "Enfant Sauvage");
		String salvateur = holder(roles, "Salvateur"), seer = holder(roles, "Voyante");
		// The Voyante stands at 300 70 300 before she is paired, so the compass her lover receives
		// must point there.
		run(seer + " move 300 70 300");
		List<String> out = run(cupid + " /lg love " + salvateur + " " + seer, "show " + salvateur);
		assertPrinted(out, "[" + cupid + "] §5❤ §dVous avez bien créer l'amour fou entre §5" + salvateur + "§d et §5" + seer + " §5❤");
		assertPrinted(out, "[" + salvateur + "] §5❤ §dVous êtes amoureux de §5" + seer + " §5❤");
		assertTrue(shown(out, "[" + salvateur + " show] slot ", " COMPASS x1"));
		assertPrinted(out, "[" + salvateur + " show] compass game 300.0 70.0 300.0");
		assertPrinted(run(child + " /lg choisir " + trublion), "[" + child + "] §2Vous avez bien choisit §a" + trublion + " §2comme modèle");
		// The 5 fall damage leaving health at 20.0 shows the no-fall part of the salvation, and
		// the effect has amplifier 0 (Resistance I) for 24000 ticks, one episode.
		out = run(TO_FIRST_EPISODE, salvateur + " /lg proteger " + seer, seer + " damage FALL 5", "show " + seer, seer + " /lg voir " + cupid);
		assertPrinted(out, "[" + salvateur + "] §aVous avez donner la salvation à: §2" + seer + "§a!");
		assertPrinted(out, "[" + seer + "] §aLe Salvateur vous a mis la Salvation ce qui vous donne l'effet Resistance I + Nofall jusqu'a l'épisode suivant!");
		assertPrinted(out, "[" + seer + " show] effect DAMAGE_RESISTANCE 0 24000");
		assertPrinted(out, "[" + seer + " show] health 20.0/20.0 food 20 level 0 exp 0.0 mode SURVIVAL");
		assertPrinted(out, "[" + seer + "] §4Le joueur: §l" + cupid + " §r§4est: §lCupidon");
		// After the swap, /lg role confirms that the Cupidon holder is now Enfant Sauvage.
		out = run(trublion + " /lg inverser " + cupid + " " + child, cupid + " /lg role");
		assertPrinted(out, "[" + trublion + "] §2Vous avez bien echangez les rôle de §a" + cupid + "§2 et de §a" + child + "§2!");
		assertPrinted(out, "[" + cupid + "] §9Le Trublion a décidé d'échanger votre rôle avec le §aEnfant Sauvage");
		assertPrinted(out, "[" + cupid + "] §cTon role est: §4Enfant Sauvage");
	}

	@Test
	void eachPowerRefusesOthersUnknownPlayersAndSecondUses() {
		// With no game started, each of the six power commands gets the same refusal, counted as
		// exactly six.
		run("join Alice op", "join Bob");
		List<String> out = run("Alice /lg voir Bob", "Alice /lg flairer Bob", "Alice /lg proteger Bob", "Alice /lg love Bob Alice",
				"Alice /lg inverser Bob Alice", "Alice /lg choisir Bob");
		assertEquals(6, Collections.frequency(out, "[Alice] §c§lErreur:§c Vous ne pouvez pas faire cette commande maintenant !"));
		// Six roles for six players, so every power has a holder and each refusal below comes from
		// the wrong role, not from a missing one.
		Map<String, String> roles = start(28, 23, 26, 16, 20, 14);
		String cupid = holder(roles, "Cupidon"), trublion = holder(roles, "Trublion"), child = holder(roles, "Enfant Sauvage");
		String fox = holder(roles, "Renard"), salvateur = holder(roles, "Salvateur"), seer = holder(roles, "Voyante");
		out = run(seer + " /lg love " + fox + " " + child, seer + " /lg inverser " + fox + " " + child, seer + " /lg choisir " + fox,
				seer + " /lg proteger " + fox, seer + " /lg flairer " + fox, cupid + " /lg voir " + fox);
		for (String role : new String[] { "le cupidon", "le Trublion", "l'Enfant Sauvage", "le Salvateur", "le Renard" }) {
			assertPrinted(out, "[" + seer + "] §cErreur: Vous n'êtes pas " + role + "!");
		}
		assertPrinted(out, "[" + cupid + "] §cErreur: Vous n'êtes pas la Voyante!");
		// Zed never joined; /lg love and /lg inverser give the same error for an unknown name and
		// for a single name, hence two messages each.
		out = run(seer + " /lg voir Zed", salvateur + " /lg proteger Zed", child + " /lg choisir Zed", cupid + " /lg love Zed " + fox,
				trublion + " /lg inverser Zed " + fox, cupid + " /lg love " + fox, trublion + " /lg inverser " + fox);
		for (String name : new String[] { seer, salvateur, child }) {
			assertPrinted(out, "[" + name + "] §cErreur: Ce joueur n'existe pas!");
		}
		assertEquals(2, Collections.frequency(out, "[" + cupid + "] §cErreur: Ces joueurs n'existent pas!"));
		assertEquals(2, Collections.frequency(out, "[" + trublion + "] §cErreur: Ces joueurs n'existent pas!"));
		out = run(seer + " /lg voir " + seer, cupid + " /lg love " + cupid + " " + fox, trublion + " /lg inverser " + trublion + " " + fox);
		assertPrinted(out, "[" + seer + "] §cErreur: vous ne pouvez vous espionner!");
		assertPrinted(out, "[" + cupid + "] §cErreur: Vous ne pouvez pas vous mettre en couple!");
		assertPrinted(out, "[" + trublion + "] §cErreur: Vous ne pouvez pas échanger votre rôle ");
		// The first love, swap and choice of each pair succeed, so only the second of each is
		// refused.
		out = run(cupid + " /lg love " + fox + " " + child, cupid + " /lg love " + fox + " " + seer, trublion + " /lg inverser " + fox + " " + child,
				trublion + " /lg inverser " + fox + " " + seer, child + " /lg choisir " + fox, child + " /lg choisir " + seer);
		assertPrinted(out, "[" + cupid + "] §c§lErreur : §cVous avez déjà choisit le couple !");
		assertPrinted(out, "[" + trublion + "] §cErreur: Vous avez dejà échangez deux rôles!");
		assertPrinted(out, "[" + child + "] §cErreur: Vous avez déjà choisit votre modèle!");
	}

	@Test
	void theVoyanteSeesARoleAndTheBavardeTellsEveryone() {
		Map<String, String> roles = start(14, 13, 16);
		String seer = holder(roles, "Voyante"), villager = holder(roles, "Simple Villageois"), fox = holder(roles, "Renard");
		assertPrinted(run(seer + " /lg voir " + villager), "[" + seer + "] " + SEER_NOT_NOW);
		List<String> out = run(TO_FIRST_EPISODE, seer + " /lg voir " + villager);
		assertPrinted(out, "[" + seer + "] §4Le joueur: §l" + villager + " §r§4est: §lSimple Villageois");
		// The host toggles a setting in the config window; the broadcast below shows the Voyante
		// has become Bavarde.
		run("Alice /lg config", "Alice click 15", "Alice close");
		// The clock goes from 24001 to 48001, one tick past the second episode's end. The same
		// player cannot be looked at twice, and a new look is broadcast with the role but not the
		// player's name.
		out = run("tick 24000", seer + " /lg voir " + villager, seer + " /lg voir " + fox);
		assertPrinted(out, "[" + seer + "] §cErreur: Vous avez déjà regarder ce joueur!");
		assertPrinted(out, "[broadcast] §4La Voyante Bavarde a espionner le rôle d'un joueur qui est ... §lRenard");
	}

	@Test
	void theSalvateurProtectsOnceAnEpisodeNeverTheSamePlayerTwiceRunning() {
		Map<String, String> roles = start(20, 13, 16);
		String salvateur = holder(roles, "Salvateur"), villager = holder(roles, "Simple Villageois"), fox = holder(roles, "Renard");
		// Only one protection per episode: the second is refused, and the unprotected fox loses 5
		// health to the fall.
		List<String> out = run(TO_FIRST_EPISODE, salvateur + " /lg proteger " + villager, salvateur + " /lg proteger " + fox,
				fox + " damage FALL 5", "show " + fox);
		assertPrinted(out, "[" + salvateur + "] §cErreur: Vous ne pouvez pas donner la salvation a un joueur maintenant!");
		assertPrinted(out, "[" + fox + " show] health 15.0/20.0 food 20 level 0 exp 0.0 mode SURVIVAL");
		// In the next episode the villager, protected last time, is refused, while the fox can now
		// be protected.
		out = run("tick 24000", salvateur + " /lg proteger " + villager, salvateur + " /lg proteger " + fox);
		assertPrinted(out, "[" + salvateur + "] §cErreur: Vous avez déjà donner la salvation a ce joueur!");
		assertPrinted(out, "[" + salvateur + "] §aVous avez donner la salvation à: §2" + fox + "§a!");
	}

	@Test
	void theRenardSniffsThreePlayersWithinTenBlocks() {
		Map<String, String> roles = start(16, 10, 13);
		String fox = holder(roles, "Renard"), wolf = holder(roles, "Loup-Garou Blanc"), villager = holder(roles, "Simple Villageois");
		// The wolf is 5 blocks from the fox and the villager about 127 blocks away.
		run(fox + " move 10 70 10", wolf + " move 15 70 10", villager + " move 100 70 100");
		// The sniff on the far villager gets no camp answer and is not counted. All three sniffs
		// on the wolf are answered, and the fourth, on the villager moved 2 blocks away, hits the
		// three-use limit.
		List<String> out = run(fox + " /lg flairer " + villager, fox + " /lg flairer " + wolf, fox + " /lg flairer " + wolf,
				fox + " /lg flairer " + wolf, villager + " move 12 70 10", fox + " /lg flairer " + villager);
		assertEquals(3, Collections.frequency(out, "[" + fox + "] §eCe joueur appartient au camp des Loup-Garous!"));
		assertNotPrinted(out, "[" + fox + "] §eCe joueur appartient au camp des Innocents!");
		assertPrinted(out, "[" + fox + "] §cErreur: Vous avez déjà flairer trois fois des joueurs!");
	}
}
