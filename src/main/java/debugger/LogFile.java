package debugger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

public class LogFile implements Serializable{
	private static final long serialVersionUID = 938904900815918284L;
	
	/**
	 * Creation time in milliseconds, used as the file name; an existing file with the same name is
	 * overwritten.
	 */
	public String name = String.valueOf(System.currentTimeMillis());
	public StackTraceElement[] stack;
	public String exceptionMessage;
	
	/**
	 * Class for save the informacion about server errors
	 * 
	 * @param stackTraceElement
	 * @param exceptionMessage
	 */
	public LogFile(StackTraceElement[] stackTraceElement, String exceptionMessage){
		this.stack = stackTraceElement;
		this.exceptionMessage = exceptionMessage;
	}
	
	/**
	 * Method for save the error information in a log file
	 * 
	 * @param plugin
	 * @param exceptionMessage
	 */
	public final void save(JavaPlugin plugin, String exceptionMessage){
		String separator = System.getProperty("file.separator");
		String newLine = System.getProperty("line.separator");
		// Create log folder if missing
		File dataFolder = new File("plugins" + separator + plugin.getName() + separator + "log");
		if(!dataFolder.exists()) dataFolder.mkdirs();
		// Make path to log file
		String location = "plugins" + separator + plugin.getName() + separator + "log"+ separator + this.name + ".txt";	
		// Get informacion from exception
		String content = exceptionMessage + newLine;
		// The caller's message comes first, then the stored message, then one line per stack
		// frame.
		content += this.exceptionMessage + newLine;
		// Make stackTrace content
		for(StackTraceElement line : this.stack) content += line.toString() + newLine;
		// Save messaje on disk
		PrintStream out = null;
		try {
			// Create stream for write file
			out = new PrintStream(new FileOutputStream(location));
			// Write content on file
			out.print(content);
			// PrintStream keeps write errors to itself, so ask for them
			if(out.checkError()) throw new IOException();
		}catch(Exception e){
			// Write failures are only logged, never rethrown, so the caller is not told whether
			// saving worked.
			plugin.getLogger().log(Level.WARNING, "[" + plugin.getName() + "] Error al guardar el archivo de registro " + this.name + ".txt.");
		}finally{
			// Stays null if opening the file failed.
			if(out != null) out.close();
		}
	}
}
