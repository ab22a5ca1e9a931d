// Stand-in for the server: runs the plugin and typed commands.
package standin;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(new File("plugins"));
        // Ticks run every 50 ms on this daemon timer thread while commands run on the reading
        // thread, whereas the server runs both on its main thread.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            public void run() {
                Bukkit.getScheduler().tick();
            }
        }, 50, 50);
        plugin.onEnable();
        Map<String, CommandSender> senders = new HashMap<>();
        senders.put("console", new ConsoleCommandSender());
        senders.put("Steve", new CraftPlayer("Steve", new Location(new World(), 0.5, 64, 0.5), 250, new HashSet<>(
                Arrays.asList("com.cyber.ghostblockremover.ghost", "com.cyber.ghostblockremover.reload"))));
        senders.put("Alex", new CraftPlayer("Alex", new Location(new World(), 8.5, 64, 8.5), 40, new HashSet<>()));
        for(Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            String[] words = line.split(" +");
            CommandSender sender = senders.get(words[0]);
            String usage = plugin.getUsage(words.length > 1 ? words[1] : "");
            if(sender == null || usage == null) {
                System.out.println("Unknown command: " + line);
                continue;
            }
            int sent = sender instanceof CraftPlayer ? ((CraftPlayer) sender).blocks.size() : -1;
            if(!plugin.onCommand(sender, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length))) {
                sender.sendMessage(usage.replace("<command>", words[1]));
            }
            if(sent >= 0) {
                System.out.println(words[0] + " was sent " + (((CraftPlayer) sender).blocks.size() - sent) + " blocks");
            }
        }
        plugin.onDisable();
        timer.cancel();
    }
}
