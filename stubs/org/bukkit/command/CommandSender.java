// Stand-in for the Bukkit server API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender
{
	public final List<String> messages = new ArrayList<>();
	private final String name;

	public CommandSender(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		// Only records and prints the text, unlike Bukkit, which delivers it to the client.
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
