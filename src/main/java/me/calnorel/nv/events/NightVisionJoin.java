/*
 * Gives night vision on join when NV-OnJoin is on. If Use-Self-Permission is set, only players
 * with the Self permission receive it, and everyone else is skipped without a message.
 */
package me.calnorel.nv.events;

import me.calnorel.nv.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class NightVisionJoin implements Listener {
	
    @EventHandler
    public void nvOnJoin(PlayerJoinEvent e) {
    	
        Player p = e.getPlayer();
        
        if (Utils.getBoolean("NV-OnJoin")) {
        	
            if (Utils.getBoolean("Use-Self-Permission")) {
            
            	if (p.hasPermission(Utils.getPerm("Self")))  {
            		// Added at once with force set, so it replaces any night vision the player
            		// already has, then Enabled is sent.
            		p.addPotionEffect(Utils.getEffect(), true);
            		p.sendMessage(Utils.getMessage("Enabled"));
            		return;
            	} else { 
            		return;
            	}
            
            } else { 
            	p.addPotionEffect(Utils.getEffect(), true);
            	p.sendMessage(Utils.getMessage("Enabled"));
            	return;
            }
        } 
	}
}
