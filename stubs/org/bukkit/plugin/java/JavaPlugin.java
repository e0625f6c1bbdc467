// Stand-in for the Bukkit server's JavaPlugin: a plug-in's name and its own logger only.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

public abstract class JavaPlugin{
	private final String name;
	private final Logger logger;
	
	public JavaPlugin(String name){
		this.name = name;
		this.logger = Logger.getLogger(name);
	}
	
	public String getName(){
		return name;
	}
	
	public Logger getLogger(){
		return logger;
	}
}
