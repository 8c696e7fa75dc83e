// Bukkit API stand-in and a plain server (not rebuilt): starts the plugin, hands it events, runs
// its tasks one by one at 20 ticks a second; main() is an example.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static final Bukkit server = new Bukkit();
	private final List<Future<?>> tasks = new ArrayList<>();
	private final Executor main = new ForkJoinPool(1);
	private final List<Listener> listeners = new ArrayList<>();
	public static Bukkit getScheduler(){ return server; }
	public static Bukkit getPluginManager(){ return server; }

	// Enables plugin.yml's main class in pluginsFolder/<name>, instead of an earlier one.
	public static void start(File pluginsFolder) throws Exception {
		server.listeners.clear();
		Map<?, ?> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.setDataFolder(new File(pluginsFolder, (String) yml.get("name")));
		plugin.onEnable();
	}

	// Args: WORLD MATERIAL[:DATA]...
	public static void main(String[] args) throws Exception {
		start(new File("plugins"));
		var world = new World(args[0]);
		System.out.println("explosion went ahead: " + world.explode(Arrays.copyOfRange(args, 1, args.length)) + " " + world);
		var hit = new EntityDamageByEntityEvent(new Player(), EntityDamageEvent.DamageCause.ENTITY_EXPLOSION);
		server.callEvent(hit);
		System.out.println("player hurt: " + !hit.isCancelled());
		server.await();
		System.out.println("after every task: " + world);
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks){
		tasks.add(CompletableFuture.runAsync(task, CompletableFuture.delayedExecutor(ticks * 50, TimeUnit.MILLISECONDS, main)));
	}

	// Waits for every task scheduled so far.
	public void await() throws Exception {
		while (!tasks.isEmpty()){ tasks.remove(0).get(); }
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }

	// Calls each @EventHandler that takes this event.
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners){
			for (Method m : listener.getClass().getMethods()){
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
					m.invoke(listener, event);
				}
			}
		}
	}
}
