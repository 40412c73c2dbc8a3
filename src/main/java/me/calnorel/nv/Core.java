/*
 * Plugin entry point: on enable it publishes itself through a static instance that the Utils
 * helpers use to read the config. It then binds executors for the nightvision and nvreload
 * commands, registers the join and respawn listeners, and writes the bundled default config if
 * none exists.
 */
package me.calnorel.nv;

import me.calnorel.nv.cmds.NVReload;
import me.calnorel.nv.cmds.NightVision;
import me.calnorel.nv.events.NightVisionDeath;
import me.calnorel.nv.events.NightVisionJoin;
import me.calnorel.nv.utils.Utils;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {
	
	/**
	 * Set only in onEnable, so getInstance returns null before then and no helper may run earlier.
	 */
	private static Core instance;
	
    public static Core getInstance() {
        return instance;
    }

    public void onEnable() {
        instance = this;
        regCommands();
        regEvents();
        saveDefaultConfig();
        getLogger().info(Utils.colouredMsg("&5NightVision &7has been &aenabled&7!"));
    }

    public void onDisable() {
        getLogger().info(Utils.colouredMsg("&5NightVision &7has been &cdisabled&7!"));
        saveConfig();
    }

    public void regCommands() {
        getCommand("nightvision").setExecutor(new NightVision());
        getCommand("nvreload").setExecutor(new NVReload());
    }
    
    public void regEvents() {
    	getServer().getPluginManager().registerEvents(new NightVisionDeath(), this);
    	getServer().getPluginManager().registerEvents(new NightVisionJoin(), this);
    }
}
