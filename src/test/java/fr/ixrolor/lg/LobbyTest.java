/*
 * Tests the lobby before and after launch: joining and leaving, the platform rules, the ping
 * display, chat formats and chat scenarios, and refused commands. Each test drives the server
 * through ServerTest's run and checks the lines that come back.
 */
package fr.ixrolor.lg;

import java.util.List;

import org.junit.jupiter.api.Test;

class LobbyTest extends ServerTest {

	@Test
	void joiningAndLeavingTheLobby() {
		run("join Alice op");
		List<String> out = run("join Bob", "show Bob", "show Alice");
		// The join broadcast and the sidebar count connected players out of 20.
		assertPrinted(out, "[broadcast] §8[§2+§8]§6Bob §8[§d2§7/§520§8]");
		assertPrinted(out, "[Bob tab] §c§lLG UHC / §dPlugin by §5§lZorvek");
		assertPrinted(out, "[Bob] §5Bienvenue pour une private game Loup-Garou UHC!");
		assertPrinted(out, "[Bob] §6Commandes utiles : /msg /scenarios /ping /lg /y /kills");
		assertPrinted(out, "[Bob show] health 20.0/20.0 food 20 level 0 exp 0.0 mode ADVENTURE");
		assertPrinted(out, "[Bob show] at game 0.5 253.0 0.5");
		assertPrinted(out, "[Bob show] effect SPEED 2 999999");
		assertPrinted(out, "[Bob show] sidebar §c§lLG UHC");
		assertPrinted(out, "[Bob show] sidebar §1Connectés :§9 2/20");
		assertPrinted(out, "[Bob show] sidebar §3Groupes :§b 0");
		assertPrinted(out, "[Bob show] sidebar §4Timer : §c000:00");
		assertPrinted(out, "[Bob show] sidebar §6Episode : §e1");
		assertPrinted(out, "[Bob show] sidebar §2Border : §a2000");
		assertPrinted(out, "[Alice show] sidebar §1Connectés :§9 2/20");
		out = run("quit Bob", "show Alice");
		assertPrinted(out, "[broadcast] §8[§4-§8]§6Bob §8[§d1§7/§520§8]");
		assertPrinted(out, "[Alice show] sidebar §1Connectés :§9 1/20");
	}

	@Test
	void theLobbyKeepsPlayersOnThePlatformFedAndUnhurt() {
		run("join Alice op");
		// Moving to height 90 sends Alice back to the spawn with a warning.
		List<String> out = run("Alice move 30 90 40", "show Alice");
		assertPrinted(out, "[Alice] §6§lPart pas trop loin!");
		assertPrinted(out, "[Alice show] at game 0.5 253.0 0.5");
		// At height 150 there is no warning. Hunger and fall damage leave health and food full.
		out = run("Alice move 30 150 40", "Alice hunger", "Alice damage FALL 5", "show Alice");
		assertNotPrinted(out, "[Alice] §6§lPart pas trop loin!");
		assertPrinted(out, "[Alice show] at game 30.0 150.0 40.0");
		assertPrinted(out, "[Alice show] health 20.0/20.0 food 20 level 0 exp 0.0 mode ADVENTURE");
	}

	@Test
	void pingIsShownEverySecondInTheLobby() {
		run("join Alice op", "join Bob");
		// The ping is shown every 20 ticks: not at tick 19, then at tick 20 for each player.
		List<String> out = run("tick 19");
		assertNotPrinted(out, "[Alice actionbar] §6Ping : §l>§40ms§6§l<");
		out = run("tick 1");
		assertPrinted(out, "[Alice actionbar] §6Ping : §l>§40ms§6§l<");
		assertPrinted(out, "[Bob actionbar] §6Ping : §l>§40ms§6§l<");
		assertPrinted(run("Bob /ping"), "[Bob] §6Ping : §e0ms");
		// Without a player name, the command runs from the console and is refused.
		assertPrinted(run("/ping"), "[CONSOLE] §c§lErreur: §cseul un joueur peut executer cette commande !");
	}

	@Test
	void lobbyChatMentionsAndChatScenarios() {
		run("join Alice op", "/host add Alice", "join Bob");
		// A mention of @Alice gives Alice a title and a sound, and the sender gets no sound.
		List<String> out = run("Bob chat salut @Alice");
		assertPrinted(out, "[chat] Bob §2: §asalut @Alice");
		// A percent sign is printed as typed.
		assertPrinted(run("Bob chat 100% sûr"), "[chat] Bob §2: §a100% sûr");
		assertPrinted(out, "[Alice title] §6§lBob / §e vien de vous mentioner !");
		assertPrinted(out, "[Alice sound] LEVEL_UP");
		assertNotPrinted(out, "[Bob sound] LEVEL_UP");
		run("Alice /scenarios", "Alice click 15");
		assertPrinted(run("Bob chat qui suis-je"), "[chat] §4§kBob§r §c: qui suis-je");
		assertPrinted(run("Bob chat 50%"), "[chat] §4§kBob§r §c: 50%");
		// Turning AnonymeChat off and NoChat (slot 23) on stops chat in both formats, until NoChat
		// is clicked off again.
		run("Alice click 15", "Alice click 23");
		out = run("Bob chat silence");
		assertNotPrinted(out, "[chat] Bob §2: §asilence");
		assertNotPrinted(out, "[chat] §4§kBob§r §c: silence");
		run("Alice click 23");
		assertPrinted(run("Bob chat revenu"), "[chat] Bob §2: §arevenu");
	}

	@Test
	void afterTheLaunchTheLobbyRulesEndAndChatShowsPlayersAndTheDead() {
		game(new String[] {"Alice", "Bob"}, 12, 13);
		// After launch there is no ping bar and no height limit, hunger lowers food to 19, and
		// chat uses the in-game format.
		List<String> out = run("tick 20", "Bob chat en jeu", "Bob move 10 30 10", "Bob hunger", "show Bob");
		assertNotPrinted(out, "[Bob actionbar] §6Ping : §l>§40ms§6§l<");
		assertPrinted(out, "[chat] §3Bob §b: §ben jeu");
		assertPrinted(run("Bob chat 20% de vie"), "[chat] §3Bob §b: §b20% de vie");
		assertNotPrinted(out, "[Bob] §6§lPart pas trop loin!");
		assertPrinted(out, "[Bob show] health 20.0/20.0 food 19 level 0 exp 0.0 mode SURVIVAL");
		// A player who joins after launch gets no lobby welcome.
		assertNotPrinted(run("join Carl"), "[Carl] §5Bienvenue pour une private game Loup-Garou UHC!");
		run("Alice /lg pvp", "Alice hit Bob 20", "tick 200");
		// After his final death, Bob's chat is tagged [MORT] while Alice keeps the in-game format.
		assertPrinted(run("Bob chat je suis mort"), "[chat] §8[MORT] Bob §7: §7je suis mort");
		assertPrinted(run("Bob chat mort à 100%"), "[chat] §8[MORT] Bob §7: §7mort à 100%");
		assertPrinted(run("Alice chat gg"), "[chat] §3Alice §b: §bgg");
	}

	@Test
	void disabledCommandsAreRefusedByTheirStart() {
		run("join Alice op");
		// Each of these commands gets the disabled message instead of the server's unknown-command
		// reply.
		for (String command : new String[] {"/pl", "/version", "/menu"}) {
			List<String> out = run("Alice " + command);
			assertPrinted(out, "[Alice] §c§lErreur:§c Cette commande est désactivée!");
			assertNotPrinted(out, "[Alice] Unknown command. Type \"/help\" for help.");
		}
		assertNotPrinted(run("Alice /ping"), "[Alice] §c§lErreur:§c Cette commande est désactivée!");
	}
}
