// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.Map;

public record Command(String getName, Map<String, CommandExecutor> executors) {
	public void setExecutor(CommandExecutor executor) {
		executors.put(getName, executor);
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Calls the executor directly, unlike Bukkit, which checks the command permission first.
		return executors.get(getName).onCommand(sender, this, label, args);
	}
}
