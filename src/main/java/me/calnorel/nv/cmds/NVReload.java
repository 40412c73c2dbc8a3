/*
 * Handles nvreload: a sender holding the configured Reload permission gets the Reloaded message
 * and the config is reread from disk; any other sender gets No-Permission.
 */
package me.calnorel.nv.cmds;

import me.calnorel.nv.Core;
import me.calnorel.nv.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class NVReload implements CommandExecutor {
	
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if (cmd.getName().equalsIgnoreCase("nvreload")) {
    		if (sender.hasPermission(Utils.getPerm("Reload"))) {
                // The message is read before reloadConfig, so an edited Reloaded text appears only
                // on the next reload.
                sender.sendMessage(Utils.getMessage("Reloaded"));
                Core.getInstance().reloadConfig();
                return true;
            } else {
                sender.sendMessage(Utils.getMessage("No-Permission"));
                return true;
            }
    	}
    	return true;
    }
}
