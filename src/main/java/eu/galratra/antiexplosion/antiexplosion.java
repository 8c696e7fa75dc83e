/*
 * Enables the plugin: writes the jar's default config.yml if none exists yet, then registers the
 * BlockExplosion, DamageEvent and BlockBreake listeners with the server, each built with this
 * plugin.
 */
package eu.galratra.antiexplosion;

import eu.galratra.antiexplosion.Events.BlockBreake;
import eu.galratra.antiexplosion.Events.BlockExplosion;
import eu.galratra.antiexplosion.Events.DamageEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class antiexplosion extends JavaPlugin {

    @Override
    public void onEnable(){
        saveDefaultConfig();
        Bukkit.getPluginManager().registerEvents(new BlockExplosion(this), this);
        Bukkit.getPluginManager().registerEvents(new DamageEvent(this), this);
        Bukkit.getPluginManager().registerEvents(new BlockBreake(this), this);
    }
}
