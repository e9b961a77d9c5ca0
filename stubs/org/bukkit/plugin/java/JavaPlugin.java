/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import standin.StandInServer;

public abstract class JavaPlugin implements Plugin {
	private String name;
	private FileConfiguration config;

	/** Called by the server once it has made the plugin, before onEnable. */
	public void init(String pluginName) {
		name = pluginName;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	public PluginCommand getCommand(String command) {
		return ((StandInServer) Bukkit.getServer()).getCommand(command);
	}

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (!file.exists()) {
			getDataFolder().mkdirs();
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new IllegalStateException("Could not save config.yml", e);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			File file = new File(getDataFolder(), "config.yml");
			// Reads the file, or the bundled config.yml only when no file exists; Bukkit reads the
			// file and also sets the bundled config.yml as its defaults.
			try (InputStream in = file.exists() ? Files.newInputStream(file.toPath()) : getClass().getClassLoader().getResourceAsStream("config.yml")) {
				config = new FileConfiguration(in);
			} catch (IOException e) {
				throw new IllegalStateException("Could not read config.yml", e);
			}
		}
		return config;
	}
}
