// Stand-in for a Bukkit server: loads a plug-in by its plugin.yml, runs console lines as commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<String> printed = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console = new CommandSender("Console", true);
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server(String... names) {
		// Overwrites any earlier server, whereas Bukkit throws when its server is set a second
		// time; every test builds a fresh one.
		Bukkit.server = this;
		World world = new World("world");
		for (int i = 0; i < names.length; i++) {
			players.put(names[i], new Player(names[i], new Location(world, 10 * i, 64, 0)));
		}
	}

	// Arguments: the plug-in jar, then the names of the players online.
	public static void main(String[] args) throws Exception {
		Server server = new Server(Arrays.copyOfRange(args, 1, args.length));
		URL[] jar = { new File(args[0]).toURI().toURL() };
		server.load(new URLClassLoader(jar, Server.class.getClassLoader()));
		ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor();
		main.scheduleAtFixedRate(() -> server.scheduler.advance(1), 50, 50, TimeUnit.MILLISECONDS);
		new BufferedReader(new InputStreamReader(System.in)).lines()
				.forEach(line -> main.execute(() -> server.console(line)));
		// Once input ends, the server stops after the tasks it has scheduled.
		while (main.submit(server.scheduler::pending).get()) {
			Thread.sleep(50);
		}
		main.shutdown();
	}

	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, String>>) yml.get("commands"))
				.forEach((name, entry) -> commands.put(name, new PluginCommand(name, entry.get("usage"))));
		((JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance())
				.onEnable();
	}

	// A line runs as the console, or as the player whose name starts it before ": ".
	public void console(String line) {
		int colon = line.indexOf(": ");
		Player player = colon < 0 ? null : players.get(line.substring(0, colon));
		CommandSender sender = player == null ? console : player;
		String[] words = line.substring(player == null ? 0 : colon + 2).trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/**
	 * Matches the exact name only, whereas Bukkit's getPlayer also accepts a case-insensitive
	 * prefix of an online player's name.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void print(String line) {
		System.out.println(line);
		printed.add(line);
	}
}
