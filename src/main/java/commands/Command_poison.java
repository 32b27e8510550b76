/*
 * Lets a sender holding kh.poison give one named online player four potion effects and then, after
 * a delay, set their health to zero. The plugin from the constructor is needed only to schedule
 * that delayed kill on the server's main thread. The sender hears of the kill only when the task
 * runs, not when the command returns.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Command_poison implements CommandExecutor {
	private final Plugin plugin;

	public Command_poison(final Plugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd,
			final String label, final String[] args) {
		CommandSender s = sender;
		if (cmd.getName().equalsIgnoreCase("poison") && s.hasPermission("kh.poison")) {
			if (args.length == 0) {
				s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA + "ServerTeam"
					+ ChatColor.BLACK + "]" + ChatColor.DARK_RED + "Usage: /poison <player>");
				return true;
			} else {
				if (args.length == 1) {
					// A null result for no online match makes the first addPotionEffect throw,
					// which lands in the catch.
					final Player target = Bukkit.getServer().getPlayer(args[0]);
					try {
						// Each effect lasts 1200 ticks, one minute; amplifier 1 is level II, and
						// the jump effect's amplifier 2 is level III.
						target.addPotionEffect(new PotionEffect(
								PotionEffectType.BLINDNESS, 1200, 1));
						target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER,
								1200, 1));
						target.addPotionEffect(new PotionEffect(PotionEffectType.POISON,
								1200, 1));
						target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
								1200, 2));
						// 300 ticks is 15 seconds, shorter than the effects, so health is zeroed
						// while they still run; true is returned before then.
						Bukkit.getServer().getScheduler()
								.scheduleSyncDelayedTask(plugin, new Runnable() {
									@Override
									public void run() {
										target.setHealth(0);
										s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA
												+ "ServerTeam" + ChatColor.BLACK + "]" + ChatColor.DARK_RED
												+ "Player was poisoned and killed");
									}
								}, 300L);
						return true;
					} catch (NullPointerException e) {
						s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA
								+ "ServerTeam" + ChatColor.BLACK + "]" + ChatColor.DARK_RED
								+ "Player is not online");
						return true;
					}
				}
				if (args.length <= 2) {
					s.sendMessage(ChatColor.BLACK + "[" + ChatColor.DARK_AQUA + "ServerTeam"
							+ ChatColor.BLACK + "]" + ChatColor.DARK_RED
							+ "Usage: /poison <player>");
					return true;
				}
			}
		}
		return false;
	}
}
