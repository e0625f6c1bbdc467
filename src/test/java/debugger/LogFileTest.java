/*
 * Checks LogFile.save against throwaway plug-ins: one test reads the written file back and checks
 * its line order, the other blocks the target path two ways and expects a warning on the plug-in's
 * logger, captured by a handler that collects records.
 */
package debugger;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class LogFileTest{
	@Test
	public void saveWritesCallerMessageStoredMessageAndFrames() throws Exception{
		// A nanoTime suffix gives each run a fresh name, so the folder check below holds even if
		// older runs left files under plugins.
		String name = "Saving" + System.nanoTime();
		File folder = new File("plugins/" + name + "/log");
		assertFalse(folder.exists());
		Exception e = new Exception("stored");
		LogFile log = new LogFile(e.getStackTrace(), e.getMessage());
		log.save(new JavaPlugin(name){}, "caller");
		List<String> lines = Files.readAllLines(new File(folder, log.name + ".txt").toPath());
		assertEquals("caller", lines.get(0));
		assertEquals("stored", lines.get(1));
		assertEquals(e.getStackTrace()[0].toString(), lines.get(2));
		// Two message lines plus one per frame: a three-frame trace gives five lines.
		assertEquals(e.getStackTrace().length + 2, lines.size());
	}
	
	@Test
	public void saveThatCannotWriteWarns() throws Exception{
		LogFile log = new LogFile(new StackTraceElement[0], "stored");
		// A directory made at the file's own path makes writing there fail.
		new File("plugins/Failing/log/" + log.name + ".txt").mkdirs();
		// A full disk: writes to /dev/full fail
		new File("plugins/Full/log").mkdirs();
		Files.createSymbolicLink(new File("plugins/Full/log/" + log.name + ".txt").toPath(), new File("/dev/full").toPath());
		for(String name : new String[]{"Failing", "Full"}){
			JavaPlugin plugin = new JavaPlugin(name){};
			List<LogRecord> records = new ArrayList<>();
			plugin.getLogger().addHandler(new Handler(){
				public void publish(LogRecord record){
					records.add(record);
				}
				public void flush(){}
				public void close(){}
			});
			log.save(plugin, "caller");
			assertEquals(Level.WARNING, records.get(0).getLevel());
			String message = records.get(0).getMessage();
			assertTrue(message.startsWith("[" + name + "]") && message.contains(log.name + ".txt"));
		}
	}
}
