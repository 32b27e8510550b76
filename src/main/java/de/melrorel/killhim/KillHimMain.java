/*
 * Binds the three commands to their executors on enable; each name must be declared in plugin.yml,
 * or getCommand returns null.
 */
package de.melrorel.killhim;

import commands.Command_burn;
import commands.Command_poison;
import commands.Command_thunder;

import org.bukkit.plugin.java.JavaPlugin;

public class KillHimMain extends JavaPlugin {
	@Override
	public void onEnable() {
		this.getCommand("thunder").setExecutor(new Command_thunder());
		this.getCommand("burn").setExecutor(new Command_burn());
		this.getCommand("poison").setExecutor(new Command_poison(this));
		System.out.println("[KillHim] Coded by SampleDev");
	}
}
