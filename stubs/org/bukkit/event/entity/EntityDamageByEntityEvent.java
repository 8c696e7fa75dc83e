// Bukkit API stand-in.
package org.bukkit.event.entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Object entity;
	private final DamageCause cause;
	private boolean cancelled;
	/**
	 * Takes no damager or damage amount, unlike Bukkit.
	 */
	public EntityDamageByEntityEvent(Object entity, DamageCause cause){ this.entity = entity; this.cause = cause; }
	public Object getEntity(){ return entity; }
	public DamageCause getCause(){ return cause; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancel){ cancelled = cancel; }
}
