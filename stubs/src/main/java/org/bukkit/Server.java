// Stand-in for the Bukkit server: loads one plugin, keeps the online players, is the console and passes commands on.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {
	private final Map<String, Player> players = new HashMap<>();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (int i = 1; i < args.length; i++) {
			server.addPlayer(args[i]);
		}
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
		server.disable();
	}

	public void addPlayer(String spec) {
		String[] parts = spec.split(":", 2);
		String[] permissions = parts.length > 1 ? parts[1].split(",") : new String[0];
		players.put(parts[0].toLowerCase(), new Player(this, parts[0], Arrays.asList(permissions)));
	}

	/**
	 * Only an exact, case-insensitive name match is found here, whereas Bukkit's getPlayer also
	 * falls back to a player whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public void load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words[0].equalsIgnoreCase("console") ? this : getPlayer(words[0]);
		if (sender == null || words.length < 2) {
			System.out.println("Nobody can send " + line);
			return;
		}
		String label = words[1];
		if (!plugin.getDescription().getCommands().containsKey(label)) {
			sender.sendMessage("Unknown command.");
			return;
		}
		plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public Server getServer() {
		return this;
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
