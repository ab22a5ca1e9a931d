// Stand-in for the 1.14 server's player.
package org.bukkit.craftbukkit.v1_14_R1.entity;

import java.util.*;

import net.minecraft.server.v1_14_R1.EntityPlayer;
import org.bukkit.*;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
    /**
     * Records messages and block changes for tests to read; the server instead sends them to the
     * client.
     */
    public final List<String> messages = new ArrayList<>(), blocks = new ArrayList<>();
    private final String name;
    private final Location location;
    private final EntityPlayer handle = new EntityPlayer();
    private final Set<String> permissions;

    public CraftPlayer(String name, Location location, int ping, Set<String> permissions) {
        this.name = name;
        this.location = location;
        handle.ping = ping;
        this.permissions = permissions;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public Location getLocation() {
        return location;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(name + ": " + message);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendBlockChange(Location l, Material material, byte data) {
        blocks.add(l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ() + " " + material);
    }
}
