/*
 * JUnit tests that load the plugin named in plugin.yml into a temporary folder and drive its ghost
 * command, its config reload and the ActivePlayer timers through the stubs. Each test gets a
 * fresh, enabled plugin from the @Before method. The scheduler behind Bukkit.getScheduler() is one
 * static object, so its tick count and any queued tasks carry over between tests.
 */
package com.fenreren.cyber.ghost;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class gbkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private JavaPlugin plugin;

    @Before
    public void enable() throws Exception {
        plugin = JavaPlugin.load(folder.getRoot());
        plugin.onEnable();
    }

    /**
     * Permissions get the com.cyber.ghostblockremover. prefix; standing at y 64 in the flat stub
     * world puts grass just below and stone from y 62 down.
     */
    private CraftPlayer player(int ping, String permission) {
        return new CraftPlayer("P", new Location(new World(), 0.5, 64, 0.5), ping,
                Collections.singleton("com.cyber.ghostblockremover." + permission));
    }

    private boolean ghost(CommandSender sender, String... args) {
        return plugin.onCommand(sender, new Command("ghost"), "ghost", args);
    }

    @Test
    public void ghostResendsTheBlocksInTheRadiusOrRefuses() {
        CraftPlayer p = player(0, "ghost"), alex = player(0, "reload");
        // Each call must return false, so all four run: a non-number, 21, a sender with only
        // reload permission, and the console; only the first two send p a message.
        assertFalse(ghost(p, "abc") || ghost(p, "21") || ghost(alex) || ghost(new ConsoleCommandSender()));
        assertEquals(Arrays.asList("§c'abc' is not a number.", "§cThe radius is at most 20."), p.messages);
        assertTrue(alex.blocks.isEmpty());
        assertTrue(ghost(p, "2"));
        // 33 is the filled radius-2 count, one block change per offset.
        assertEquals(33, p.blocks.size());
        assertTrue(p.blocks.containsAll(Arrays.asList("0 62 0 STONE", "1 63 1 GRASS_BLOCK", "-2 64 0 AIR")));
        assertEquals("§aBlocks resent.", p.messages.get(2));
        assertTrue(ghost(p));
        // 515 more matches a filled sphere of radius 5 (7, 33, 123, 257, 515 for radii 1 to 5).
        assertEquals(33 + 515, p.blocks.size());
        assertEquals(26, sphere.generateSphere(p.getLocation(), 2, true).size());
    }

    @Test
    public void reloadRereadsTheFileLeftOnEnable() throws Exception {
        Path file = plugin.getDataFolder().toPath().resolve("config.yml");
        // Turns every 20 in the file written on enable into 1, then enables a second plugin on the
        // same folder.
        Files.write(file, new String(Files.readAllBytes(file)).replace("20", "1").getBytes());
        JavaPlugin.load(folder.getRoot()).onEnable();
        CraftPlayer p = player(0, "ghost");
        // Reload needs its own permission; once the reload succeeds, radius 2, accepted with the
        // shipped file, is refused.
        assertFalse(ghost(p, "reload"));
        assertTrue(ghost(player(0, "reload"), "reload"));
        assertFalse(ghost(p, "2"));
    }

    /**
     * Ticks the shared scheduler while the flag holds, stopping at most; a flag that never clears
     * returns most.
     */
    private int ticksWhile(BooleanSupplier flag, int most) {
        int ticks = 0;
        for(; flag.getAsBoolean() && ticks < most; ticks++) {
            Bukkit.getScheduler().tick();
        }
        return ticks;
    }

    @Test
    public void activePlayerFlagsClearOnTheirTimers() {
        // Pairs of ping and the ticks the insta-mining flag takes to clear after it is set false.
        for(int[] pingTicks : new int[][] {{250, 10}, {40, 4}, {900, 20}}) {
            ActivePlayer a = new ActivePlayer(player(pingTicks[0], ""));
            a.setInstaMining(true);
            a.setInstaMining(false);
            a.setInstaMining(false);
            a.setInstaMining(true);
            // The earlier false calls must not clear this later true: it holds for all 99 ticks.
            assertEquals(99, ticksWhile(a::isInstaMining, 99));
            a.setInstaMining(false);
            assertEquals(pingTicks[1], ticksWhile(a::isInstaMining, 99));
        }
        ActivePlayer a = new ActivePlayer(player(0, ""));
        a.setHoldingBrokenTool(true);
        ticksWhile(() -> true, 300);
        a.setHoldingBrokenTool(false);
        assertFalse(a.isHoldingBrokenTool());
        a.setHoldingBrokenTool(true);
        // A full 600 ticks, so the timer from the first true, 300 ticks along, does not end this
        // one early.
        assertEquals(600, ticksWhile(a::isHoldingBrokenTool, 999));
    }
}
