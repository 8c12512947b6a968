package me.selreza.broadcaster.broadcast;

import java.io.IOException;

import me.selreza.broadcaster.Broadcast;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * One repeating task per engine. It holds the file's lines in memory and sends msgAmount of them
 * per run.
 */
public class BroadcastingEngine extends BukkitRunnable {
	public Broadcast broadcast;
	private int currentLine;
	private int msgAmount;
	private int setNumber;
	// Stays empty when the file cannot be read, so the engine then sends nothing
	private String[] fileLines = new String[0];
	private String fileName;
	private String line = "";
	
	public BroadcastingEngine(Broadcast broadcast, int msgAmount) 
	{	
		this.broadcast = broadcast;
		this.msgAmount = msgAmount;
		fileName = "/messages" + msgAmount + ".txt";
		
		try 
		{
			// One slot per line. Both "a\nb\n" and "a\nb" give 2 slots.
			int lastLine = broadcast.getLastLineNumber(fileName);
			fileLines = new String[lastLine];
			
			// Copies the lines from the chosen file to an array
			for (int i = 0; i < lastLine; i++)
			{
				if (line != null)
				{
					// Each index re-reads the file from the start.
					fileLines[i] = broadcast.readLine(fileName, i);
				}
			}
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void run() 
	{
		// Broadcasts the current set of msgAmount lines, starting at setNumber
		for (int i = setNumber; i < (setNumber + msgAmount); i++) 
		{
			broadcastMessage(i);
		}
		
		// Next setNumber line will either be setNumber + msgAmount or 0 (if at end of file)
		setNumber += msgAmount;
		
		// Wraps back to the top. With 5 slots and msgAmount 2, the sets start at 0, 2 and 4, then
		// 6 ≥ 5 resets to 0.
		if (setNumber >= fileLines.length) 
		{
			setNumber = 0;
		}
	}
	
	/*
	 * Broadcasts a single line of the file
	 */
	private void broadcastMessage(int lineNumb) 
	{
		// Lines past the end of the file are skipped
		if (lineNumb >= fileLines.length)
		{
			return;
		}
		
		// Gets the line desired to broadcast
		currentLine = lineNumb;
		line = fileLines[currentLine];
		line = broadcast.replaceLines(line);
		
		// Null slots are not sent.
		if (line != null) 
		{
			broadcast.getServer().broadcastMessage(line);
		}
		
		if (currentLine >= fileLines.length) 
		{
			currentLine = lineNumb;
		} 
		else 
		{
			currentLine += msgAmount;
		}
	}
}
