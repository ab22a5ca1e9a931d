// Stand-in for the server's scheduler: counts ticks.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Map<Integer, Map.Entry<Long, Runnable>> tasks = new TreeMap<>();
    private long ticks;
    private int lastId;

    public int scheduleAsyncDelayedTask(Plugin plugin, Runnable task, long delayTicks) {
        tasks.put(++lastId, new AbstractMap.SimpleEntry<>(ticks + delayTicks, task));
        return lastId;
    }

    public boolean isQueued(int id) {
        return tasks.containsKey(id);
    }

    public void cancelTask(int id) {
        tasks.remove(id);
    }

    public void tick() {
        ticks++;
        for(Integer id : tasks.keySet().toArray(new Integer[0])) {
            if(tasks.get(id).getKey() <= ticks) {
                // Runs synchronously inside tick(), unlike Bukkit's async tasks, which run off the
                // main thread.
                tasks.remove(id).getValue().run();
            }
        }
    }
}
