// Stand-in for Bukkit's block types.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS_BLOCK
}
