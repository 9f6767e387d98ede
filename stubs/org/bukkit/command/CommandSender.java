// Stand-in for the Bukkit API: one who sends commands.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
