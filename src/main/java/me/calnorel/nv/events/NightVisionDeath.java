/*
 * Restores night vision after respawn when NV-OnDeath is on. When Use-Self-Permission is set, only
 * holders of the Self permission get it.
 */
package me.calnorel.nv.events;

import me.calnorel.nv.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class NightVisionDeath implements Listener {
	
    @EventHandler
    public void nvOnRespawn(PlayerRespawnEvent e) {
    	
        Player p = e.getPlayer();

        if (Utils.getBoolean("NV-OnDeath")) {
        		
        	if (Utils.getBoolean("Use-Self-Permission")) {
            	
        		if (p.hasPermission(Utils.getPerm("Self")))  {
	            		// Applied through scheduleEffect, a task that runs one second later,
	            		// rather than during the event as the join listener does.
	            		Utils.scheduleEffect(p);
	            		return;
	            } else { 
	            	return;
	            }
            	
            } else { 
            	Utils.scheduleEffect(p);
            	return;
            }
    	
        }
	}
}
