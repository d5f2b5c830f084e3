// Stand-in for the Bukkit server and its API.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit
{
	public static final CommandSender console = new CommandSender("CONSOLE");
	public static final World world = new World();
	public static final Map<String, Command> commands = new LinkedHashMap<>();
	public static Map<String, Object> description;
	private static final Map<String, Player> players = new LinkedHashMap<>();

	public static Player getPlayerExact(String name)
	{
		return players.get(name.toLowerCase());
	}

	public static void broadcastMessage(String message)
	{
		for (Player player : players.values())
		{
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public static void main(String[] args) throws Exception
	{
		console.messages.clear();
		world.spawned.clear();
		players.clear();
		description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
		{
			commands.put((String) name, new Command((String) name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		for (int i = 0; i < args.length; i++)
		{
			String[] player = args[i].split("[=,]");
			players.put(player[0].toLowerCase(), new Player(player[0], new Location(i * 10, 64, 0), Arrays.copyOfRange(player, 1, player.length)));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
		{
			CommandSender sender = line.contains(": ") ? getPlayerExact(line.split(": ")[0]) : console;
			String[] words = line.replaceFirst(".*: ", "").trim().replaceFirst("^/", "").split("\\s+");
			Command command = commands.get(words[0].toLowerCase());
			if (words[0].equals("reload"))
			{
				// Here reload calls a single onReload hook, whereas Bukkit's reload disables and
				// re-enables plugins.
				plugin.onReload();
			}
			else if (command == null)
			{
				sender.sendMessage("Unknown command.");
			}
			else
			{
				// The boolean from onCommand is ignored here, whereas Bukkit sends the command's
				// usage message when it is false.
				command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
