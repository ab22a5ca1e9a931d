// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

/**
 * Bukkit's Player declares far more methods than these two.
 */
public interface Player extends CommandSender {
    Location getLocation();

    void sendBlockChange(Location location, Material material, byte data);
}
