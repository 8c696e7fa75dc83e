/*
 * Cancels damage to players from entity explosions when Deny-PlayerDamage is true, reloading the
 * config on each damage event so changes apply at once.
 */
package eu.galratra.antiexplosion.Events;

import eu.galratra.antiexplosion.antiexplosion;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageEvent implements Listener {

    private antiexplosion plugin;

    public DamageEvent (antiexplosion plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void playerDamage(EntityDamageByEntityEvent e){
        plugin.reloadConfig();
        if (e.getEntity() instanceof Player){
            // Only the ENTITY_EXPLOSION cause is matched, so other damage from entities still
            // reaches the player.
            if (e.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION){
                if (plugin.getConfig().getBoolean("Deny-PlayerDamage")){
                    e.setCancelled(true);
                }
            }
        }
    }
}
