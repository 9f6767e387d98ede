// Stand-in for the Bukkit server: loads the plugin from its plugin.yml and runs console commands.
package org.bukkit;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private static final Set<Plugin> enabled = new HashSet<>();
	private static final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private static final PluginManager pluginManager = new PluginManager() {
		@Override
		public Plugin[] getPlugins() {
			return plugins.values().toArray(new Plugin[0]);
		}

		@Override
		public Plugin getPlugin(String name) {
			return plugins.get(name);
		}

		@Override
		public void enablePlugin(Plugin plugin) {
			if (enabled.add(plugin)) {
				// Real Bukkit logs this line through the plugin's logger; this stub prints it to
				// standard output, which the test captures.
				System.out.println("Enabling " + plugin);
				plugin.onEnable();
			}
		}

		@Override
		public void disablePlugin(Plugin plugin) {
			if (enabled.remove(plugin)) {
				System.out.println("Disabling " + plugin);
				plugin.onDisable();
			}
		}
	};

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@SuppressWarnings("unchecked")
	public static void loadPlugin(JavaPlugin plugin, Map<String, Object> description) {
		plugin.setDescription(description);
		plugins.put(plugin.getName(), plugin);
		((Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of()))
				.forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
	}

	/**
	 * Not a Bukkit method: it loads the main class named in the classpath plugin.yml and one empty
	 * plugin per name, then enables all of them in that order.
	 */
	public static void start(String... names) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		loadPlugin((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance(), description);
		for (String name : names) {
			loadPlugin(new JavaPlugin() {
			}, Map.of("name", name, "version", "1.0"));
		}
		for (Plugin plugin : pluginManager.getPlugins()) {
			pluginManager.enablePlugin(plugin);
		}
	}

	public static void main(String[] args) throws Exception {
		start(args);
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			String line = console.nextLine();
			boolean complete = line.endsWith("\t");
			String[] words = (complete ? line.substring(0, line.length() - 1) : line).split(" ", -1);
			String[] arguments = Arrays.copyOfRange(words, 1, words.length);
			PluginCommand command = commands.get(words[0]);
			if (command == null) {
				System.out.println("Unknown command: " + words[0]);
			} else if (complete) {
				System.out.println(command.tabComplete(System.out::println, words[0], arguments));
			} else {
				command.execute(System.out::println, words[0], arguments);
			}
		}
	}
}
