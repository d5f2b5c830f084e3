/*
 * Handles /giveop by branching on the sender type and the first argument. With no arguments it
 * prints a usage hint, "help" prints the command list, and any other word is looked up as an exact
 * online player name. Player senders pass permission checks, while console senders have none. For
 * a found target, GiveOp broadcasts a fake op line naming the sender, tells the target they are
 * op, and, if enabled, spawns the configured mobs at the target. Mob settings are copied from
 * GiveMeOp when the executor is built, and TypeMap must be filled by FormatMap before GiveOp runs.
 */
package me.SyreRa.GiveMeOp;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class GiveMeOpCommandExecutor implements CommandExecutor
{
	public static GiveMeOp plugin;
	Player player;
	Player TargetPlayer = null;
	Location TargetPlayerLocation;
	private boolean IsPlayer = true;
	
	/**
	 * These three are copied once at construction, so later config changes reach commands only
	 * through a new executor.
	 */
	private boolean UseMobs = GiveMeOp.getUseMob();
	private String MobType = GiveMeOp.getMobType();
	private EntityType Mob;
	private int MobAmount = GiveMeOp.getMobAmount();
	/**
	 * Shared by all executor instances, and keys are lowercase names. Repeated FormatMap calls
	 * overwrite the same keys, so the map keeps the same fourteen entries.
	 */
	private static Map <String, EntityType> TypeMap = new HashMap <String, EntityType>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("giveop")) 
		{
			// The executor instance handles every command, so the sender fields are reset each
			// call; otherwise a console call after a player call would reuse the old player.
			player = null;
			IsPlayer = true;
			if(!(sender instanceof Player)){
				IsPlayer = false;
			}
			else
			{
				player = (Player) sender;
			}

			if(args.length == 0)
			{
				if(IsPlayer)
				{
					command(player);
				}
				else
				{
					command(sender);
				}
				return true;			
			}
			else if(args[0].equalsIgnoreCase("help"))
			{
				if(IsPlayer)
				{
					help(player);
				}
				else
				{
					help(sender);
				}
				return true;			
			}
			else
			{
				if (IsPlayer)
				{
					// getPlayerExact returns null when no online player has exactly that name, and
					// execute turns that into "Player not found."
					execute(player, Bukkit.getPlayerExact(args[0]));
				}
				else
				{
					execute(sender, Bukkit.getPlayerExact(args[0]));
				}
				return true;
			}
		}
		return false;
	}

	  private void NoPermission(Player p)
	  {
	    p.sendMessage(ChatColor.GOLD + "[GiveMeOp]: " + ChatColor.DARK_RED + "You do not have permission to do this!");
	  }

	  private void command(Player p)
	  {
	    // The usage hint is gated by GiveMeOp.help.
	    if (!p.hasPermission("GiveMeOp.help"))
	    {
	      NoPermission(p);
	    }
	    else
	    {
	      p.sendMessage(ChatColor.GOLD + "[GiveMeOp]: " + ChatColor.WHITE + "/GiveOp help");
	    }
	  }
	  
	  private void command(CommandSender cs)
	  {
	      cs.sendMessage("[GiveMeOp]: /GiveOp help");
	  }

	  private void help(Player p)
	  {
	    // The full help list is gated by GiveMeOp.giveop.
	    if (!p.hasPermission("GiveMeOp.giveop"))
	    {
	      NoPermission(p);
	    }
	    else
	    {
	      p.sendMessage(ChatColor.DARK_GRAY + "[====================]" + ChatColor.GOLD + "GiveMeOp" + ChatColor.DARK_GRAY + "[====================]");
	      p.sendMessage(ChatColor.GOLD + "Commands:");
	      p.sendMessage(ChatColor.GOLD + "/giveop help: " + ChatColor.DARK_RED + "Displays this message.");
	      p.sendMessage(ChatColor.GOLD + "/giveop [player]: " + ChatColor.DARK_RED + "Fake giving a player Op!");
	      p.sendMessage(ChatColor.DARK_GRAY + "[=================================================]");
	    }
	  }

	  private void help(CommandSender cs)
	  {
	      cs.sendMessage("[====================]GiveMeOp[====================]");
	      cs.sendMessage("Commands:");
	      cs.sendMessage("/giveop help: Displays this message.");
	      cs.sendMessage("/giveop [player]: Fake giving a player Op!");
	      cs.sendMessage("[==================================================]");
	  }
	  
	  private void execute(Player p, Player t)
	  {
	    if (!p.hasPermission("GiveMeOp.giveop"))
	    {
	      NoPermission(p);
	    }
	    else
	    {
	      if (t == null)
	      {
	        p.sendMessage(ChatColor.GOLD + "[GiveMeOp]: " + ChatColor.DARK_RED + "Player not found.");
	        return;
	      }
	      else
	      {
	    	  // The broadcast names the sender by their player name.
	    	  GiveOp(p.getName(), t);
	      }
	    }
	  }

	  private void execute(CommandSender cs, Player t)
	  {
	      if (t == null)
	      {
	        cs.sendMessage("[GiveMeOp]: Player not found.");
	        return;
	      }
	      else
	      {
	    	  // Console has no permission check and appears as "Console" in the broadcast.
	    	  GiveOp("Console", t);
	      }
	  }
	 
	  protected static void FormatMap()
	  {
		  TypeMap.put("creeper",EntityType.CREEPER);
		  TypeMap.put("skeleton",EntityType.SKELETON);
		  TypeMap.put("spider",EntityType.SPIDER);
		  TypeMap.put("giant",EntityType.GIANT);
		  TypeMap.put("slime",EntityType.SLIME);
		  TypeMap.put("ghast",EntityType.GHAST);
		  TypeMap.put("pig_zombie",EntityType.PIG_ZOMBIE);
		  TypeMap.put("enderman",EntityType.ENDERMAN);
		  TypeMap.put("cave_spider",EntityType.CAVE_SPIDER);
		  TypeMap.put("silverfish",EntityType.SILVERFISH);
		  TypeMap.put("blaze",EntityType.BLAZE);
		  TypeMap.put("magma_cube",EntityType.MAGMA_CUBE);
		  TypeMap.put("witch",EntityType.WITCH);
		  TypeMap.put("zombie",EntityType.ZOMBIE);
	  }
	  
	  // Broadcasts a fake op message and optionally spawns mobs at the target
	  private void GiveOp(String s, Player t)
	  {
		  // The empty string makes the expression string concatenation, since two ChatColor values
		  // cannot be added directly.
		  Bukkit.broadcastMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "[" + s + ": Opped " + t.getName() + "]");
		  t.sendMessage(ChatColor.YELLOW + "You are now Op!");
		    if (UseMobs)
		    {
		    	TargetPlayerLocation = t.getLocation();
		    	// Lookup is exact and case-sensitive, so a MobType of "Creeper" or null is not a
		    	// key and falls back to zombie.
		    	if (!TypeMap.containsKey(MobType))
		    	{
		    		Mob = TypeMap.get("zombie");
		    	}
		    	else
		    	{
		    		Mob = TypeMap.get(MobType);
		    	}

			    // Runs MobAmount times at one location captured before the loop; for example, 3
			    // spawns three mobs on the target, and 0 or less spawns none.
			    for (int i = 1; i<=MobAmount; i++)
			    {
			      t.getWorld().spawnEntity(TargetPlayerLocation, Mob);
			    }
		    }
		    else
		    {
		    	return;
		    }
	  }
}
