/*
 * Tests the pluginreload command on the stub server, started once, with the plugin from the
 * classpath plugin.yml plus the empty plugins beta and Gamma; each test gets a fresh messages list
 * because JUnit makes a new instance per test.
 */
package de.dravarix.command;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.junit.BeforeClass;
import org.junit.Test;

public class CommandPluginReloadTest {
	private static final String USAGE = "/pluginreload <plugin|all>";
	private static PluginCommand command;
	private final List<String> messages = new ArrayList<>();

	@BeforeClass
	public static void start() throws Exception {
		// Load order is the main plugin, then beta, then Gamma, so reloading all goes beta then
		// Gamma.
		Bukkit.start("beta", "Gamma");
		command = Bukkit.getPluginCommand("pluginreload");
	}

	private void run(String... args) {
		command.execute(messages::add, "pluginreload", args);
	}

	private List<String> complete(String... args) {
		return command.tabComplete(messages::add, "pluginreload", args);
	}

	@Test
	public void reloadsOneAndAllButItself() {
		PrintStream console = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log));
		run("Gamma");
		run("ALL");
		System.setOut(console);
		// "ALL" matches ignoring case and skips the main plugin.
		assertEquals("Disabling Gamma v1.0\nEnabling Gamma v1.0\nDisabling beta v1.0\nEnabling beta v1.0\nDisabling Gamma v1.0\nEnabling Gamma v1.0\n", log.toString());
		assertEquals(List.of("\u00a7aThe Plugin 'Gamma v1.0' has been reloaded", "\u00a7aPlugins reloaded!"), messages);
	}

	@Test
	public void refusesOwnUnknownAndMalformed() {
		run("pluginRELOADER");
		run("Nope");
		run("");
		run("beta", "Gamma");
		// Refusing to reload itself sends no usage, so that case returns true.
		assertEquals(List.of("\u00a7cYou can't reload the PluginReloader, it'd cause a Black Hole!", USAGE, "\u00a7cPlugin 'Nope' doesnt exist!", USAGE, USAGE, USAGE), messages);
	}

	@Test
	public void completesFirstArgumentOnly() {
		// Gamma comes before beta because uppercase sorts first; "B" shows that prefix matching
		// ignores case.
		assertEquals(List.of("Gamma", "beta"), complete(""));
		assertEquals(List.of("beta"), complete("B"));
		assertEquals(List.of(), complete("beta", ""));
	}
}
