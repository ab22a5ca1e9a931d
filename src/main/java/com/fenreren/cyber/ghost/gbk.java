/*
 * Plugin entry point: onEnable stores the instance in a static field for getPlugin, writes the
 * default config.yml and keeps its File for reloads. The "ghost" command with "reload" reloads the
 * config from disk, given the reload permission. Any other use needs a player with the ghost
 * permission and picks a radius, either the default or a parsed argument no larger than
 * Max-Radius. It then sends that player every block in a sphere around them as the server
 * currently holds it. All user messages come from config keys.
 */
package com.fenreren.cyber.ghost;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class gbk extends JavaPlugin {

    private FileConfiguration config;
    private File configFile;
    private ghostBuster ghostbuster;
    /**
     * Static so the scheduled tasks in ActivePlayer can reach the plugin through getPlugin; it
     * stays null until onEnable runs.
     */
    private static Plugin plugin;

    public void onEnable() {
        plugin = this;
        config = this.getConfig();
        config.options().copyDefaults(true);
        // Together with copyDefaults, this writes the bundled config.yml into the data folder if
        // it is not already there.
        saveDefaultConfig();
        // Kept so the reload branch can read the file from disk again.
        configFile = new File(this.getDataFolder(), "config.yml");

        System.out.println("Enabled GhostBlockKiller");
    }

    public void onDisable() {
        System.out.println("Disabled GhostBlockKiller");
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("ghost")) {
            // Any other first argument, matched without regard to case, is treated as a radius.
            if (args.length != 0 && args[0].equalsIgnoreCase("reload")) {
                // RELOAD
                if (!sender.hasPermission("com.cyber.ghostblockremover.reload")) {
                    sender.sendMessage(ChatColor.RED + config.getString("Error-No-Permission"));
                    return false;
                }
                // Replaces the field with a freshly loaded config, so later commands read their
                // messages and radii from it.
                config = YamlConfiguration.loadConfiguration(configFile);
                sender.sendMessage(ChatColor.GREEN + config.getString("Success-Reload"));
                return true;
            } else {
                // UPDATE
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + config.getString("Error-Non-Player"));
                    return false;
                }

                Player player = (Player) sender;

                if (!player.hasPermission("com.cyber.ghostblockremover.ghost")) {
                    player.sendMessage(ChatColor.RED + config.getString("Error-No-Permission"));
                    return false;
                }

                int defaultRadius = config.getInt("Default-Radius");
                int maxRadius = config.getInt("Max-Radius");

                int radius;

                // With no argument the default radius is used without checking it against
                // Max-Radius.
                if(args.length == 0) {
                    radius = defaultRadius;
                } else {
                    try{
                        radius = Integer.parseInt(args[0]);
                    } catch (NumberFormatException ex) {
                        String msg = config.getString("Error-No-Number");
                        // For example, the input abc puts 'abc' in place of <input> in the
                        // message.
                        msg = msg.replace("<input>", "'" + args[0] + "'");
                        player.sendMessage(ChatColor.RED + msg);
                        return false;
                    }
                    // Only the upper bound is checked: with Max-Radius 10, an argument of 15 is
                    // rejected.
                    if(radius > maxRadius) {
                        String msg = config.getString("Error-Exceeding-Max-Radius");
                        msg = msg.replace("<Max-Radius>", maxRadius + "");
                        player.sendMessage(ChatColor.RED + msg);
                        return false;
                    }
                }

                for(Location l : sphere.generateSphere(player.getLocation(), radius, false)) {
                    Block b = l.getBlock();
                    // This sends the server's current type and data for each location to this
                    // player only, so the world itself is not changed.
                    player.sendBlockChange(l, b.getType(), b.getData());
                }

                player.sendMessage(ChatColor.GREEN + config.getString("Success-Blocks-Updated"));
                return true;
            }
        }
        // Returning false for other commands lets Bukkit show the command's usage text.
        return false;
    }

    public static Plugin getPlugin() {
        return plugin;
    }
}
