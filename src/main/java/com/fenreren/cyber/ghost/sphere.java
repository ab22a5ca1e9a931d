/*
 * Tests every offset in the cube around the floored centre block by its Euclidean length; a
 * negative radius gives an empty list, and radius 0 gives only the centre, even when hollow.
 */
package com.fenreren.cyber.ghost;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class sphere {

    // The blocks within the radius of the centre block; hollow keeps the shell alone.
    public static List<Location> generateSphere(Location center, int radius, boolean hollow) {
        List<Location> blocks = new ArrayList<>();
        for(int x = -radius; x <= radius; x++) {
            for(int y = -radius; y <= radius; y++) {
                for(int z = -radius; z <= radius; z++) {
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    // Radius 2 keeps the 33 offsets with x²+y²+z² at most 4; hollow then drops the
                    // 7 within distance 1, leaving 26.
                    if(distance <= radius && !(hollow && distance <= radius - 1)) {
                        blocks.add(new Location(center.getWorld(), center.getBlockX() + x,
                                center.getBlockY() + y, center.getBlockZ() + z));
                    }
                }
            }
        }
        return blocks;
    }
}
