/*
 * Handles the thunder command. Unlike the other commands here, it answers a sender without
 * kh.thunder with an explicit refusal. Otherwise it drops one named online player to two health
 * points and strikes lightning at their location.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_thunder implements CommandExecutor {
	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd,
			final String label, final String[] args) {
		CommandSender s = sender;
		if (cmd.getName().equalsIgnoreCase("thunder")) {
			if (!s.hasPermission("kh.thunder")) {
				s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA + "ServerTeam"
						+ ChatColor.BLACK + "]" + ChatColor.DARK_RED
						+ "You do not have acces to that command");
				return true;
			} else {
				if (args.length == 0) {
					s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA + "ServerTeam"
							+ ChatColor.BLACK + "]" + ChatColor.DARK_RED
							+ "Usage: /thunder <player>");
					return true;
				} else {
					if (args.length == 1) {
						// A null result when no one online matches makes the setHealth call throw
						// into the catch.
						Player target = Bukkit.getServer().getPlayer(args[0]);
						try {
							// Health 2 is one heart, set before the strike so the lightning hits a
							// nearly dead player.
							target.setHealth(2);
							target.getWorld().strikeLightning(target.getLocation());
							s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA
									+ "ServerTeam" + ChatColor.BLACK + "]" + ChatColor.DARK_RED
									+ "Player was shocked and killed");
							return true;
						} catch (NullPointerException e) {
							s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA
									+ "ServerTeam" + ChatColor.BLACK + "]" + ChatColor.DARK_RED
									+ "Player is not online");
							return true;
						}
					}
					// Two arguments print usage; three or more fall through to return false, which
					// makes Bukkit show the registered usage.
					if (args.length <= 2) {
						s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA
								+ "ServerTeam" + ChatColor.BLACK + "]" + ChatColor.DARK_RED
								+ "Usage: /thunder <player>");
						return true;
					}
				}
			}
		}
		return false;
	}
}
