// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only six constants, unlike Bukkit.
	 */
	AIR(0), STONE(1), DIRT(3), WOOL(35), TNT(46), CHEST(54);
	private final int id;
	Material(int id){ this.id = id; }
	public int getId(){ return id; }
}
