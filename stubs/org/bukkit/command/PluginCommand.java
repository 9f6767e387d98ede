// Stand-in for the Bukkit API: a command that a plugin declares in its plugin.yml.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success) {
			// Bukkit skips an empty usage and sends each line separately; this stub does neither.
			sender.sendMessage(usage.replace("<command>", label));
		}
		return success;
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		return ((TabCompleter) executor).onTabComplete(sender, this, alias, args);
	}
}
