/*
 * Handles entity explosions according to config flags that are read again on each event: it either
 * cancels the explosion outright or records the type, location and data of every block it
 * destroys, then schedules a delayed task that puts them back. The three lists built here share
 * one index per block and are captured by that task, which runs after the event has finished.
 */
package eu.galratra.antiexplosion.Events;

import eu.galratra.antiexplosion.antiexplosion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class BlockExplosion implements Listener {

    private antiexplosion plugin;

    public BlockExplosion(antiexplosion plugin){
        this.plugin = plugin;
    }

    private int count = 0;

    @EventHandler
    public void BlockBreacke(EntityExplodeEvent e){
        // Reloading on every explosion lets edits to the config apply to the next event without a
        // restart, at the cost of reading the file each time.
        plugin.reloadConfig();
        if (plugin.getConfig().getBoolean("Block-All-Explosions")){
            e.setCancelled(true);
            return;
        }
        if (plugin.getConfig().getBoolean("Enable-Restore-Explosion")==false){
            return;
        }
        // Explosions in allowed worlds are left as they are
        for (String worlds : plugin.getConfig().getStringList("Allowed-Worlds")){
            if (e.getLocation().getWorld().getName().equalsIgnoreCase(worlds)){
                return;
            }
        }
        // When drops are removed, the event is cancelled so the explosion breaks nothing itself,
        // and the loop below sets each block to air by hand; otherwise the explosion breaks the
        // blocks and they drop items normally.
        if (plugin.getConfig().getBoolean("Remove-Drops") == true){
            e.setCancelled(true);
        }
        // Entry i of materials, locations and datas always describes the same block, and each is
        // recorded before that block can be cleared.
        List<Block> blocks = e.blockList();
        List<Material> materials = new ArrayList<>();
        List<Location> locations = new ArrayList<>();
        List<Byte> datas = new ArrayList<>();
        for ( int bc = 0; bc < blocks.size(); bc++ ) {
            materials.add(blocks.get(bc).getType());
            locations.add(blocks.get(bc).getLocation());
            datas.add(blocks.get(bc).getData());
            if (plugin.getConfig().getBoolean("Remove-Drops") == true) {
                blocks.get(bc).setType(Material.AIR);
            }
        }
        // Restore-Time is in seconds; multiplying by 20 converts it to server ticks, so a value of
        // 5 becomes a 100-tick delay.
        long time = plugin.getConfig().getLong("Restore-Time");
        Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
            @Override
            public void run() {
                int count = 0;
                while (materials.size() > count){
                    if (materials.size() <= count){ return;}
                    // TNT blocks are skipped and never placed back.
                    if (materials.get(count) == Material.TNT){
                        count++;
                    }
                    else {
                        int id = materials.get(count).getId();

                        // Blocks whose id appears in idFilterList stay destroyed.
                        if (!plugin.getConfig().getIntegerList("idFilterList").contains(id)){
                            locations.get(count).getBlock().setType(materials.get(count));
                            locations.get(count).getBlock().setData(datas.get(count));
                            locations.get(count).getBlock().getState().update();
                        }
                        count++;
                    }
                }
            }
        }, time*20);
    }
}
