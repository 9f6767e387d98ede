// Stand-in for the Bukkit API: a plugin that the server loads.
package org.bukkit.plugin;

public interface Plugin {
	String getName();

	default void onEnable() {
	}

	default void onDisable() {
	}
}
