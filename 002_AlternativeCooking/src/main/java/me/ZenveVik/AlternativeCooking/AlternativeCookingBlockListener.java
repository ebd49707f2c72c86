/*
 * Hands every block-placement event to the plug-in's onBlockPlace; nothing arrives here until
 * registerEvents has put this listener into the server's plugin manager.
 */
package me.ZenveVik.AlternativeCooking;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class AlternativeCookingBlockListener implements Listener {
	
	private AlternativeCooking plugin;
	
	public AlternativeCookingBlockListener(AlternativeCooking plugin) {
		this.plugin = plugin;
	}
	
	public void registerEvents() {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler()
	public void onBlockPlace(BlockPlaceEvent event) {
		plugin.onBlockPlace(event);
	}

}
