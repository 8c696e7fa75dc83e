// Bukkit API stand-in.
package org.bukkit.event.entity;

public class EntityDamageEvent {
	public enum DamageCause { ENTITY_ATTACK, ENTITY_EXPLOSION }
}
