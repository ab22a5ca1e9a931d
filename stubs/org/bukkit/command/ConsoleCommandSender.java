// Stand-in for the server console.
package org.bukkit.command;

/**
 * In Bukkit this is an interface; here it is a class.
 */
public class ConsoleCommandSender implements CommandSender {
    public void sendMessage(String message) {
        System.out.println("console: " + message);
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
