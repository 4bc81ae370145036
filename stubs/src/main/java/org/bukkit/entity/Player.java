// Stand-in for the Bukkit server's online player: no world, only permissions and flight.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final List<String> permissions;
	private boolean allowFlight;
	private boolean flying;

	public Player(Server server, String name, List<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public Server getServer() {
		return server;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public String getDisplayName() {
		return name;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		// Unlike Bukkit, turning flight permission off here does not also stop a flying player.
		this.allowFlight = allowFlight;
	}

	public void setFlying(boolean flying) {
		if (flying && !allowFlight) {
			throw new IllegalArgumentException(name + " is not allowed to fly");
		}
		this.flying = flying;
		System.out.println("[" + name + " may fly: " + allowFlight + ", flying: " + flying + "]");
	}
}
