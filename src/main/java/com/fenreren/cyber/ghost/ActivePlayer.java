/*
 * Tracks two per-player flags that turn on at once and are cleared later by asynchronous delayed
 * scheduler tasks. When instaMining goes from on to off, a clear is scheduled after a delay of 0.2
 * to 1 second based on ping, and turning it back on cancels that pending clear. Setting
 * holdingBrokenTool to true starts a 30-second clear timer if none is queued, and setting it to
 * false cancels that timer. Scheduling goes through gbk.getPlugin(), so the plugin must have been
 * enabled first.
 */
package com.fenreren.cyber.ghost;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ActivePlayer {

    private final Player player;
    /**
     * Volatile because the async scheduler tasks write these flags off the main thread while other
     * code reads them.
     */
    private volatile boolean instaMining = false, holdingBrokenTool = false;
    private double secDelay;
    private final int brokenToolDelay;
    /**
     * Ids of the most recently scheduled clear tasks, kept so later calls can test isQueued and
     * cancel them.
     */
    private int codeInsta, codeTool;


    // █▀▀ █▀▀█ █▀▀▄ █▀▀ ▀▀█▀▀ █▀▀█ █ █ █▀▀ ▀▀█▀▀ █▀▀█ █▀▀█ █▀▀
    // █   █  █ █  █ ▀▀█   █   █▄▄█ █▀▄ ▀▀█   █   █  █ █▄▄▀ ▀▀█
    // ▀▀▀ ▀▀▀▀ ▀  ▀ ▀▀▀   ▀   ▀  ▀ ▀ ▀ ▀▀▀   ▀   ▀▀▀▀ ▀ ▀▀ ▀▀▀

    public ActivePlayer(Player p) {
        this.player = p;
        this.codeInsta = 0;
        this.codeTool = 0;
        // Seconds, turned into ticks at 20 per second, so the broken-tool timer waits 600 ticks.
        this.brokenToolDelay = 30;
    }

    // █▀▄▀█ █▀▀ ▀▀█▀▀ █  █ █▀▀█ █▀▀▄ █▀▀
    // █ █ █ █▀▀   █   █▀▀█ █  █ █  █ ▀▀█
    // ▀   ▀ ▀▀▀   ▀   ▀  ▀ ▀▀▀▀ ▀  ▀ ▀▀▀

    public void setInstaMining(boolean bool) {
        // The clear is scheduled only on an on-to-off switch with no timer pending, so instaMining
        // stays true until the ping-based delay passes.
        if(instaMining && !bool && !Bukkit.getScheduler().isQueued(codeInsta)) {
            // Fills secDelay from the current ping before it is converted to ticks below.
            calculateDelay();
            // The delay in ticks is secDelay times 20, rounded; for example a 250 ms ping gives
            // 0.5 s, which is 10 ticks.
            codeInsta = Bukkit.getScheduler().scheduleAsyncDelayedTask(gbk.getPlugin(), new Runnable() {
                @Override
                public void run() {
                    instaMining = false;
                    System.out.println("Timer is afgelopen");
                }
            }, Math.round(secDelay * 20));
        } else if(bool) {
            // Cancelling the pending clear stops an older timer from switching the flag off after
            // it was turned on again.
            Bukkit.getScheduler().cancelTask(codeInsta);
            instaMining = true;
        }
    }

    public void startBrokenToolDelay() {
        calculateDelay();
        codeTool = Bukkit.getScheduler().scheduleAsyncDelayedTask(gbk.getPlugin(), new Runnable() {
            @Override
            public void run() {
                holdingBrokenTool = false;
            }
        }, (brokenToolDelay * 20));
    }

    // █▀▀ █▀▀ ▀█▀ ▀▀█▀▀ █▀▀ █▀▀█ █▀▀▄
    // █ ▀▄ █▀▀  █    █   █▀▀ █▄▄▀ █  █
    // ▀▀▀ ▀▀▀ ▀▀▀   ▀   ▀▀▀ ▀ ▀▀ ▀  ▀
    public boolean isInstaMining() {
        return this.instaMining;
    }

    public boolean isHoldingBrokenTool() {
        return this.holdingBrokenTool;
    }

    public Player getPlayer() {
        return this.player;
    }

    // PRIVATE METHODS

    private void calculateDelay() {
        double ping = getPing();

        if(ping >= 500) {
            secDelay = 1;
        } else if(ping <= 100){
            secDelay =  0.2;
        } else {
            // Between 100 and 500 ms the delay grows in a straight line with ping, so 300 ms gives
            // 0.6 s; outside that range it is held at 0.2 or 1 second.
            secDelay = (ping / 500);
        }
    }

    private int getPing() {
        // The cast to the v1_14_R1 CraftPlayer reads ping from the server handle, so this only
        // runs on that server version.
        return ((CraftPlayer) player).getHandle().ping;
    }

    public void setHoldingBrokenTool(boolean bool) {
        // The flag is set before any timer starts, and clearing it cancels the pending timer.
        holdingBrokenTool = bool;
        if(bool && !Bukkit.getScheduler().isQueued(codeTool)) {
            startBrokenToolDelay();
        } else if(!bool && Bukkit.getScheduler().isQueued(codeTool)){
            Bukkit.getScheduler().cancelTask(codeTool);
        }
    }
}
