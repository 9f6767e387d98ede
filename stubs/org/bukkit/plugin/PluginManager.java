// Stand-in for the Bukkit API: the server's plugins.
package org.bukkit.plugin;

public interface PluginManager {
	Plugin[] getPlugins();

	Plugin getPlugin(String name);

	void enablePlugin(Plugin plugin);

	void disablePlugin(Plugin plugin);
}
