// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	private final Location location;
	private Material type;
	private byte data;
	/**
	 * Bukkit's Block is an interface; this one is built directly.
	 */
	public Block(World world, Material type, byte data){ location = new Location(world, this); this.type = type; this.data = data; }
	public Material getType(){ return type; }
	// A new type starts with data 0, as in the game.
	public void setType(Material type){ this.type = type; data = 0; }
	public byte getData(){ return data; }
	public void setData(byte data){ this.data = data; }
	public Location getLocation(){ return location; }
	public BlockState getState(){ return new BlockState(this); }
	public String toString(){ return type + ":" + data; }
}
