// Stand-in for the Bukkit API: a plugin described by its plugin.yml.
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Map<String, Object> description;

	public void setDescription(Map<String, Object> description) {
		this.description = description;
	}

	@Override
	public String getName() {
		return (String) description.get("name");
	}

	public PluginCommand getCommand(String name) {
		// Unlike Bukkit, this ignores which plugin owns the command.
		return Bukkit.getPluginCommand(name);
	}

	@Override
	public String toString() {
		return getName() + " v" + description.get("version");
	}
}
