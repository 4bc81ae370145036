/*
 * Lets players be given the ability to fly, or have it taken away, through a command that the
 * console or a player can run. The lifecycle methods only print startup and shutdown lines to
 * standard output, and onCommand does all the work. Each use toggles flight: it reads whether
 * flight is allowed, flips both the allowed and the flying state, and shows the affected player a
 * coloured banner. The console can only target a named player, while a player toggles itself with
 * no arguments or, with an extra permission, a named player.
 */
package me.ralvevio.Get;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public void onDisable() {   
		System.out.println("[Birds] The birds are flying away :( Goodbye!");
	}
	
	public void onEnable() {   
		// The version in the startup line is read from the plugin's description rather than kept
		// in code.
		PluginDescriptionFile descFile = this.getDescription();
		System.out.println("[Birds] v" + descFile.getVersion() + " by exampledev");
		System.out.println("[Birds] Birds are coming and they're happy!");
		
	}
	
public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){

// Both command names reach the same handler; any other name skips to the final return true.
if(cmd.getName().equalsIgnoreCase("bird") || cmd.getName().equalsIgnoreCase("birds")){
		//-------------- If sender is console --------------
		if(!(sender instanceof Player)){
			
			// With no argument the console has nobody to make fly, so it only gets a hint; with
			// two or more arguments neither branch runs and the method returns true with no reply.
			if (args.length == 0){
				sender.sendMessage("Sorry, but a console can't fly :( But you can give wings to other players by using /bird <playername>");
			}
			
			if (args.length == 1){
				
				// getPlayer returns null when no online player matches, which leads to the "nobody
				// called" reply instead.
				if (sender.getServer().getPlayer(args[0]) != null){
				
				Player target = getServer().getPlayer(args[0]);
				
				// The current allowFlight value picks the direction, so repeating the command on
				// the same target alternates between on and off.
				if(!target.getAllowFlight()){
				target.sendMessage("");
				sender.sendMessage(target.getDisplayName() + " can fly now!");
				target.sendMessage(ChatColor.GREEN + "-----------------------------------------------------");
				target.sendMessage(ChatColor.GREEN + "                      You can fly like a bird now \u2764");
				target.sendMessage(ChatColor.GREEN + "-----------------------------------------------------");
					// Flight is allowed before flying is switched on, because a player can only be
					// set flying once flight is allowed.
					target.setAllowFlight(true);
					target.setFlying(true);
				
				}else{
					sender.sendMessage(target.getDisplayName()+ " can't fly anymore!");
					target.sendMessage("");
					target.sendMessage(ChatColor.RED + "-----------------------------------------------------");
					target.sendMessage(ChatColor.RED + "                         You can't fly anymore \u2716" );
					target.sendMessage(ChatColor.RED + "-----------------------------------------------------");
					target.setAllowFlight(false);
					target.setFlying(false);
					
					}
					return true;
				}
				sender.sendMessage("Sorry, but there is nobody called " + args[0] + " :(");
			}
	return true;
		}
//-------------- If sender is player --------------
		
		Player p = (Player) sender;
		
		// A player without birds.fly gets no reply at all, and control falls to the final return
		// true.
		if(p.hasPermission("birds.fly")){
		if(args.length == 0){
		
			if(!p.getAllowFlight()){
			p.sendMessage("");
			p.sendMessage(ChatColor.GREEN + "-----------------------------------------------------");
			p.sendMessage(ChatColor.GREEN + "                      You can fly like a bird now \u2764" );
			p.sendMessage(ChatColor.GREEN + "-----------------------------------------------------");
			p.setAllowFlight(true);
			p.setFlying(true);
			}else{
				p.sendMessage("");
				p.sendMessage(ChatColor.RED + "-----------------------------------------------------");
				p.sendMessage(ChatColor.RED + "                         You can't fly anymore \u2716" );
				p.sendMessage(ChatColor.RED + "-----------------------------------------------------");
				p.setAllowFlight(false);
				p.setFlying(false);
			}
		}
	
		// This is a separate if, not an else, and it sits inside the birds.fly check, so targeting
		// someone else needs both birds.fly and birds.fly.other.
		if (args.length == 1){
		
			if(sender.hasPermission("birds.fly.other")){
				
				if (sender.getServer().getPlayer(args[0]) != null){
			
				Player target = getServer().getPlayer(args[0]);
			
				if(!target.getAllowFlight()){
					target.sendMessage("");
					sender.sendMessage(ChatColor.GREEN + target.getDisplayName() + " can fly now!");
					target.sendMessage(ChatColor.GREEN + "-----------------------------------------------------");
					target.sendMessage(ChatColor.GREEN + "                      You can fly like a bird now \u2764");
					target.sendMessage(ChatColor.GREEN + "-----------------------------------------------------");
						target.setAllowFlight(true);
						target.setFlying(true);
					
				}else{
					sender.sendMessage(ChatColor.RED + target.getDisplayName()+ " now can't fly anymore!");
					target.sendMessage("");
					target.sendMessage(ChatColor.RED + "-----------------------------------------------------");
					target.sendMessage(ChatColor.RED + "                         You can't fly anymore \u2716" );
					target.sendMessage(ChatColor.RED + "-----------------------------------------------------");
					target.setAllowFlight(false);
					target.setFlying(false);
						
				}
				
						return true;
				}
					sender.sendMessage(ChatColor.RED + "Sorry, but there is nobody called " + args[0] + " :(");
			}
		// A player lacking birds.fly.other also ends here, with no message.
		return true;
		}

}
	
}
// Because every path returns true, the server never shows the command's usage text.
return true;

}}
