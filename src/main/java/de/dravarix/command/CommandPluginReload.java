package de.dravarix.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class CommandPluginReload implements CommandExecutor, TabCompleter {

	/**
	 * onTabComplete()
	 * Handles the tab complete when using the command
	 * @param sender one who has send the command
	 * @param command the command
	 * @param alias the alias of the command that was used
	 * @param args the arguments
	 * @return returns List of Strings or an Empty list
	 */
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		// Only the first argument is completed; any later position gets an empty list.
		if (args.length == 1) {
			return getSortedTabCompleteList(Bukkit.getPluginManager().getPlugins(), args[0]);
		}

		return Collections.emptyList();
	}
	
	
	/** 
	 * getSortedTabCompleteList
	 * Filter the plugins on what the user had already typed and autocomplete it
	 * @param aviableList list of the aviable plugins
	 * @param searchPattern pattern of what the user had already typed in
	 * @return List of Strings (aviable plugins)
	 */
	public static List<String> getSortedTabCompleteList(Plugin[] aviableList, String searchPattern) {
		List<String> returnList = new ArrayList<>();	
		// Both sides are lowercased, so the prefix match ignores case: "ess" matches "Essentials".
		// An empty pattern matches every plugin.
		searchPattern = searchPattern.toLowerCase();

		for (Plugin onePlugin : aviableList) {

			String pluginName = onePlugin.getName();

			// This plugin is never offered, matching the name check in onCommand and reloadAll.
			if (pluginName.toLowerCase().startsWith(searchPattern) && !pluginName.equalsIgnoreCase("PluginReloader")) {
				returnList.add(pluginName);
			}
		}

		// Natural String order is case-sensitive, so names starting uppercase come before
		// lowercase ones.
		Collections.sort(returnList);
		return returnList;
	}
	

	/**
	 * onCommand()
	 * Handles the command execution
	 * @param sender one who has send the command
	 * @param command the command
	 * @param label of the command
	 * @param args of the command
	 */   
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		//checks if there isn't exactly one argument or the argument is set as a empty String
		if (args.length != 1 || args[0].equalsIgnoreCase("")) {
			return false;
		}

		// Checked before "all" and the lookup, so this plugin never disables itself.
		if (args[0].equalsIgnoreCase("PluginReloader")) {
			sender.sendMessage(ChatColor.RED + "You can't reload the PluginReloader, it'd cause a Black Hole!");
			return false;

		} else if (args[0].equalsIgnoreCase("all")) {
			reloadAll(sender);
			return true;

		}

		
		Plugin targetPlugin = Bukkit.getPluginManager().getPlugin(args[0]);

		if (targetPlugin == null) {
			sender.sendMessage(ChatColor.RED + "Plugin '" + args[0] + "' doesnt exist!");
			return false;
		}

		reloadPlugin(targetPlugin);
		sender.sendMessage(ChatColor.GREEN + "The Plugin '" + targetPlugin.toString() + "' has been reloaded");
		return true;
	}

	/**
	 * reloadPlugin()
	 * disables and enables the referred plugin
	 * @param plugin plugin that has been given
	 */
	private void reloadPlugin(Plugin plugin) {

		final PluginManager pm = Bukkit.getPluginManager();
		// Disable must come first: enabling a plugin that is still enabled does nothing, so its
		// onEnable would not run again.
		pm.disablePlugin(plugin);
		pm.enablePlugin(plugin);
	}

	/** 
	 * reloadAll()
	 * loops through the array of available plugins and reloads them accordingly with the reloadPlugin() method
	 * executes the enable method and disable in reloadPlugin().
	 * 
	 * @param sender of the command
	 */
	private void reloadAll(CommandSender sender) {

		for (Plugin onePlugin : Bukkit.getPluginManager().getPlugins()) {
			// Skips this plugin by name, case-insensitively, like the single-plugin path.
			if (!onePlugin.getName().equalsIgnoreCase("PluginReloader")) {
				reloadPlugin(onePlugin);
			}
		}

		sender.sendMessage(ChatColor.GREEN + "Plugins reloaded!");
	}
	
}
