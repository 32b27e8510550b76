package de.melrorel.killhim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import commands.Command_burn;
import commands.Command_thunder;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class KillHimMainTest {
	private static final String TEAM = ChatColor.BLACK + "[" + ChatColor.DARK_AQUA + "ServerTeam"
			+ ChatColor.BLACK + "]" + ChatColor.DARK_RED;
	private Server server;

	@BeforeEach
	void startServer() throws Exception {
		server = new Server("Alex", "Steve");
		server.load(getClass().getClassLoader());
		server.printed.clear();
	}

	@Test
	void enablingRegistersTheCommands() {
		assertInstanceOf(Command_thunder.class, server.getPluginCommand("thunder").getExecutor());
		assertInstanceOf(Command_burn.class, server.getPluginCommand("burn").getExecutor());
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

	@ParameterizedTest
	@ValueSource(strings = { "thunder", "burn" })
	void branchesOnlyReply(String command) {
		assertReplies(command, "to Console: " + TEAM + "Usage: /" + command + " <player>");
		assertReplies(command + " Nobody", "to Console: " + TEAM + "Player is not online");
		assertReplies(command + " Steve Alex", "to Console: " + TEAM + "Usage: /" + command + " <player>");
		assertReplies(command + " a b c", "to Console: /" + command + " <player>");
		assertReplies("Alex: " + command + " Steve", command.equals("thunder")
				? "to Alex: " + TEAM + "You do not have acces to that command"
				: "to Alex: /" + command + " <player>");
	}

	private void assertReplies(String line, String reply) {
		server.printed.clear();
		server.console(line);
		assertEquals(List.of(reply), server.printed, line);
	}
}
