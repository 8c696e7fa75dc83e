// Bukkit API stand-in: a world with a row of blocks; explode() acts as the server.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.event.entity.EntityExplodeEvent;

public class World {
	private final String name;
	private final List<Block> blocks = new ArrayList<>();
	public World(String name){ this.name = name; }
	public String getName(){ return name; }
	public String toString(){ return blocks.toString(); }

	// Adds MATERIAL[:DATA] blocks to the row, explodes it; true if no listener cancelled.
	public boolean explode(String... specs) throws Exception {
		for (String spec : specs){
			String[] s = (spec + ":0").split(":");
			blocks.add(new Block(this, Material.valueOf(s[0]), Byte.parseByte(s[1])));
		}
		var e = new EntityExplodeEvent(new ArrayList<>(blocks));
		Bukkit.getPluginManager().callEvent(e);
		if (!e.isCancelled()){
			e.blockList().forEach(b -> b.setType(Material.AIR));
		}
		return !e.isCancelled();
	}
}
