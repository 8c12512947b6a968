/*
 * Handles the /bctoggle command: after checking the command name and the broadcaster.toggle
 * permission, it reads a mode from the first argument and, for "on" and "off", an engine number
 * from the second. Engines 1 to 10 can be named by word or digit. The handler asks the shared
 * Broadcast object for the engine's current state through isEngineMode, then calls enableEngine or
 * disableEngine only when the state would change, or calls noEngine for "disable". Each outcome is
 * reported to the sender in colour, and a false return lets Bukkit also show the command's usage
 * text.
 */
package me.selreza.broadcaster.cmd;

import me.selreza.broadcaster.Broadcast;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Stateless apart from the Broadcast reference, so one instance can serve every sender; all engine
 * state lives in that object.
 */
public class CMDToggle implements CommandExecutor {

	/**
	 * Every engine query and change goes through this reference. It is public and not final, so
	 * replacing it redirects later commands to another Broadcast.
	 */
	public Broadcast broadcast;

	/**
	 * The caller supplies the Broadcast, which must be non-null before any command runs, since
	 * onCommand dereferences it without a check.
	 */
	public CMDToggle(Broadcast broadcast) {
		this.broadcast = broadcast;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// If this executor is bound to any other command, the call skips all branches and ends at
		// the final return false.
		if (cmd.getName().equalsIgnoreCase("bctoggle")) {
			// Holders of the permission get the full toggle logic. Others fall to the else branch,
			// which only sends a refusal.
			if (sender.hasPermission("broadcaster.toggle")) {

				///////////// COMMAND STARTS HERE /////////////

				if (args.length < 1) {
					// With no arguments there is no mode to act on, so the usage hint is sent and
					// false is returned.
					sender.sendMessage(ChatColor.GRAY
							+ "/bctoggle [on/off/disable] <engine>");
					return false;
				}

				////////////////// [on/off/disable] ///////////////////

				if (args[0].equalsIgnoreCase("on")) {
					// The engine name is read from args[1], so this length check must come first;
					// "/bctoggle on" alone would otherwise throw ArrayIndexOutOfBoundsException.
					if (args.length < 2) {
						sender.sendMessage(ChatColor.GRAY
								+ "/bctoggle [on/off/disable] <engine>");
						return false;
					}

					// Each engine accepts a word or a digit, case-insensitively: "ONE", "one" and
					// "1" all select engine 1, while "01" or "eleven" fall through to the "does
					// not exsist" branch.
					if (equalsIgnoreCase(args[1], "one", "1")) {

						// Reading the state first means a repeated "on" only reports "already on"
						// and never calls enableEngine a second time for a running engine.
						if (!broadcast.isEngineMode(1)) {
							sender.sendMessage(ChatColor.GREEN
									+ "Turning on engine 1...");
							broadcast.enableEngine(1);
							sender.sendMessage(ChatColor.GREEN
									+ "Engine 1 is now enabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 1 is already on!");
						}
					} else if (equalsIgnoreCase(args[1], "two", "2")) {

						if (!broadcast.isEngineMode(2)) {
							sender.sendMessage(ChatColor.GREEN
									+ "Turning on engine 2...");
							broadcast.enableEngine(2);
							sender.sendMessage(ChatColor.GREEN
									+ "Engine 2 is now enabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 2 is already on!");
						}
					} else if (equalsIgnoreCase(args[1], "three", "3")) {

						if (!broadcast.isEngineMode(3)) {
							sender.sendMessage(ChatColor.GREEN
									+ "Turning on engine 3...");
							broadcast.enableEngine(3);
							sender.sendMessage(ChatColor.GREEN
									+ "Engine 3 is now enabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 3 is already on!");
						}
					} else if (equalsIgnoreCase(args[1], "four", "4")) {

						if (!broadcast.isEngineMode(4)) {
							sender.sendMessage(ChatColor.GREEN
									+ "Turning on engine 4...");
							broadcast.enableEngine(4);
							sender.sendMessage(ChatColor.GREEN
									+ "Engine 4 is now enabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 4 is already on!");
						}
					} else if (equalsIgnoreCase(args[1], "five", "5")) {

						if (!broadcast.isEngineMode(5)) {
							sender.sendMessage(ChatColor.GREEN
									+ "Turning on engine 5...");
							broadcast.enableEngine(5);
							sender.sendMessage(ChatColor.GREEN
									+ "Engine 5 is now enabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 5 is already on!");
						}
					} else if (equalsIgnoreCase(args[1], "six", "6")) {

						if (!broadcast.isEngineMode(6)) {
							sender.sendMessage(ChatColor.GREEN
									+ "Turning on engine 6...");
							broadcast.enableEngine(6);
							sender.sendMessage(ChatColor.GREEN
									+ "Engine 6 is now enabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 6 is already on!");
						}
					} else if (equalsIgnoreCase(args[1], "seven", "7")) {

						if (!broadcast.isEngineMode(7)) {
							sender.sendMessage(ChatColor.GREEN
									+ "Turning on engine 7...");
							broadcast.enableEngine(7);
							sender.sendMessage(ChatColor.GREEN
									+ "Engine 7 is now enabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 7 is already on!");
						}
					} else if (equalsIgnoreCase(args[1], "eight", "8")) {

						if (!broadcast.isEngineMode(8)) {
							sender.sendMessage(ChatColor.GREEN
									+ "Turning on engine 8...");
							broadcast.enableEngine(8);
							sender.sendMessage(ChatColor.GREEN
									+ "Engine 8 is now enabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 8 is already on!");
						}
					} else if (equalsIgnoreCase(args[1], "nine", "9")) {

						if (!broadcast.isEngineMode(9)) {
							sender.sendMessage(ChatColor.GREEN
									+ "Turning on engine 9...");
							broadcast.enableEngine(9);
							sender.sendMessage(ChatColor.GREEN
									+ "Engine 9 is now enabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 9 is already on!");
						}
					} else if (equalsIgnoreCase(args[1], "ten", "10")) {

						if (!broadcast.isEngineMode(10)) {
							sender.sendMessage(ChatColor.GREEN
									+ "Turning on engine 10...");
							broadcast.enableEngine(10);
							sender.sendMessage(ChatColor.GREEN
									+ "Engine 10 is now enabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 10 is already on!");
						}
					} else {
						// Any second argument outside the twenty accepted aliases ends here; the
						// raw argument is echoed back in quotes so the sender sees what was
						// rejected.
						sender.sendMessage(ChatColor.RED + "Engine \""
								+ args[1] + "\" does not exsist!");
						return false;
					}
					// Returned for every recognised engine, whether or not its state changed, so
					// Bukkit shows no usage text after an "already on" reply.
					return true;
				} else if (args[0].equalsIgnoreCase("off")) {

					// Guarded for the same reason as the "on" branch: args[1] is read immediately
					// after.
					if (args.length < 2) {
						sender.sendMessage(ChatColor.GRAY
								+ "/bctoggle [on/off/disable] <engine>");
						return false;
					}

					// Uses the same alias table as "on", so engine names stay symmetric between
					// enabling and disabling.
					if (equalsIgnoreCase(args[1], "one", "1")) {

						// The condition is the reverse of the "on" branch. disableEngine runs only
						// while isEngineMode reports the engine as active; otherwise the sender is
						// told it is already off.
						if (broadcast.isEngineMode(1)) {
							sender.sendMessage(ChatColor.RED
									+ "Turning off engine 1...");
							broadcast.disableEngine(1);
							sender.sendMessage(ChatColor.RED
									+ "Engine 1 is now disabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 1 is already off!");
						}
					} else if (equalsIgnoreCase(args[1], "two", "2")) {

						if (broadcast.isEngineMode(2)) {
							sender.sendMessage(ChatColor.RED
									+ "Turning off engine 2...");
							broadcast.disableEngine(2);
							sender.sendMessage(ChatColor.RED
									+ "Engine 2 is now disabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 2 is already off!");
						}
					} else if (equalsIgnoreCase(args[1], "three", "3")) {

						if (broadcast.isEngineMode(3)) {
							sender.sendMessage(ChatColor.RED
									+ "Turning off engine 3...");
							broadcast.disableEngine(3);
							sender.sendMessage(ChatColor.RED
									+ "Engine 3 is now disabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 3 is already off!");
						}
					} else if (equalsIgnoreCase(args[1], "four", "4")) {

						if (broadcast.isEngineMode(4)) {
							sender.sendMessage(ChatColor.RED
									+ "Turning off engine 4...");
							broadcast.disableEngine(4);
							sender.sendMessage(ChatColor.RED
									+ "Engine 4 is now disabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 4 is already off!");
						}
					} else if (equalsIgnoreCase(args[1], "five", "5")) {

						if (broadcast.isEngineMode(5)) {
							sender.sendMessage(ChatColor.RED
									+ "Turning off engine 5...");
							broadcast.disableEngine(5);
							sender.sendMessage(ChatColor.RED
									+ "Engine 5 is now disabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 5 is already off!");
						}
					} else if (equalsIgnoreCase(args[1], "six", "6")) {

						if (broadcast.isEngineMode(6)) {
							sender.sendMessage(ChatColor.RED
									+ "Turning off engine 6...");
							broadcast.disableEngine(6);
							sender.sendMessage(ChatColor.RED
									+ "Engine 6 is now disabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 6 is already off!");
						}
					} else if (equalsIgnoreCase(args[1], "seven", "7")) {

						if (broadcast.isEngineMode(7)) {
							sender.sendMessage(ChatColor.RED
									+ "Turning off engine 7...");
							broadcast.disableEngine(7);
							sender.sendMessage(ChatColor.RED
									+ "Engine 7 is now disabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 7 is already off!");
						}
					} else if (equalsIgnoreCase(args[1], "eight", "8")) {

						if (broadcast.isEngineMode(8)) {
							sender.sendMessage(ChatColor.RED
									+ "Turning off engine 8...");
							broadcast.disableEngine(8);
							sender.sendMessage(ChatColor.RED
									+ "Engine 8 is now disabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 8 is already off!");
						}
					} else if (equalsIgnoreCase(args[1], "nine", "9")) {

						if (broadcast.isEngineMode(9)) {
							sender.sendMessage(ChatColor.RED
									+ "Turning off engine 9...");
							broadcast.disableEngine(9);
							sender.sendMessage(ChatColor.RED
									+ "Engine 9 is now disabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 9 is already off!");
						}
					} else if (equalsIgnoreCase(args[1], "ten", "10")) {

						if (broadcast.isEngineMode(10)) {
							sender.sendMessage(ChatColor.RED
									+ "Turning off engine 10...");
							broadcast.disableEngine(10);
							sender.sendMessage(ChatColor.RED
									+ "Engine 10 is now disabled.");
						} else {
							sender.sendMessage(ChatColor.GRAY
									+ "Engine 10 is already off!");
						}
					} else {
						// Unknown engines under "off" get the same message and false return as
						// under "on".
						sender.sendMessage(ChatColor.RED + "Engine \""
								+ args[1] + "\" does not exsist!");
						return false;
					}
					// True after any recognised engine, including the "already off" case.
					return true;
				} else if (equalsIgnoreCase(args[0], "disable", "d")) {
					sender.sendMessage(ChatColor.RED
							+ "Turning off all engines...");
					// Called without checking any engine's state, so it runs even when every
					// engine is already off, and the two messages are sent either way.
					broadcast.noEngine();
					sender.sendMessage(ChatColor.RED
							+ "All engines are now off.");
					return true;
				} else {
					// Any first argument other than on, off, disable or d lands here, and the
					// unrecognised mode is quoted back to the sender.
					sender.sendMessage(ChatColor.RED
							+ "Engine toggle mode \"" + args[0]
							+ "\" does not exsist!");
					return false;
				}
			} else if (!sender.hasPermission("broadcaster.toggle")) {
				// The refusal is followed by the shared return false below, so Bukkit may also
				// print the usage text after it.
				sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to use this command!");
			}
		}
		// Reached only for a different command name or a sender without permission; every branch
		// inside the permission check returns on its own.
		return false;
	}

	/**
	 * True when arg matches either alias, ignoring case. arg must be non-null; the entries of a
	 * Bukkit argument array are never null.
	 */
	private boolean equalsIgnoreCase(String arg, String input1, String input2) {
		// Example: arg "Seven" with aliases "seven" and "7" matches on the first test; arg "7"
		// fails the first test and matches the second.
		if (arg.equalsIgnoreCase(input1) || arg.equalsIgnoreCase(input2)) {
			return true;
		} else {
			return false;
		}
	}

}
