package fr.ixrolor.lg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * Starts the stand-in server with the built plugin (in a class loader of its own) for each test,
 * and drives it with console lines as a user would.
 */
abstract class ServerTest {
	/**
	 * The line each player gets when the roles are dealt, giving player and role.
	 */
	private static final Pattern ROLE = Pattern.compile("\\[(\\w+)\\] §9Vous êtes (.+)");

	protected StandInServer server;

	@BeforeEach
	void startServer() {
		server = new StandInServer(new File(System.getProperty("plugin.classes")), false);
	}

	@AfterEach
	void stopServer() {
		// Stopping deletes the game world (see StartTest), so each test starts on a fresh one.
		server.run("stop");
	}

	/** Runs the console lines and returns all that they printed. */
	protected List<String> run(String... lines) {
		List<String> out = new ArrayList<String>();
		for (String line : lines) {
			out.addAll(server.run(line));
		}
		return out;
	}

	protected static void assertPrinted(List<String> out, String line) {
		assertTrue(out.contains(line), () -> "missing: " + line + "\n" + String.join("\n", out));
	}

	protected static void assertNotPrinted(List<String> out, String line) {
		assertTrue(!out.contains(line), () -> "unexpected: " + line + "\n" + String.join("\n", out));
	}

	/** Runs the lines and checks that no listener or task threw (the server logs the exception). */
	protected List<String> assertNoError(String... lines) {
		PrintStream console = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The server logs listener and task exceptions to System.out, so it is captured here.
		System.setOut(new PrintStream(log, true));
		try {
			return run(lines);
		} finally {
			// Restored before asserting, so a failure does not leave System.out redirected.
			System.setOut(console);
			assertTrue(!log.toString().contains("Exception"), log::toString);
		}
	}

	/**
	 * Joins the players (the first is op and host), enables the roles at those slots of the Roles
	 * window (9 Loup-Garou counts six, 10 Loup-Garou Blanc ... 28 Cupidon), turns Mode Test on,
	 * launches and runs the clock to 35 s, when the roles are dealt. Returns each player's role.
	 */
	protected Map<String, String> game(String[] players, int... roleSlots) {
		run("join " + players[0] + " op", "/host add " + players[0]);
		for (int i = 1; i < players.length; i++) {
			run("join " + players[i]);
		}
		String host = players[0] + " ";
		// Slot 10 of the main menu opens the Roles window.
		run(host + "/lg config", host + "click 10");
		for (int slot : roleSlots) {
			run(host + "click " + slot);
		}
		// Slot 4 goes back to Configuration, 18 turns Mode Test on and 31 launches. Only this
		// call's output is parsed for roles.
		return roles(run(host + "click 4", host + "click 18", host + "click 31", "tick 920"));
	}

	/** Each player's role, as dealt in those lines. */
	protected static Map<String, String> roles(List<String> out) {
		// Keeps the order in which roles were announced. A player announced twice keeps the last
		// role.
		Map<String, String> roles = new LinkedHashMap<String, String>();
		for (String line : out) {
			Matcher matcher = ROLE.matcher(line);
			if (matcher.matches()) {
				roles.put(matcher.group(1), matcher.group(2));
			}
		}
		return roles;
	}

	/** The player dealt that role. */
	protected static String holder(Map<String, String> roles, String role) {
		// For a role held by several players, such as Loup-Garou, the first announced wins.
		for (Map.Entry<String, String> entry : roles.entrySet()) {
			if (entry.getValue().equals(role)) {
				return entry.getKey();
			}
		}
		throw new AssertionError("nobody is " + role + ": " + roles);
	}
}
