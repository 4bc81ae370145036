/*
 * Runs the plugin found on the test class path inside the stub server, and checks what it prints
 * to standard output for each command line. Before each test, standard output goes into a buffer,
 * and three players are added: Alice with both flight permissions, Bob with only birds.fly, and
 * Carol with none. The plugin is then loaded and enabled, and the real output is restored after
 * each test. run sends one line as "sender label args" and returns only that command's output;
 * assertSaid looks for each expected fragment in it.
 */
package me.ralvevio.Get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server();

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.addPlayer("Alice:birds.fly,birds.fly.other");
		server.addPlayer("Bob:birds.fly");
		server.addPlayer("Carol");
		server.load(getClass().getClassLoader());
	}

	@After
	public void stop() {
		System.setOut(stdout);
	}

	private String run(String line) throws Exception {
		out.reset();
		server.run(line);
		return out.toString("UTF-8");
	}

	private void assertSaid(String text, String... parts) {
		for (String part : parts) {
			assertTrue(text, text.contains(part));
		}
	}

	@Test
	public void enablesAndDisables() throws Exception {
		// The buffer has not been reset yet, so it still holds what onEnable printed during load
		// in start.
		assertSaid(out.toString(), "v1.0 by exampledev\n", "Birds are coming");
		server.disable();
		assertSaid(out.toString(), "Goodbye!");
	}

	@Test
	public void consoleSwitchesAnotherPlayersFlight() throws Exception {
		// "bob" in lower case still finds Bob because the stub server looks players up by
		// lower-cased name.
		assertSaid(run("console bird bob"), "Bob can fly now!\n", "[to Bob] " + ChatColor.GREEN, "[Bob may fly: true, flying: true]");
		assertSaid(run("console birds Bob"), "Bob can't fly anymore!\n", "[to Bob] " + ChatColor.RED, "[Bob may fly: false, flying: false]");
		assertSaid(run("console bird"), "a console can't fly");
		assertSaid(run("console bird Dave"), "Sorry, but there is nobody called Dave :(");
	}

	@Test
	public void playerWithBirdsFlySwitchesOwnFlight() throws Exception {
		assertSaid(run("Bob bird"), "[to Bob] " + ChatColor.GREEN, "[Bob may fly: true, flying: true]");
		assertSaid(run("Bob birds"), "[to Bob] " + ChatColor.RED, "[Bob may fly: false, flying: false]");
		// Carol lacks birds.fly, so empty output means the plugin refused without sending her
		// anything.
		assertEquals("", run("Carol bird"));
	}

	@Test
	public void playerWithBirdsFlyOtherSwitchesAnotherPlayersFlight() throws Exception {
		assertSaid(run("Alice bird Carol"), "[to Alice] " + ChatColor.GREEN + "Carol can fly now!", "[Carol may fly: true, flying: true]");
		assertSaid(run("Alice bird Carol"), "[to Alice] " + ChatColor.RED + "Carol now can't fly anymore!", "[Carol may fly: false, flying: false]");
		assertSaid(run("Alice bird Dave"), "[to Alice] " + ChatColor.RED + "Sorry, but there is nobody called Dave :(");
		// Bob has birds.fly but not birds.fly.other, so switching someone else's flight yields
		// nothing.
		assertEquals("", run("Bob bird Carol"));
	}
}
