// Stand-in for the Bukkit server, and the start.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);

	/**
	 * Returns the server itself, unlike Bukkit, where the plugin manager and scheduler are
	 * separate objects.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		// Runs the task on its own executor thread, 50 ms per tick, unlike Bukkit, which uses the
		// main server thread.
		scheduler.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	private void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		var server = Bukkit.server = new Server();
		var plugin = (JavaPlugin) Class.forName((String) JavaPlugin.DESCRIPTION.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		for (var in = new Scanner(System.in); in.hasNextLine();) {
			var words = in.nextLine().split(" +");
			if (words[0].equals("join")) {
				server.players.put(words[1], new Player(words[1], List.of(words).subList(2, words.length), new HashMap<>()));
				server.callEvent(new PlayerJoinEvent(server.getPlayer(words[1])));
			} else if (words[0].equals("respawn")) {
				server.callEvent(new PlayerRespawnEvent(server.getPlayer(words[1])));
			} else if (words.length > 1) {
				plugin.getCommand(words[1]).execute(server.getPlayer(words[0]), words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
		server.scheduler.shutdown();
		server.scheduler.awaitTermination(1, TimeUnit.MINUTES);
		plugin.onDisable();
	}
}
