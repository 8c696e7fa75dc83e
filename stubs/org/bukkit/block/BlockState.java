// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	private final Block block;
	private final Material type;
	private final byte data;
	public BlockState(Block block){ this.block = block; type = block.getType(); data = block.getData(); }
	/**
	 * Unlike Bukkit's update(), applies even if the type changed.
	 */
	public void update(){ block.setType(type); block.setData(data); }
}
