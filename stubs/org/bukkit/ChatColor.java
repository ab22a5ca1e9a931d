// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
    RED, GREEN;

    public String toString() {
        return this == RED ? "§c" : "§a";
    }
}
