/*
 * Undoes explosion damage outside the configured allowed worlds. When the toggle is on, the
 * handler records the type, location and data of each block in the explosion's block list in three
 * parallel lists, then schedules a task that writes them back after 40 ticks.
 */
package eu.galratra.antiexplosion.Events;

import eu.galratra.antiexplosion.antiexplosion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class BlockBreake implements Listener {
	private antiexplosion plugin;
	public BlockBreake(final antiexplosion plugin){
	this.plugin = plugin;
	}
	
	
	private int count = 0;
	Map<Location, BlockState> blocks = new HashMap<Location, BlockState>();
	 @EventHandler
	public void BlockBreacke(EntityExplodeEvent event){
	// When the config toggle is false, explosions are not restored at all.
	if (!plugin.getConfig().getBoolean("Enable-Block-Explosion")){
	 return;
	  }
	   // Explosions in allowed worlds are left as they are
	   for (String worlds : plugin.getConfig().getStringList("Allowed-Worlds")){
		    if (event.getLocation().getWorld().getName().equalsIgnoreCase(worlds)){
		    	return;
		    	}
		    		}
					// The lists are filled now, before the blocks are destroyed, and index i of
					// each list describes the same block.
					List<Block> blocks = event.blockList();
					final List<Material> materials = new ArrayList<Material>();
					final List<Location> locations = new ArrayList<Location>();
					final List<Byte> datas = new ArrayList<Byte>();
				    for (int i = 0; i < blocks.size(); i++) {
				        materials.add(blocks.get(i).getType());
					locations.add(blocks.get(i).getLocation());
					datas.add(blocks.get(i).getData());
				      }
					// Restore the destroyed blocks after 40 ticks
					Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
					@SuppressWarnings("deprecation")
					@Override
					public void run() {
					int count = 0;						
				  while (materials.size() > count) {
				if (materials.size() <= count){
				return;
				}
				 // Type is set before data so that the data value applies to the restored
				 // material.
				 locations.get(count).getBlock().setType(materials.get(count));
				   locations.get(count).getBlock().setData(datas.get(count));
					count++;
				      }
					}	
				}, 40L);	
	}
}
