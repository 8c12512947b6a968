/*
 * Ensures the plugin's data folder holds a ~FILES subfolder with README.txt and INFO.txt, plus
 * numbered messagesN.txt files beside it, and writes default text into any of them that is
 * missing. The constructor runs load at once. load rebuilds every path, then either creates the
 * whole set when ~FILES is absent or checks each file one by one and calls the creator for each
 * missing one. Each creator rebuilds its own path and writes only when its file does not exist
 * yet, so files already on disk are kept as they are. A creator logs through the Broadcast object
 * after closing its writer, and prints and swallows any IOException.
 */
package me.selreza.broadcaster.files;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

import me.selreza.broadcaster.Broadcast;

/**
 * Holds the File handles for the generated files; its only public entry points are the constructor
 * and load, and every creator method is private and reached from load.
 */
public class BroadcasterFiles {

	/**
	 * Owner of the data folder and the logger. It is set once in the constructor and must be
	 * non-null before load runs, since every path and log line goes through it.
	 */
	Broadcast broadcast;

	/**
	 * Read once when the class loads and lower-cased, so the substring checks below match
	 * regardless of case; for example, "Windows 10" becomes "windows 10", which contains "win". It
	 * is shared by all instances and is never refreshed.
	 */
	private static String OS = System.getProperty("os.name").toLowerCase();

	/**
	 * The ~FILES subfolder that holds README.txt and INFO.txt. Whether it exists decides which
	 * branch load takes.
	 */
	private File dir;

	private File readMe;

	private File info;

	/**
	 * One slot per engine, sized by Broadcast.MAX_ENGINES in load. Slot i maps to
	 * messages(i+1).txt in the data folder itself, not inside ~FILES.
	 */
	private File[] messages;

	/**
	 * Files are checked and created during construction, so callers can read them as soon as this
	 * object exists.
	 */
	public BroadcasterFiles(Broadcast broadcast) {

		this.broadcast = broadcast;
		load();
	}

	/**
	 * Public so that it can run again after construction. Each call rebuilds all paths and
	 * recreates only what is missing, so repeated calls leave existing files alone.
	 */
	public void load() {

		// A fresh array on every call, so a changed MAX_ENGINES is picked up. Every slot is then
		// filled by the loop below before any slot is read.
		messages = new File[Broadcast.MAX_ENGINES];

		// {File data folder}\~FILES
		dir = new File(broadcast.getDataFolder(), "/~FILES");

		// {File data folder}\~FILES\README.txt
		readMe = new File(broadcast.getDataFolder(), "/~FILES/README.txt");

		// {File data folder}\~FILES\INFO.txt
		info = new File(broadcast.getDataFolder(), "/~FILES/INFO.txt");

		// {File data folder}\messages#.txt
		for (int i = 0; i < messages.length; i++) {

			// File(File, String) resolves the child under the data folder even with its leading
			// slash. With i running from 0 to MAX_ENGINES-1, the names run messages1.txt,
			// messages2.txt and so on; for example, i = 9 gives messages10.txt.
			messages[i] = new File(broadcast.getDataFolder(), "/messages" + (i + 1) + ".txt");
		}

		// A missing ~FILES folder means a fresh install, so everything is created and a summary
		// line is logged. Otherwise each file is checked on its own, so deleting a single file and
		// reloading recreates only that file.
		if (!dir.exists()) {

			// The create methods print and swallow their own IOExceptions, so the closing success
			// line is logged only when every file is there afterwards.
			broadcast.logInfo("No files were found; Creating new files...");
			createDefaultFiles();
			// allMatch walks every slot of the array, so the success line needs all MAX_ENGINES
			// messages files to exist, not just the ten this class writes.
			if (readMe.exists() && info.exists() && Arrays.stream(messages).allMatch(File::exists)) {

				broadcast.logInfo("All files were created successfully!");
			}
		} else if (dir.exists()) {

			// {File data folder}\~FILES\README.txt
			if (!readMe.exists()) {

				createReadMe();
			}

			// {File data folder}\~FILES\INFO.txt
			if (!info.exists()) {

				createInfo();
			}

			// {File data folder}\messages#.txt
			if (!messages[0].exists()) {

				// Slots 0 to 9 are checked by hand with fixed indices, one call per creator. This
				// branch therefore needs MAX_ENGINES to be at least 10, and any slot past the
				// tenth is given a path but never created here.
				createMessages1();
			}

			if (!messages[1].exists()) {

				createMessages2();
			}

			if (!messages[2].exists()) {

				createMessages3();
			}

			if (!messages[3].exists()) {

				createMessages4();
			}

			if (!messages[4].exists()) {

				createMessages5();
			}

			if (!messages[5].exists()) {

				createMessages6();
			}

			if (!messages[6].exists()) {

				createMessages7();
			}

			if (!messages[7].exists()) {

				createMessages8();
			}

			if (!messages[8].exists()) {

				createMessages9();
			}

			if (!messages[9].exists()) {

				createMessages10();
			}
		}
	}

	/**
	 * The folder must come first. README.txt and INFO.txt are written inside ~FILES, and
	 * FileWriter cannot create a file whose parent directory is missing. The messages files sit
	 * directly in the data folder.
	 */
	private void createDefaultFiles() {

		createDir();
		createReadMe();
		createInfo();
		createMessages1();
		createMessages2();
		createMessages3();
		createMessages4();
		createMessages5();
		createMessages6();
		createMessages7();
		createMessages8();
		createMessages9();
		createMessages10();
	}

	/**
	 * Rebuilds the ~FILES path rather than trusting the field, then creates the folder only if it
	 * is absent. The creation result is not checked; a failure shows up later as an IOException in
	 * the README and INFO creators.
	 */
	private void createDir() {

		// {File data folder}\~FILES
		dir = new File(broadcast.getDataFolder(), "/~FILES");

		if (!dir.exists()) {

			// mkdir creates only the last path element and fails when the data folder itself is
			// missing. mkdirs then also creates any missing parent folders. When mkdir has already
			// succeeded, the second call finds the folder present and does nothing.
			dir.mkdir();
			dir.mkdirs();
		}
	}

	/**
	 * Writes a four-line note into ~FILES/README.txt if none exists. It rebuilds the path itself,
	 * so it does not depend on load having set the field first.
	 */
	private void createReadMe() {

		// {File data folder}\~FILES\README.txt
		readMe = new File(broadcast.getDataFolder(), "/~FILES/README.txt");

		try {

			if (!readMe.exists()) {

				// FileWriter truncates an existing file, which is why the exists check above must
				// stay in front of it. Without that check, a user's edited README would be
				// overwritten on every load.
				BufferedWriter writer = new BufferedWriter(new FileWriter(readMe));
				writer.write("You may use this folder to drop any other \"messages#.txt\" file");
				writer.newLine();
				writer.write("that you wish to keep or use later on. Please also feel free to");
				writer.newLine();
				writer.write("create any other files as you wish. Plug-in created solely by \"ExampleDev\"");
				writer.newLine();
				writer.write("Copyrights (c) ExampleDev 2014");
				// Closing flushes the BufferedWriter. The log line follows the close, so it
				// appears only when every write and the close succeeded; an exception skips
				// straight to the catch.
				writer.close();
				broadcast.logInfo("/~FILES/README.txt file created successfully.");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Writes ~FILES/INFO.txt, a plain-text guide to the config file and the commands. The three
	 * branches carry the same wording and differ only in the line-break characters embedded inside
	 * single write calls, picked from the OS name. Any change to the text has to be made in all
	 * three.
	 */
	private void createInfo() {

		// {File data folder}\~FILES\INFO.txt
		info = new File(broadcast.getDataFolder(), "/~FILES/INFO.txt");

		// Tested before the Mac check, so an OS name containing both "win" and "mac" takes this
		// branch.
		if (isWindows()) {

			try {

				if (!info.exists()) {

					BufferedWriter writer = new BufferedWriter(new FileWriter(info));
					writer.write("# Configuration Guide for the Broadcaster \"config.yml\" file");
					writer.newLine();
					// Writing an empty string adds nothing. Each write("") / newLine() pair just
					// produces a blank line using the platform line separator.
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("###   Section 1 || Examples of turning an engine on / off   ###");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Correct way(s) to turn an engine on / off: (In config.yml)");
					writer.newLine();
					// The example YAML lines inside one write are split by a line feed followed by
					// a carriage return and line feed. The newLine calls between writes use
					// line.separator instead, so the file mixes both styles.
					writer.write("ENGINE1:\n\r\n" + "  enabled: true\n\r\n" + "\n\r\n"
							+ "ENGINE1:\n\r\n" + "  enabled: false\n\r\n"
							+ "true == on, false == off.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Incorrect way(s) to turn an engine on / off: (In config.yml)");
					writer.newLine();
					writer.write("ENGINE1:\n\r\n" + "  enabled:true\n\r\n" + "\n\r\n"
							+ "ENGINE1:\n\r\n" + "  enabled: tRuE\n\r\n" + "\n\r\n"
							+ "ENGINE1:\n\r\n" + "  enabled: off\n\r\n" + "\n\r\n"
							+ "ENGINE1:\n\r\n" + "  enabled: disable\n\r\n" + "etc..");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("###   Section 2 || Changing the speed / interval of an engine   ###");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Correct way(s) to change the speed / interval: (In config.yml)");
					writer.newLine();
					writer.write("ENGINE1:\n\r\n" + "  enabled:false\n\r\n"
							+ "  interval: 5\n\r\n" + "\n\r\n" + "ENGINE1:\n\r\n"
							+ "  enabled:false\n\r\n" + "  interval: 100\n\r\n"
							+ "\n\r\n" + "ENGINE1:\n\r\n"
							+ "  enabled:false\n\r\n" + "  interval: 9999999 (LARGER NUMBERS"
							+ " LIKE THOSE ARE NOT SUGGESTED!)");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Incorrect way(s) to change the speed / delay: (In config.yml)");
					writer.newLine();
					writer.write("ENGINE1:\n\r\n" + "  enabled:false\n\r\n"
							+ "  interval: five\n\r\n" + "\n\r\n" + "ENGINE1:\n\r\n"
							+ "  enabled:false\n\r\n" + "  interval:100\n\r\n"
							+ "\n\r\n" + "ENGINE1:\n\r\n"
							+ "  enabled:false\n\r\n" + "  interval:     100\n\r\n"
							+ "\n\r\n" + "ENGINE1:\n\r\n"
							+ "  enabled:false\n\r\n" + "  interval: 50 * 2\n\r\n"
							+ "\n\r\n" + "ENGINE1:\n\r\n"
							+ "  enabled:false\n\r\n" + "  interval: 3.14\n\r\n" + "etc..");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("###   Section 3 || Changing the interval and delay types  ###");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("When changing the interval and delay types, there are four fields that will work.\n\r\n"
							+ "These fields are not case-sensitive but it is suggested to use all capitals.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Four fields (Strings):");
					writer.newLine();
					writer.write("\"MILLISECONDS\" - equivilent to 1 millisecond.");
					writer.newLine();
					writer.write("\"SECONDS\" - equivilent to 1 second.");
					writer.newLine();
					writer.write("\"MINUTES\" - equivilent to 1 minute.");
					writer.newLine();
					writer.write("\"HOURS\" - equivilent to 1 hour.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("#####     LIST OF COMMANDS     #####");
					writer.newLine();
					writer.write("/bcinfo - Lists all the current broadcasters running; if there aren't "
							+ "any, it will say there are no broadcasters running.");
					writer.newLine();
					writer.write("/bcreload - Reloads the Broadcaster plug-in only, it will refresh "
							+ "anything within the plug-in and will re-create missing / corrupted files.");
					writer.newLine();
					writer.write("/bctoggle [on/off/disable(d)] <broadcaster #> - Availible toggle modes "
							+ "are: on, off, disable (d).");
					writer.newLine();
					writer.write("List of broadcasters: (NOT CASE-SENSITIVE)");
					writer.newLine();
					writer.write("1, 2, 3, 4, 5, 6, 7, 8, 9, 10; one, two, three, four, five, six, seven, eight, nine, ten.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Need help? Please make a post here on the main plug-in page: \"http://plugin-page.example/\"");
					writer.newLine();
					writer.write("Copyrights (c) ExampleDev 2014");
					writer.close();
					// Logged only after a successful close, in the same way as README.txt. The
					// same message text is used in all three branches.
					broadcast.logInfo("/~FILES/INFO.text file created successfully.");
				}
			} catch (IOException e) {

				e.printStackTrace();
			}
		} else if (isMac()) {

			// Reached only when the name contains "mac" and not "win". Here the embedded line
			// breaks are single carriage returns.
			try {

				if (!info.exists()) {

					BufferedWriter writer = new BufferedWriter(new FileWriter(info));
					writer.write("# Configuration Guide for the Broadcaster \"config.yml\" file");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("###   Section 1 || Examples of turning an engine on / off   ###");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Correct way(s) to turn an engine on / off: (In config.yml)");
					writer.newLine();
					// Each "\r" here breaks a YAML example line, for example "ENGINE1:" + "\r" + "
					// enabled: true". Only the text passed to newLine follows line.separator.
					writer.write("ENGINE1:" + "\r" + "  enabled: true" + "\r" + "\r"
							+ "ENGINE1:" + "\r" + "  enabled: false" + "\r"
							+ "true == on, false == off.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Incorrect way(s) to turn an engine on / off: (In config.yml)");
					writer.newLine();
					writer.write("ENGINE1:" + "\r" + "  enabled:true" + "\r" + "\r"
							+ "ENGINE1:" + "\r" + "  enabled: tRuE" + "\r" + "\r"
							+ "ENGINE1:" + "\r" + "  enabled: off" + "\r" + "\r"
							+ "ENGINE1:" + "\r" + "  enabled: disable" + "\r" + "etc..");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("###   Section 2 || Changing the speed / interval of an engine   ###");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Correct way(s) to change the speed / interval: (In config.yml)");
					writer.newLine();
					writer.write("ENGINE1:" + "\r" + "  enabled:false" + "\r"
							+ "  interval: 5" + "\r" + "\r" + "ENGINE1:" + "\r"
							+ "  enabled:false" + "\r" + "  interval: 100" + "\r" + "\r"
							+ "ENGINE1:" + "\r" + "  enabled:false" + "\r"
							+ "  interval: 9999999 (LARGER NUMBERS"
							+ " LIKE THOSE ARE NOT SUGGESTED!)");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Incorrect way(s) to change the speed / delay: (In config.yml)");
					writer.newLine();
					writer.write("ENGINE1:" + "\r" + "  enabled:false" + "\r"
							+ "  interval: five" + "\r" + "\r" + "ENGINE1:" + "\r"
							+ "  enabled:false" + "\r" + "  interval:100" + "\r" + "\r"
							+ "ENGINE1:" + "\r" + "  enabled:false" + "\r"
							+ "  interval:     100" + "\r" + "\r" + "ENGINE1:" + "\r"
							+ "  enabled:false" + "\r" + "  interval: 50 * 2" + "\r" + "\r"
							+ "ENGINE1:" + "\r" + "  enabled:false" + "\r"
							+ "  interval: 3.14" + "\r" + "etc..");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("###   Section 3 || Changing the interval and delay types  ###");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("When changing the interval and delay types, there are four fields that will work.\r"
							+ "These fields are not case-sensitive but it is suggested to use all capitals.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Four fields (Strings):");
					writer.newLine();
					writer.write("\"MILLISECONDS\" - equivilent to 1 millisecond.");
					writer.newLine();
					writer.write("\"SECONDS\" - equivilent to 1 second.");
					writer.newLine();
					writer.write("\"MINUTES\" - equivilent to 1 minute.");
					writer.newLine();
					writer.write("\"HOURS\" - equivilent to 1 hour.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("#####     LIST OF COMMANDS     #####");
					writer.newLine();
					writer.write("/bcinfo - Lists all the current broadcasters running; if there aren't "
							+ "any, it will say there are no broadcasters running.");
					writer.newLine();
					writer.write("/bcreload - Reloads the Broadcaster plug-in only, it will refresh "
							+ "anything within the plug-in and will re-create missing / corrupted files.");
					writer.newLine();
					writer.write("/bctoggle [on/off/disable(d)] <broadcaster #> - Availible toggle modes "
							+ "are: on, off, disable (d).");
					writer.newLine();
					writer.write("List of broadcasters: (NOT CASE-SENSITIVE)");
					writer.newLine();
					writer.write("1, 2, 3, 4, 5, 6, 7, 8, 9, 10; one, two, three, four, five, six, seven, eight, nine, ten.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Need help? Please make a post here on the main plug-in page: \"http://plugin-page.example/\"");
					writer.newLine();
					writer.write("Copyrights (c) ExampleDev 2014");
					writer.close();
					broadcast.logInfo("/~FILES/INFO.text file created successfully.");
				}
			} catch (IOException e) {

				e.printStackTrace();
			}
		} else if (isUnix() || isSolaris() || isNotAny()) {

			// The first two branches have already ruled out "win" and "mac", so isNotAny returns
			// true here. Every remaining OS name, Linux, Solaris or otherwise, therefore lands in
			// this branch, and INFO.txt is always written once the earlier checks fail.
			try {

				if (!info.exists()) {

					BufferedWriter writer = new BufferedWriter(new FileWriter(info));
					writer.write("# Configuration Guide for the Broadcaster \"config.yml\" file");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("###   Section 1 || Examples of turning an engine on / off   ###");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Correct way(s) to turn an engine on / off: (In config.yml)");
					writer.newLine();
					// Single line feeds split the example lines here; this is the only branch
					// whose embedded breaks match a Unix line.separator.
					writer.write("ENGINE1:\n" + "  enabled: true\n" + "\n" + "ENGINE1:\n"
							+ "  enabled: false\n" + "true == on, false == off.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Incorrect way(s) to turn an engine on / off: (In config.yml)");
					writer.newLine();
					writer.write("ENGINE1:\n" + "  enabled:true\n" + "\n" + "ENGINE1:\n"
							+ "  enabled: tRuE\n" + "\n" + "ENGINE1:\n"
							+ "  enabled: off\n" + "\n" + "ENGINE1:\n"
							+ "  enabled: disable\n" + "etc..");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("###   Section 2 || Changing the speed / interval of an engine   ###");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Correct way(s) to change the speed / interval: (In config.yml)");
					writer.newLine();
					writer.write("ENGINE1:\n" + "  enabled:false\n" + "  interval: 5\n"
							+ "\n" + "ENGINE1:\n" + "  enabled:false\n"
							+ "  interval: 100\n" + "\n" + "ENGINE1:\n"
							+ "  enabled:false\n"
							+ "  interval: 9999999 (LARGER NUMBERS"
							+ " LIKE THOSE ARE NOT SUGGESTED!)");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Incorrect way(s) to change the speed / delay: (In config.yml)");
					writer.newLine();
					writer.write("ENGINE1:\n" + "  enabled:false\n" + "  interval: five\n"
							+ "\n" + "ENGINE1:\n" + "  enabled:false\n"
							+ "  interval:100\n" + "\n" + "ENGINE1:\n"
							+ "  enabled:false\n" + "  interval:     100\n" + "\n"
							+ "ENGINE1:\n" + "  enabled:false\n"
							+ "  interval: 50 * 2\n" + "\n" + "ENGINE1:\n"
							+ "  enabled:false\n" + "  interval: 3.14\n" + "etc..");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("###   Section 3 || Changing the interval and delay types  ###");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("When changing the interval and delay types, there are four fields that will work.\n"
							+ "These fields are not case-sensitive but it is suggested to use all capitals.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Four fields (Strings):");
					writer.newLine();
					writer.write("\"MILLISECONDS\" - equivilent to 1 millisecond.");
					writer.newLine();
					writer.write("\"SECONDS\" - equivilent to 1 second.");
					writer.newLine();
					writer.write("\"MINUTES\" - equivilent to 1 minute.");
					writer.newLine();
					writer.write("\"HOURS\" - equivilent to 1 hour.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("#####     LIST OF COMMANDS     #####");
					writer.newLine();
					writer.write("/bcinfo - Lists all the current broadcasters running; if there aren't "
							+ "any, it will say there are no broadcasters running.");
					writer.newLine();
					writer.write("/bcreload - Reloads the Broadcaster plug-in only, it will refresh "
							+ "anything within the plug-in and will re-create missing / corrupted files.");
					writer.newLine();
					writer.write("/bctoggle [on/off/disable(d)] <broadcaster #> - Availible toggle modes "
							+ "are: on, off, disable (d).");
					writer.newLine();
					writer.write("List of broadcasters: (NOT CASE-SENSITIVE)");
					writer.newLine();
					writer.write("1, 2, 3, 4, 5, 6, 7, 8, 9, 10; one, two, three, four, five, six, seven, eight, nine, ten.");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("");
					writer.newLine();
					writer.write("Need help? Please make a post here on the main plug-in page: \"http://plugin-page.example/\"");
					writer.newLine();
					writer.write("Copyrights (c) ExampleDev 2014");
					writer.close();
					broadcast.logInfo("/~FILES/INFO.text file created successfully.");
				}
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Creates messages1.txt with one line if it is missing. Like every messages creator, it
	 * rebuilds its slot's path first, so it works even if the slot was never filled.
	 */
	private void createMessages1() {

		// {File data folder}\messages1.txt
		messages[0] = new File(broadcast.getDataFolder(), "/messages1.txt");

		try {

			if (!messages[0].exists()) {

				BufferedWriter writer = new BufferedWriter(new FileWriter(messages[0]));
				// No newLine follows the last write, so the file ends without a trailing line
				// break. The same holds for every messages file.
				writer.write("&a1 Message will be sent each time it is executed");
				writer.close();
				broadcast.logInfo("messages1.txt file created successfully.");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * File N holds N default lines, one per write, with newLine only between them. messages2.txt
	 * therefore gets two lines and one separator.
	 */
	private void createMessages2() {

		// {File data folder}\messages2.txt
		messages[1] = new File(broadcast.getDataFolder(), "/messages2.txt");

		try {

			if (!messages[1].exists()) {

				BufferedWriter writer = new BufferedWriter(new FileWriter(messages[1]));
				writer.write("&a2 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&b2 Messages will be sent each time it is executed");
				writer.close();
				broadcast.logInfo("messages2.txt file created successfully.");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Three default lines, each with a different one-character code after the ampersand.
	 */
	private void createMessages3() {

		// {File data folder}\messages3.txt
		messages[2] = new File(broadcast.getDataFolder(), "/messages3.txt");

		try {

			if (!messages[2].exists()) {

				BufferedWriter writer = new BufferedWriter(new FileWriter(messages[2]));
				writer.write("&a3 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&b3 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&c3 Messages will be sent each time it is executed");
				writer.close();
				broadcast.logInfo("messages3.txt file created successfully.");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Four default lines. The code after the ampersand steps through a, b, c and d.
	 */
	private void createMessages4() {

		// {File data folder}\messages4.txt
		messages[3] = new File(broadcast.getDataFolder(), "/messages4.txt");

		try {

			if (!messages[3].exists()) {

				BufferedWriter writer = new BufferedWriter(new FileWriter(messages[3]));
				writer.write("&a4 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&b4 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&c4 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&d4 Messages will be sent each time it is executed");
				writer.close();
				broadcast.logInfo("messages4.txt file created successfully.");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Five default lines, with codes a to e.
	 */
	private void createMessages5() {

		// {File data folder}\messages5.txt
		messages[4] = new File(broadcast.getDataFolder(), "/messages5.txt");

		try {

			if (!messages[4].exists()) {

				BufferedWriter writer = new BufferedWriter(new FileWriter(messages[4]));
				writer.write("&a5 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&b5 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&c5 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&d5 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&e5 Messages will be sent each time it is executed");
				writer.close();
				broadcast.logInfo("messages5.txt file created successfully.");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Six default lines, with codes a to f.
	 */
	private void createMessages6() {

		// {File data folder}\messages6.txt
		messages[5] = new File(broadcast.getDataFolder(), "/messages6.txt");

		try {

			if (!messages[5].exists()) {

				BufferedWriter writer = new BufferedWriter(new FileWriter(messages[5]));
				writer.write("&a6 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&b6 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&c6 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&d6 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&e6 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&f6 Messages will be sent each time it is executed");
				writer.close();
				broadcast.logInfo("messages6.txt file created successfully.");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Seven default lines. After f, the code after the ampersand continues with 0, so the seventh
	 * line reads "&07 ...": code 0 followed by the file number 7.
	 */
	private void createMessages7() {

		// {File data folder}\messages7.txt
		messages[6] = new File(broadcast.getDataFolder(), "/messages7.txt");

		try {

			if (!messages[6].exists()) {

				BufferedWriter writer = new BufferedWriter(new FileWriter(messages[6]));
				writer.write("&a7 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&b7 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&c7 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&d7 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&e7 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&f7 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&07 Messages will be sent each time it is executed");
				writer.close();
				broadcast.logInfo("messages7.txt file created successfully.");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Eight default lines. The codes run a to f, then 0 and 1.
	 */
	private void createMessages8() {

		// {File data folder}\messages8.txt
		messages[7] = new File(broadcast.getDataFolder(), "/messages8.txt");

		try {

			if (!messages[7].exists()) {

				BufferedWriter writer = new BufferedWriter(new FileWriter(messages[7]));
				writer.write("&a8 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&b8 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&c8 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&d8 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&e8 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&f8 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&08 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&18 Messages will be sent each time it is executed");
				writer.close();
				broadcast.logInfo("messages8.txt file created successfully.");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Nine default lines, with codes a to f, then 0 to 2.
	 */
	private void createMessages9() {

		// {File data folder}\messages9.txt
		messages[8] = new File(broadcast.getDataFolder(), "/messages9.txt");

		try {

			if (!messages[8].exists()) {

				BufferedWriter writer = new BufferedWriter(new FileWriter(messages[8]));
				writer.write("&a9 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&b9 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&c9 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&d9 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&e9 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&f9 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&09 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&19 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&29 Messages will be sent each time it is executed");
				writer.close();
				broadcast.logInfo("messages9.txt file created successfully.");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Ten default lines, with codes a to f, then 0 to 3. Each line's text starts with "10", so
	 * "&010" is code 0 followed by the number 10.
	 */
	private void createMessages10() {

		// {File data folder}\messages10.txt
		messages[9] = new File(broadcast.getDataFolder(), "/messages10.txt");

		try {

			if (!messages[9].exists()) {

				BufferedWriter writer = new BufferedWriter(new FileWriter(messages[9]));
				writer.write("&a10 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&b10 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&c10 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&d10 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&e10 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&f10 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&010 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&110 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&210 Messages will be sent each time it is executed");
				writer.newLine();
				writer.write("&310 Messages will be sent each time it is executed");
				writer.close();
				broadcast.logInfo("messages10.txt file created successfully.");
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * True when the lower-cased os.name contains "win" anywhere. indexOf returns -1 when it is
	 * absent, so >= 0 means found at any position.
	 */
	private boolean isWindows() {

		if ((OS.indexOf("win") >= 0)) {

			return true;
		}
		return false;
	}

	/**
	 * True when "mac" occurs anywhere in the lower-cased OS name.
	 */
	private boolean isMac() {

		if ((OS.indexOf("mac") >= 0)) {

			return true;
		}
		return false;
	}

	/**
	 * True for names containing "nix" or "nux" at any position, or "aix" at any position after the
	 * first. For example, "linux" matches through "nux".
	 */
	private boolean isUnix() {

		if ((OS.indexOf("nix") >= 0) || (OS.indexOf("nux") >= 0)
				|| (OS.indexOf("aix") > 0)) {

			return true;
		}
		return false;
	}

	/**
	 * True when the lower-cased name contains "sunos".
	 */
	private boolean isSolaris() {

		if ((OS.indexOf("sunos") >= 0)) {

			return true;
		}
		return false;
	}

	/**
	 * Returns false only when all four platform checks match at once. For a name that matches none
	 * of them, such as "freebsd", it returns true.
	 */
	private boolean isNotAny() {

		// The checks are joined with &&, so the first false one stops evaluation and the method
		// falls through to return true.
		if (isWindows() && isMac() && isUnix() && isSolaris()) {

			return false;
		}
		return true;
	}
}
