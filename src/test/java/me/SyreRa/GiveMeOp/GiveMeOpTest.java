/*
 * Drives the plugin end to end through the stub server: run writes or deletes the config file,
 * feeds command lines on standard input and calls Bukkit.main, which enables the plugin, adds
 * three players and dispatches each line. A line of the form "Name: /cmd" comes from that player,
 * and any other line comes from the console. Since main clears the static message and spawn lists,
 * assertions see only the results of the last run.
 */
package me.SyreRa.GiveMeOp;

import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.Test;

public class GiveMeOpTest
{
	private static final File CONFIG = new File("plugins/GiveMeOp/config.yml");
	private static final String NO_PERMISSION = "§6[GiveMeOp]: §4You do not have permission to do this!";
	private static final String OP = "§eYou are now Op!";

	private static void run(String config, String lines) throws Exception
	{
		// Deleting first means a null config starts the plugin with no file on disk.
		CONFIG.delete();
		if (config != null)
		{
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), config.getBytes());
		}
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		// Steve holds both permissions, Alex only the help one and Bob none; by position, their
		// locations are x = 0, 10 and 20.
		Bukkit.main(new String[] {"Steve=GiveMeOp.giveop,GiveMeOp.help", "Alex=GiveMeOp.help", "Bob"});
	}

	private static String config(String version, boolean spawn, String type)
	{
		// MobAmount is fixed at 2, which is why spawn assertions expect two copies.
		return "Config:\n  Version: " + version + "\nMobSettings:\n  SpawnMobByPlayer: " + spawn + "\n  MobType: " + type + "\n  MobAmount: 2\n";
	}

	private static List<String> messages(String name)
	{
		return Bukkit.getPlayerExact(name).messages;
	}

	@Test
	public void enablingWritesTheDefaultConfig() throws Exception
	{
		run(null, "");
		assertEquals(Files.readAllLines(new File("classes/config.yml").toPath()), Files.readAllLines(CONFIG.toPath()));
	}

	@Test
	public void outdatedConfigIsRegeneratedWithItsMobSettings() throws Exception
	{
		run(config("0.5", true, "creeper") + "Old: 1\n", "giveop Alex\n");
		assertEquals(config("1.0", true, "creeper"), new String(Files.readAllBytes(CONFIG.toPath())));
		// Alex stands at x = 10, so both creepers appear there.
		assertEquals(nCopies(2, "CREEPER at 10.0, 64.0, 0.0"), Bukkit.world.spawned);
	}

	@Test
	public void giveopAloneHintsAtHelpWithThePermission() throws Exception
	{
		run(null, "giveop\nAlex: /giveop\nBob: /giveop\n");
		assertEquals(asList("[GiveMeOp]: /GiveOp help"), Bukkit.console.messages);
		assertEquals(asList("§6[GiveMeOp]: §f/GiveOp help"), messages("Alex"));
		assertEquals(asList(NO_PERMISSION), messages("Bob"));
	}

	@Test
	public void helpNeedsGiveopPermissionButNotForTheConsole() throws Exception
	{
		run(null, "giveop help\nSteve: /giveop HELP\nAlex: /giveop help\n");
		assertEquals("Commands:", Bukkit.console.messages.get(1));
		assertEquals("§6Commands:", messages("Steve").get(1));
		assertEquals(asList(NO_PERMISSION), messages("Alex"));
	}

	@Test
	public void giveopBroadcastsAndTellsTheTarget() throws Exception
	{
		// The lowercase alex still reaches Alex, because the stub looks players up by lowercased
		// name.
		run(null, "Steve: /giveop alex\ngiveop Alex\nSteve: /giveop Nobody\ngiveop Nobody\nAlex: /giveop Steve\n");
		String steve = "§7§o[Steve: Opped Alex]", console = "§7§o[Console: Opped Alex]";
		assertEquals(asList(steve, console, "[GiveMeOp]: Player not found."), Bukkit.console.messages);
		assertEquals(asList(steve, console, "§6[GiveMeOp]: §4Player not found."), messages("Steve"));
		assertEquals(asList(steve, OP, console, OP, NO_PERMISSION), messages("Alex"));
		assertEquals(asList(), Bukkit.world.spawned);
	}

	@Test
	public void mobsSpawnAtTheTargetAsConfigured() throws Exception
	{
		run(config("1.0", true, "blaze"), "Steve: /giveop Alex\n");
		assertEquals(nCopies(2, "BLAZE at 10.0, 64.0, 0.0"), Bukkit.world.spawned);
		run(config("1.0", true, "dragon"), "giveop Steve\n");
		// Steve stands at x = 0, and the unknown type dragon ends up as ZOMBIE.
		assertEquals(nCopies(2, "ZOMBIE at 0.0, 64.0, 0.0"), Bukkit.world.spawned);
	}

	@Test
	public void giveopAnswersAfterReload() throws Exception
	{
		run(null, "reload\ngiveop Alex\n");
		// Index 1 is used because Alex first receives the console's broadcast, as in the broadcast
		// test.
		assertEquals(OP, messages("Alex").get(1));
	}
}
