// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private File file;
	private Config config;
	public abstract void onEnable();
	public void setDataFolder(File folder){ file = new File(folder, "config.yml"); }

	// Copies the jar's config.yml unless one is there.
	public void saveDefaultConfig(){
		file.getParentFile().mkdirs();
		try (var in = getClass().getResourceAsStream("/config.yml")){
			if (!file.exists()){ Files.copy(in, file.toPath()); }
		} catch (IOException e){ throw new UncheckedIOException(e); }
	}

	/**
	 * Unlike Bukkit, no defaults from the jar's config.yml back missing keys, so they read as
	 * false, 0 or empty.
	 */
	public void reloadConfig(){
		try { config = new Config(new Yaml().load(Files.readString(file.toPath()))); }
		catch (IOException e){ throw new UncheckedIOException(e); }
	}

	public Config getConfig(){
		if (config == null){ reloadConfig(); }
		return config;
	}

	// A missing key reads as false, 0 or an empty list.
	public static class Config {
		private final Map<?, ?> map;
		Config(Map<?, ?> map){ this.map = map == null ? Map.of() : map; }
		public boolean getBoolean(String key){ return Boolean.TRUE.equals(map.get(key)); }
		public long getLong(String key){ return map.get(key) instanceof Number n ? n.longValue() : 0; }
		public List<String> getStringList(String key){ return list(key).stream().map(String::valueOf).toList(); }
		public List<Integer> getIntegerList(String key){ return list(key).stream().map(n -> ((Number) n).intValue()).toList(); }
		private List<?> list(String key){ return map.get(key) instanceof List<?> l ? l : List.of(); }
	}
}
