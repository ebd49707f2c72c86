/*
 * Warns players on join while the spawner-crafting config flag is on, adding a notice to the
 * public join message and private warnings for operators.
 */
package me.ZenveVik.AlternativeCooking;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class AlternativeCookingPlayerListener implements Listener {
	
	/**
	 * Owning plugin, used for listener registration and for reading the live config on each join.
	 */
	private AlternativeCooking plugin;
	
	public AlternativeCookingPlayerListener(AlternativeCooking plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Registers this listener with the plugin manager so onPlayerJoin receives join events.
	 */
	public void registerEvents() {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler()
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		
		// While spawner crafting is on, everyone is warned after the usual "joined the game" line.
		if(plugin.getConfig().getBoolean("configuration.recipes.spawner-enabled", true)) {
			event.setJoinMessage(event.getJoinMessage() + " " + ChatColor.AQUA + "[AlternativeCooking]: " + ChatColor.DARK_RED + "Spawnercrafting(Beta) enabled but not fully functional so use on own risk!");
		}
		
		// The flag defaults to true, so a config missing the key still warns operators.
		if(player.isOp() && plugin.getConfig().getBoolean("configuration.recipes.spawner-enabled", true)) {
			player.sendMessage(ChatColor.DARK_RED + "WARNING: Spawnercrafting(Beta) is enabled!");
			player.sendMessage(ChatColor.DARK_RED + "Spawnercrafting is not fully functionally so use it on own risk!");
		}
	}

}
