/*
 * On enable, hands the pluginreload command to a CommandPluginReload handler; disabling does
 * nothing.
 */
package de.dravarix.core;

import de.dravarix.command.CommandPluginReload;

import org.bukkit.plugin.java.JavaPlugin;

public class PRPluginContainer extends JavaPlugin {
	@Override
	public void onEnable() {
		// Requires pluginreload to be declared in the plugin description, otherwise getCommand
		// returns null.
		getCommand("pluginreload").setExecutor(new CommandPluginReload());
	}

	@Override
	public void onDisable() {

	}
}
