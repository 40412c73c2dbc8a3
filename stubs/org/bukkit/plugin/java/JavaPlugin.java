// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.apache.commons.configuration2.YAMLConfiguration;
import org.apache.commons.configuration2.io.FileHandler;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public static final Map<String, Object> DESCRIPTION = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	private final File configFile = new File("plugins/" + DESCRIPTION.get("name"), "config.yml");
	private final Map<String, CommandExecutor> executors = new HashMap<>();
	private YAMLConfiguration config;

	private interface FileAction {
		void run() throws Exception;
	}

	private static void run(FileAction action) {
		try {
			action.run();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		// Returns the global logger, unlike Bukkit, which gives each plugin its own logger.
		return Logger.getGlobal();
	}

	public Command getCommand(String name) {
		return ((Map<?, ?>) DESCRIPTION.get("commands")).containsKey(name) ? new Command(name, executors) : null;
	}

	public YAMLConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Keeps no defaults, unlike Bukkit, whose reloadConfig also sets the jar's config.yml as
		// defaults.
		config = new YAMLConfiguration();
		run(() -> new FileHandler(config).load(configFile));
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			run(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()));
		}
	}

	public void saveConfig() {
		run(() -> new FileHandler(getConfig()).save(configFile));
	}
}
