// Stand-in for Bukkit's server access.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
    /**
     * Static scheduler here; Bukkit returns the running server's.
     */
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }
}
