package me.selreza.broadcaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.console.ConsoleServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in as the console does: loaded from plugin.yml and enabled, with commands typed as
 * the console and the scheduler ticked by hand.
 */
class BroadcastTest
{
	/**
	 * The usage text from plugin.yml, which the console stub sends whenever the command's executor
	 * returns false.
	 */
	private static final String TOGGLE_USAGE = "/bctoggle [on/off/disable] <engine>";
	
	/**
	 * JUnit gives each test a new empty folder, so no config or message file carries over between
	 * tests.
	 */
	@TempDir
	File plugins;
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private ConsoleServer server;
	private Broadcast broadcast;
	
	private void start() throws Exception
	{
		// The constructor only registers the server and loads the plug-in; files and engines come
		// from the onEnable call below.
		server = new ConsoleServer(plugins, new PrintStream(console, true, StandardCharsets.UTF_8));
		broadcast = (Broadcast) server.getPlugin();
		broadcast.onEnable();
	}
	
	/*
	 * The lines the console printed since the last look
	 */
	private List<String> shown()
	{
		String text = console.toString(StandardCharsets.UTF_8);
		console.reset();
		// The empty check is needed because splitting an empty string yields one empty element;
		// the final line break adds nothing, since split drops trailing empty strings.
		return text.isEmpty() ? List.of() : List.of(text.split("\\R"));
	}
	
	private List<String> type(String line)
	{
		shown();
		server.dispatch(server, line);
		return shown();
	}
	
	private List<String> tick(int ticks)
	{
		shown();
		for (int i = 0; i < ticks; i++)
		{
			server.getScheduler().tick();
		}
		return shown();
	}
	
	private File file(String name)
	{
		// The data folder is the plugins folder plus the name in plugin.yml, so this path assumes
		// that name is Broadcaster.
		return new File(plugins, "Broadcaster/" + name);
	}
	
	private void write(String name, String text) throws IOException
	{
		file(name).getParentFile().mkdirs();
		Files.writeString(file(name).toPath(), text);
	}
	
	@Test
	void enablingCreatesMissingFilesAndKeepsExistingOnes() throws Exception
	{
		write("messages3.txt", "&aMine");
		start();
		assertTrue(file("~FILES/README.txt").isFile());
		assertTrue(file("~FILES/INFO.txt").isFile());
		for (int i = 1; i <= 10; i++)
		{
			assertTrue(file("messages" + i + ".txt").isFile(), "messages" + i + ".txt");
		}
		// Enabling must fill in missing files without overwriting one that already exists.
		assertEquals("&aMine", Files.readString(file("messages3.txt").toPath()));
	}
	
	@Test
	void engineBroadcastsItsLinesAfterItsDelayThenAtItsIntervalWrappingToTheTop() throws Exception
	{
		// At 20 ticks a second, 3 seconds and 1 second become 60 and 20 ticks, so runs fall on
		// ticks 20, 80 and 140.
		write("config.yml", "ENGINE2:\n  enabled: true\n  interval: 3\n  intervalType: SECONDS\n  broadcastDelay: 1\n");
		write("messages2.txt", "&aone\n&btwo\n&cthree");
		start();
		assertEquals(List.of(), tick(19));
		assertEquals(List.of("§aone", "§btwo"), tick(1));
		assertEquals(List.of(), tick(59));
		// The run at tick 80 reaches the file's last line, so only one line is left to send.
		assertEquals(List.of("§cthree"), tick(1));
		// The run at tick 140 starts again from the top of the file.
		assertEquals(List.of("§aone", "§btwo"), tick(60));
		
		// An engine whose file is gone sends nothing, and reading a file leaves none open
		type("bctoggle off 2");
		assertTrue(file("messages3.txt").delete());
		type("bctoggle on 3");
		assertEquals(List.of(), tick(200));
		// The entries of /proc/self/fd are this process's open descriptors; where the folder is
		// missing, the rest of the test is skipped instead of failed.
		File openFiles = new File("/proc/self/fd");
		assumeTrue(openFiles.isDirectory());
		int open = openFiles.list().length;
		type("bctoggle on 10");
		// An equal count shows that turning the engine on left no file open.
		assertEquals(open, openFiles.list().length);
	}
	
	@Test
	void toggleTurnsAnEngineOnAndOffAndDisableTurnsAllOff() throws Exception
	{
		start();
		assertEquals(List.of("§aTurning on engine 2...", "§aEngine 2 is now enabled."), type("bctoggle on 2"));
		// dispatch strips the leading '/', and the upper-case mode still matches.
		assertEquals(List.of("§7Engine 2 is already on!"), type("/bctoggle ON two"));
		assertEquals(2, tick(200).size());
		assertEquals(List.of("§cTurning off engine 2...", "§cEngine 2 is now disabled."), type("bctoggle off 2"));
		assertEquals(List.of("§7Engine 2 is already off!"), type("bctoggle off 2"));
		// 6000 ticks is five minutes, long enough to show that the stopped engine stays silent.
		assertEquals(List.of(), tick(6000));
		
		type("bctoggle on 1");
		type("bctoggle on 3");
		assertEquals(List.of("§cTurning off all engines...", "§cAll engines are now off."), type("bctoggle d"));
		assertEquals(List.of(), tick(6200));
	}
	
	@Test
	void toggleRejectsWhatIsTypedWrongWithTheUsage() throws Exception
	{
		start();
		// The plug-in's own grey usage line comes first, then the plugin.yml usage, because the
		// executor returned false.
		assertEquals(List.of("§7" + TOGGLE_USAGE, TOGGLE_USAGE), type("bctoggle"));
		assertEquals(List.of("§7" + TOGGLE_USAGE, TOGGLE_USAGE), type("bctoggle on"));
		assertEquals(List.of("§cEngine \"11\" does not exsist!", TOGGLE_USAGE), type("bctoggle off 11"));
		assertEquals(List.of("§cEngine toggle mode \"up\" does not exsist!", TOGGLE_USAGE), type("bctoggle up 1"));
		
		List<String> told = new ArrayList<>();
		// The console holds every permission, so this sender, which holds none and records what it
		// is told, is needed to test refusal.
		CommandSender player = new CommandSender()
		{
			@Override
			public void sendMessage(String message)
			{
				told.add(message);
			}
			
			@Override
			public boolean hasPermission(String name)
			{
				return false;
			}
		};
		server.dispatch(player, "bctoggle on 1");
		assertEquals(List.of("§4You do not have permission to use this command!", TOGGLE_USAGE), told);
		// Silence afterwards shows the refused command started no engine.
		assertEquals(List.of(), tick(200));
	}
	
	@Test
	void infoListsTheEnginesThatAreOn() throws Exception
	{
		write("config.yml", "ENGINE1:\n  enabled: true\nENGINE4:\n  enabled: true\n");
		start();
		assertEquals(List.of("§aEngines currently running: ENGINE1; ENGINE4; "), type("bcinfo"));
	}
	
	@Test
	void infoFollowsTheEnginesToggleTurnsOnAndOff() throws Exception
	{
		start();
		type("bctoggle on 3");
		assertEquals(List.of("§aEngines currently running: ENGINE3; "), type("bcinfo"));
		type("bctoggle off 3");
		assertEquals(List.of("§cThere are no engines currently running"), type("bcinfo"));
	}
	
	@Test
	void reloadRestoresDeletedFilesAndRestartsTheEnabledEngines() throws Exception
	{
		start();
		type("bctoggle on 1");
		assertTrue(file("messages5.txt").delete());
		assertEquals(List.of("§aBroadcaster reloading...", "§aBroadcaster reloaded!"), type("bcreload"));
		assertTrue(file("messages5.txt").isFile());
		// Engine 1 was on before the reload and still sends a line afterwards, so reload restarted
		// it.
		assertEquals(List.of("§a1 Message will be sent each time it is executed"), tick(200));
	}
	
	@Test
	void disablingCancelsTheEnginesTasks() throws Exception
	{
		write("config.yml", "ENGINE1:\n  enabled: true\n");
		start();
		// With no onEnable after this, any output in the next 400 ticks would mean a task outlived
		// onDisable.
		broadcast.onDisable();
		assertEquals(List.of(), tick(400));
	}
	
	@Test
	void intervalAndDelayTypesBecomeTicksIgnoringCaseAndOthersCountAsSeconds() throws Exception
	{
		// 1000 and 500 milliseconds become 20 and 10 ticks, so runs fall on ticks 10 and 30, which
		// the tick calls below bracket.
		write("config.yml", "ENGINE1:\n  enabled: true\n  interval: 1000\n  intervalType: MILLISECONDS\n"
				+ "  broadcastDelay: 500\n  broadcastDelayType: milliseconds\n");
		start();
		assertEquals(List.of(), tick(9));
		assertEquals(1, tick(1).size());
		assertEquals(List.of(), tick(19));
		assertEquals(1, tick(1).size());
		
		String[] types = {"MILLISECONDS", "seconds", "Minutes", "HOURS", "DAYS"};
		int[] ticks = {0, 20, 1200, 72000, 20};
		for (int i = 0; i < types.length; i++)
		{
			// set changes only the values held in memory, so each type is read back at once
			// without a reload; DAYS is expected to give 20, the same as seconds.
			broadcast.getConfig().set("ENGINE1.intervalType", types[i]);
			broadcast.getConfig().set("ENGINE1.broadcastDelayType", types[i]);
			assertEquals(ticks[i], broadcast.getIntervalType(1), types[i]);
			assertEquals(ticks[i], broadcast.getDelayType(1), types[i]);
		}
	}
}
