/*
 * Sets one named online player on fire for a sender holding kh.burn, reporting each outcome with
 * the same bracketed ServerTeam prefix.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_burn implements CommandExecutor {
	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd,
			final String label, final String[] args) {
		CommandSender s = sender;
		// Lacking the permission skips everything and returns false, so Bukkit shows the command's
		// registered usage text instead.
		if (cmd.getName().equalsIgnoreCase("burn") && s.hasPermission("kh.burn")) {
			if (args.length == 0) {
				s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA + "ServerTeam"
					+ ChatColor.BLACK + "]" + ChatColor.DARK_RED + "Usage: /burn <player>");
				return true;
			} else {
				if (args.length == 1) {
					// getPlayer gives null when no online player matches, so the next call throws
					// and the catch reports the player as offline.
					Player target = Bukkit.getServer().getPlayer(args[0]);
					try {
						// 6000 ticks, at 20 ticks a second, is 300 seconds of burning.
						target.setFireTicks(6000);
						s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA
								+ "ServerTeam" + ChatColor.BLACK + "]" + ChatColor.DARK_RED
								+ "Player was burned and killed");
						return true;
					} catch (NullPointerException e) {
						s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA
								+ "ServerTeam" + ChatColor.BLACK + "]" + ChatColor.DARK_RED
								+ "Player is not online");
						return true;
					}
				}
				// Two arguments land here; three or more fall through to return false.
				if (args.length <= 2) {
					s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA + "ServerTeam"
							+ ChatColor.BLACK + "]" + ChatColor.DARK_RED
							+ "Usage: /burn <player>");
					return true;
				}
			}
		}
		return false;
	}
}
