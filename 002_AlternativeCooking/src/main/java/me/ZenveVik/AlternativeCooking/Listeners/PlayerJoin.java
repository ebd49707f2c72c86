/*
 * Handles player joins by reading the plugin config's spawner-enabled flag, which counts as true
 * when the key is missing. When the flag is set, it appends a warning to the join broadcast and
 * sends operators two extra private lines.
 */
package me.ZenveVik.AlternativeCooking.Listeners;

import me.ZenveVik.AlternativeCooking.AlternativeCooking;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{

    /**
     * Kept only so each join can read the plugin's current config.
     */
    private AlternativeCooking plugin;

    public PlayerJoin(AlternativeCooking plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();
        // While spawner crafting is on, everyone is warned after the default join broadcast.
        if(plugin.getConfig().getBoolean("configuration.recipes.spawner-enabled",true)){
            event.setJoinMessage(event.getJoinMessage() + " " + ChatColor.AQUA + "" +  "[AlternativeCooking]: " + ChatColor.DARK_RED + "Spawnercrafting(Beta) enabled but not fully functional so use on own risk!");
        }
        // When the flag is on, operators get these private lines on top of the public broadcast.
        if(player.isOp()){
            if(plugin.getConfig().getBoolean("configuration.recipes.spawner-enabled",true)){
                player.sendMessage(ChatColor.DARK_RED + "WARNING: Spawnercrafting(Beta) is enabled!");
                player.sendMessage(ChatColor.DARK_RED + "Spawnercrafting is not fully functionally so use it on own risk!");
            }
        }
    }
}
