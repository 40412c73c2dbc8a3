// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public record Player(String getName, List<String> permissions, Map<PotionEffectType, PotionEffect> effects) implements CommandSender {
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		// Prints to standard output, unlike Bukkit, which sends the text to the player.
		System.out.println("[" + getName + "] " + message);
	}

	public void addPotionEffect(PotionEffect effect, boolean force) {
		effects.put(effect.type(), effect);
		System.out.println(getName + " + " + effect);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		System.out.println(getName + " - " + effects.remove(type));
	}
}
