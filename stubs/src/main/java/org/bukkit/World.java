// Stand-in for the Bukkit API.
package org.bukkit;

public record World(String name) {
	public void strikeLightning(Location location) {
		Bukkit.getServer().print("lightning struck at " + location);
	}
}
