// Stand-in for the 1.14 server's player entity.
package net.minecraft.server.v1_14_R1;

public class EntityPlayer {
    public int ping;
}
