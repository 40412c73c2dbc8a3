/*
 * Handles the command for players only: no argument runs Utils.doAction on the sender, and a
 * player name runs Utils.doTargetAction on that online target.
 */
package me.calnorel.nv.cmds;

import me.calnorel.nv.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NightVision implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders only get No-Permission.
		if (!(sender instanceof Player p)) {
			sender.sendMessage(Utils.getMessage("No-Permission"));
			return true;
		}
		if (args.length == 0 && (!Utils.getBoolean("Use-Self-Permission") || p.hasPermission(Utils.getPerm("Self")))) {
			Utils.doAction(p);
		} else if (args.length == 0 || !p.hasPermission(Utils.getPerm("Others"))) {
			p.sendMessage(Utils.getMessage("No-Permission"));
		} else if (Bukkit.getServer().getPlayer(args[0]) == null) {
			p.sendMessage(Utils.getMessage("Invalid-Player").replace("%target%", args[0]));
		} else {
			Utils.doTargetAction(Bukkit.getServer().getPlayer(args[0]), p);
		}
		return true;
	}
}
