// Example: a plug-in saving an error with LogFile. After mvn package, run:
// java -cp target/classes example/SaveLog.java PLUGIN TEXT MESSAGE
import debugger.LogFile;
import org.bukkit.plugin.java.JavaPlugin;

public class SaveLog{
	public static void main(String[] args){
		JavaPlugin plugin = new JavaPlugin(args[0]){};
		try {
			System.out.println(Integer.parseInt(args[1]));
		}catch(NumberFormatException e){
			LogFile log = new LogFile(e.getStackTrace(), e.getMessage());
			log.save(plugin, args[2]);
			System.out.println(log.name);
		}
	}
}
