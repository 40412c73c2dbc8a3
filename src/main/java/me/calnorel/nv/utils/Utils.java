/*
 * Static helpers shared by the commands and listeners; each config lookup goes through Core's
 * current config, so values follow the latest reload. Messages come from Messages.<key>, with
 * %prefix% swapped for Options.Prefix before & colour codes are translated. Effects are built from
 * Options.Effect-Lvl and Options.Effect-Time, then toggled, applied directly or applied after a
 * delay.
 */
package me.calnorel.nv.utils;

import me.calnorel.nv.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Utils {	 
	
	/**
	 * Delay for scheduleEffect in seconds, converted at 20 ticks per second, so 1 gives a 20-tick
	 * delay.
	 */
	static int seconds = 1;
	
	public static String colouredMsg(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

	public static String getPrefix() {
        return Core.getInstance().getConfig().getString("Options.Prefix");
    }
	
	public static String getMessage(String setting) {
        // The prefix is inserted before colour translation, so & codes inside the prefix are
        // translated as well.
        return colouredMsg(Core.getInstance().getConfig().getString("Messages." + setting).replace("%prefix%", getPrefix()));
    }
	
	public static String getPerm(String setting) {
	    return Core.getInstance().getConfig().getString("Options.Permissions." + setting);
	}
	
	public static void doAction(Player p) {
        if (p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
            p.removePotionEffect(PotionEffectType.NIGHT_VISION);
            p.sendMessage(getMessage("Disabled"));
            return;
        } else {
        	p.addPotionEffect(Utils.getEffect(), true);
        	p.sendMessage(getMessage("Enabled"));
        	return;
        }
	}
	
	public static void scheduleEffect(Player p) {
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Core.getInstance(), new Runnable() {
			public void run() {	
				p.addPotionEffect(Utils.getEffect(), true);
				p.sendMessage(getMessage("Enabled"));
			}
		}, seconds * 20);
	}
	 
	public static void doTargetAction(Player target, Player p) {
		if (target.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
		    target.removePotionEffect(PotionEffectType.NIGHT_VISION);
		    target.sendMessage(getMessage("Disabled"));
		    p.sendMessage(getMessage("Disabled-Target").replace("%target%", target.getName()));
		    return;
		} else {
		    target.addPotionEffect(Utils.getEffect(), true);
		    target.sendMessage(getMessage("Enabled"));
		    p.sendMessage(getMessage("Enabled-Target").replace("%target%", target.getName()));
		    return;
		}
	}
	 
	public static PotionEffect getEffect() {
	    // Config levels start at 1 while amplifiers start at 0, so Effect-Lvl 2 becomes amplifier
	    // 1. Effect-Time is in ticks, so 600 lasts 30 seconds, and -1 maps to 999999999 ticks.
	    int level = Core.getInstance().getConfig().getInt("Options.Effect-Lvl") - 1;
	    int time = Core.getInstance().getConfig().getInt("Options.Effect-Time");
	    if (time == -1) {
	        return new PotionEffect(PotionEffectType.NIGHT_VISION, 999999999, level);
	    } else {
	        return new PotionEffect(PotionEffectType.NIGHT_VISION, time, level);
	    }
	}
	 
	public static boolean getBoolean(String setting) {
	    return Core.getInstance().getConfig().getBoolean("Options." + setting);
	}
}
