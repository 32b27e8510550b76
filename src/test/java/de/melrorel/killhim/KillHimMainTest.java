/*
 * Drives the plugin through the stub server and checks every line the server printed, in order.
 * Each test builds a server with Alex and Steve online and loads the plugin from the test class
 * path through its plugin.yml. It then runs command lines as the console, or as a player when the
 * line starts with that name and ": ". Tests advance the scheduler by hand, so delayed tasks run
 * at exact ticks.
 */
package de.melrorel.killhim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import commands.Command_burn;
import commands.Command_poison;
import commands.Command_thunder;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class KillHimMainTest {
	/**
	 * Every reply the plugin sends is expected to start with this colour-coded prefix.
	 */
	private static final String TEAM = ChatColor.BLACK + "[" + ChatColor.DARK_AQUA + "ServerTeam"
			+ ChatColor.BLACK + "]" + ChatColor.DARK_RED;
	private Server server;

	@BeforeEach
	void startServer() throws Exception {
		server = new Server("Alex", "Steve");
		server.load(getClass().getClassLoader());
		// Drops anything printed while loading, so each test's expected list starts empty.
		server.printed.clear();
	}

	@Test
	void enablingRegistersTheCommands() {
		assertInstanceOf(Command_thunder.class, server.getPluginCommand("thunder").getExecutor());
		assertInstanceOf(Command_burn.class, server.getPluginCommand("burn").getExecutor());
		assertInstanceOf(Command_poison.class, server.getPluginCommand("poison").getExecutor());
	}

	@Test
	void thunderStrikesTheTargetAtOneHeart() {
		server.console("thunder Steve");
		assertEquals(List.of("Steve: health 2.0",
				"lightning struck at " + server.getPlayer("Steve").getLocation(),
				"to Console: " + TEAM + "Player was shocked and killed"), server.printed);
	}

	@Test
	void burnSetsFiveMinutesOfFire() {
		server.console("burn Alex");
		assertEquals(List.of("Alex: fire ticks 6000", "to Console: " + TEAM + "Player was burned and killed"),
				server.printed);
	}

	@Test
	void poisonKillsFifteenSecondsAfterItsEffects() {
		server.console("poison Steve");
		// The kill is due on tick 300, which is fifteen seconds at twenty ticks a second, so after
		// 299 ticks only the four effect lines have printed.
		server.getScheduler().advance(299);
		assertEquals(List.of("Steve: PotionEffect[type=BLINDNESS, duration=1200, amplifier=1]",
				"Steve: PotionEffect[type=HUNGER, duration=1200, amplifier=1]",
				"Steve: PotionEffect[type=POISON, duration=1200, amplifier=1]",
				"Steve: PotionEffect[type=JUMP, duration=1200, amplifier=2]"), server.printed);
		server.getScheduler().advance(1);
		// Skips the four effect lines checked above.
		assertEquals(List.of("Steve: health 0.0", "to Console: " + TEAM + "Player was poisoned and killed"),
				server.printed.subList(4, server.printed.size()));
	}

	@ParameterizedTest
	@ValueSource(strings = { "thunder", "burn", "poison" })
	void branchesOnlyReply(String command) {
		assertReplies(command, "to Console: " + TEAM + "Usage: /" + command + " <player>");
		assertReplies(command + " Nobody", "to Console: " + TEAM + "Player is not online");
		assertReplies(command + " Steve Alex", "to Console: " + TEAM + "Usage: /" + command + " <player>");
		// The expected reply is the raw plugin.yml usage with no prefix, which PluginCommand sends
		// only when the executor returns false.
		assertReplies(command + " a b c", "to Console: /" + command + " <player>");
		// Alex is a player without permissions, so thunder refuses him while burn and poison fall
		// back to the usage line.
		assertReplies("Alex: " + command + " Steve", command.equals("thunder")
				? "to Alex: " + TEAM + "You do not have acces to that command"
				: "to Alex: /" + command + " <player>");
	}

	/**
	 * Expects exactly one printed line, and passes the input line as the failure message so a
	 * failing case shows which input broke.
	 */
	private void assertReplies(String line, String reply) {
		server.printed.clear();
		server.console(line);
		assertEquals(List.of(reply), server.printed, line);
	}
}
