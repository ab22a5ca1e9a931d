// Stand-in for a flat world.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
    public Block getBlockAt(int x, int y, int z) {
        return new Block(y < 63 ? Material.STONE : y == 63 ? Material.GRASS_BLOCK : Material.AIR);
    }
}
