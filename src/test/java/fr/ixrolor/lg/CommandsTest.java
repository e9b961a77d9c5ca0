/*
 * Checks the chat and utility commands against a scripted server, from the lobby or from a short
 * game: /msg, /say, /kills, /uuid, /scenarios, /host, /armorstand and /inv, each with its error
 * replies. Commands without a player prefix are sent by the console.
 */
package fr.ixrolor.lg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
	/**
	 * This constant already holds the [CONSOLE] prefix, so unlike the other two it is passed to
	 * assertPrinted as it stands.
	 */
	private static final String ONLY_PLAYER = "[CONSOLE] §c§lErreur: §cseul un joueur peut executer cette commande !";
	private static final String UNKNOWN = "§c§lErreur: §cce joueur est introuvable !";
	private static final String NO_PERM = "§c§lErreur: §cvous n'avez pas la permission d'éxécuter cette commande !";

	private void lobby() {
		// Alice is op; Bob and Carl are plain players.
		run("join Alice op", "join Bob", "join Carl");
	}

	@Test
	void msgAndSayReachThePlayers() {
		lobby();
		List<String> out = run("Bob /msg Alice salut toi");
		// The sender sees the same line as the receiver, and the text ends with a trailing space.
		assertPrinted(out, "[Bob] §8[§eBob§6 -> §eAlice§8] §7: §asalut toi ");
		assertPrinted(out, "[Alice] §8[§eBob§6 -> §eAlice§8] §7: §asalut toi ");
		assertNotPrinted(out, "[Carl] §8[§eBob§6 -> §eAlice§8] §7: §asalut toi ");
		out = run("Alice /say bonjour à tous");
		assertPrinted(out, "[broadcast] §5");
		assertPrinted(out, "[broadcast] Alice §5: §c§lbonjour à tous ");
	}

	@Test
	void msgErrors() {
		lobby();
		assertPrinted(run("Bob /msg"), "[Bob] §cUtilisation: /msg <joueur> <message>");
		assertPrinted(run("Bob /msg Alice"), "[Bob] §cUtilisation: /msg <joueur> <message>");
		assertPrinted(run("Bob /msg Zed salut"), "[Bob] " + UNKNOWN);
		// A message from the console names CONSOLE as its sender.
		assertPrinted(run("/msg Bob de la console"), "[Bob] §8[§eCONSOLE§6 -> §eBob§8] §7: §ade la console ");
	}

	@Test
	void sayErrorsAndTheConsole() {
		lobby();
		// Carl, made host by the console, may use /say while Bob may not.
		run("/host add Carl");
		List<String> out = run("Bob /say coucou");
		assertPrinted(out, "[Bob] " + NO_PERM);
		assertNotPrinted(out, "[broadcast] Bob §5: §c§lcoucou ");
		assertPrinted(run("Carl /say coucou"), "[broadcast] Carl §5: §c§lcoucou ");
		assertPrinted(run("Alice /say"), "[Alice] §cUtilisation: /say <messge>");
		assertPrinted(run("/say fin du lobby"), "[broadcast] §4CONSOLE §5: §c§lfin du lobby ");
		assertPrinted(run("/say"), "[CONSOLE] §cUtilisation: /say <messge>");
	}

	@Test
	void sayTagsOpsAsAdminAndHostsAsHostInGame() {
		game(new String[] {"Alice", "Bob", "Carl"}, 12, 13, 24);
		run("/host add Bob");
		// In a game, ops are tagged Admin and hosts are tagged Host.
		assertPrinted(run("Alice /say attention"), "[broadcast] §8[§4Admin§8] §cAlice §5: §c§lattention ");
		assertPrinted(run("Bob /say bordure"), "[broadcast] §8[§aHost§8] §cBob §5: §c§lbordure ");
	}

	@Test
	void killsCountTheDeathsAPlayerCaused() {
		game(new String[] {"Alice", "Bob"}, 12, 13);
		assertPrinted(run("Alice /kills"), "[Alice] §6Vous avez fait §e0 §6kill(s) !");
		// Two 12-point hits total 24, more than Bob's 20 health, so Bob dies and the kill counts
		// for Alice only.
		run("Alice /lg pvp", "Alice hit Bob 12", "Alice hit Bob 12", "tick 200");
		assertPrinted(run("Alice /kills"), "[Alice] §6Vous avez fait §e1 §6kill(s) !");
		assertPrinted(run("Bob /kills"), "[Bob] §6Vous avez fait §e0 §6kill(s) !");
		assertPrinted(run("/kills"), ONLY_PLAYER);
	}

	@Test
	void uuidTellsAPlayersUuid() {
		lobby();
		// The line at index 1 carries the UUID; without its sender prefix, the same text is then
		// expected word for word by other askers.
		String own = run("Bob /uuid").get(1);
		assertTrue(own.matches("\\[Bob\\] §6UUID de §eBob§6 : §e[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"), own);
		String uuid = own.substring("[Bob] ".length());
		assertPrinted(run("Alice /uuid Bob"), "[Alice] " + uuid);
		assertPrinted(run("/uuid Bob"), "[CONSOLE] " + uuid);
		assertPrinted(run("Alice /uuid Zed"), "[Alice] " + UNKNOWN);
		// Without a name the console has no UUID of its own, so it gets the players-only reply.
		assertPrinted(run("/uuid"), ONLY_PLAYER);
	}

	@Test
	void yAndScenariosAnswerPlayersOnly() {
		lobby();
		List<String> out = run("Bob /scenarios", "show Bob");
		assertPrinted(out, "[Bob window] §5Scénarios");
		assertPrinted(out, "[Bob show] window 9 COAL x1 \"§5CutClean: §4Désactivé\"");
		assertPrinted(out, "[Bob show] window 23 SIGN x1 \"§5NoChat: §4Désactivé\"");
		assertPrinted(run("/scenarios"), ONLY_PLAYER);
		// For /y only the console reply is checked here.
		assertPrinted(run("/y"), ONLY_PLAYER);
	}

	@Test
	void hostAddGivesTheConfigurationItemAndTheMenus() {
		lobby();
		run("Alice /host add Alice");
		List<String> out = run("Alice /host add Bob", "show Bob");
		assertPrinted(out, "[Alice] §aLe joueur §2Bob §aest maintenant host !");
		// Becoming host gives the configuration comparator in slot 4.
		assertPrinted(out, "[Bob show] slot 4 REDSTONE_COMPARATOR x1 \"§c§lConfiguration\" {DURABILITY=2}");
		assertPrinted(run("Bob hold 4", "Bob use"), "[Bob window] §cConfiguration");
		out = run("Bob click 9", "show Bob");
		assertPrinted(out, "[Bob window] §9Hosts");
		assertPrinted(out, "[Bob show] window 9 EMERALD x1 \"§a§lAlice\" [§a§lHost principal]");
		assertPrinted(out, "[Bob show] window 10 DIAMOND x1 \"§3§lBob\" [§3§lCo-Host]");
		assertPrinted(run("Bob close", "Bob /lg config"), "[Bob window] §cConfiguration");
		out = run("Carl /lg config");
		assertPrinted(out, "[Carl] " + NO_PERM);
		assertNotPrinted(out, "[Carl window] §cConfiguration");
		// A non-host crafting or using the same items must not raise an error.
		assertNoError("Carl craft REDSTONE_COMPARATOR", "Carl hold 0", "Carl use", "Carl craft STAINED_GLASS_PANE", "Carl click 1");
	}

	@Test
	void hostErrors() {
		lobby();
		assertPrinted(run("Bob /host add Bob"), "[Bob] " + NO_PERM);
		// Too few arguments and an unknown verb both give the usage line.
		assertPrinted(run("Alice /host"), "[Alice] §cUtilisation: /host <add/remove> <joueur>");
		assertPrinted(run("Alice /host give Bob"), "[Alice] §cUtilisation: /host <add/remove> <joueur>");
		assertPrinted(run("Alice /host add Zed"), "[Alice] " + UNKNOWN);
		// The console counts as op here.
		assertPrinted(run("/host add Bob"), "[CONSOLE] §aLe joueur §2Bob §aest maintenant host !");
	}

	@Test
	void armorstandShowsTheTextWhereThePlayerStands() {
		lobby();
		List<String> out = run("Alice move 5 253 7", "Alice /armorstand Bienvenue au LG");
		// The stand is placed at the player's block position.
		assertPrinted(out, "[game] spawned ARMOR_STAND at 5 253 7");
		assertPrinted(out, "[game] ARMOR_STAND at 5 253 7 shows Bienvenue au LG");
		assertPrinted(out, "[Alice] §aArmorStand posé !");
	}

	@Test
	void armorstandErrors() {
		lobby();
		run("/host add Bob");
		List<String> out = run("Bob /armorstand");
		// Without text, the stand appears at Bob's spot with no shown name.
		assertPrinted(out, "[game] spawned ARMOR_STAND at 0 253 0");
		String all = String.join("\n", out);
		assertTrue(!all.contains(" shows "), all);
		out = run("Carl /armorstand non");
		assertPrinted(out, "[Carl] " + NO_PERM);
		// Carl lacks permission, so no stand appears.
		assertNotPrinted(out, "[game] spawned ARMOR_STAND at 0 253 0");
		assertPrinted(run("/armorstand"), ONLY_PLAYER);
	}

	@Test
	void invShowsAPlayersInventory() {
		lobby();
		run("/host add Bob");
		List<String> out = run("Alice /inv Bob", "show Alice");
		assertPrinted(out, "[Alice window] container.inventory");
		// Alice sees Bob's host item in slot 4 of the opened window.
		assertPrinted(out, "[Alice show] window 4 REDSTONE_COMPARATOR x1 \"§c§lConfiguration\" {DURABILITY=2}");
	}

	@Test
	void invErrors() {
		lobby();
		run("/host add Bob");
		assertPrinted(run("Bob /inv Alice"), "[Bob window] container.inventory");
		assertPrinted(run("Bob /inv"), "[Bob] §cUtilisation: /inv <joueur>");
		assertPrinted(run("Bob /inv Zed"), "[Bob] " + UNKNOWN);
		List<String> out = run("Carl /inv Alice");
		assertPrinted(out, "[Carl] " + NO_PERM);
		assertNotPrinted(out, "[Carl window] container.inventory");
		assertPrinted(run("/inv Bob"), ONLY_PLAYER);
	}

	@Test
	void clicksInAnInventoryShownByInvAreRefused() {
		game(new String[] {"Alice", "Bob"}, 12, 13);
		List<String> out = run("Alice /inv Bob", "Alice click 0", "show Alice", "show Bob");
		assertPrinted(out, "[Bob show] slot 0 COOKED_BEEF x10");
		// A click on slot 0 of the /inv window leaves Bob's beef in place and nothing on Alice's
		// cursor.
		assertNotPrinted(out, "[Alice show] cursor COOKED_BEEF x10");
	}
}
