// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {
	private final Location location;

	public Player(String name, Location location) {
		super(name, false);
		this.location = location;
	}

	/**
	 * Only prints the value, whereas Bukkit sets health and throws outside zero to maximum.
	 */
	public void setHealth(double health) {
		Bukkit.getServer().print(getName() + ": health " + health);
	}

	public void setFireTicks(int ticks) {
		Bukkit.getServer().print(getName() + ": fire ticks " + ticks);
	}

	public void addPotionEffect(PotionEffect effect) {
		Bukkit.getServer().print(getName() + ": " + effect);
	}

	public World getWorld() {
		return location.world();
	}

	public Location getLocation() {
		return location;
	}
}
