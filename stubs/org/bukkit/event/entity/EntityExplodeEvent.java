// Bukkit API stand-in: an explosion at its first block.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.block.Block;

public class EntityExplodeEvent {
	private final List<Block> blocks;
	private boolean cancelled;
	public EntityExplodeEvent(List<Block> blocks){ this.blocks = blocks; }
	/**
	 * Unlike Bukkit, the first block's location; an empty list throws.
	 */
	public Location getLocation(){ return blocks.get(0).getLocation(); }
	public List<Block> blockList(){ return blocks; }
	public boolean isCancelled(){ return cancelled; }
	public void setCancelled(boolean cancel){ cancelled = cancel; }
}
