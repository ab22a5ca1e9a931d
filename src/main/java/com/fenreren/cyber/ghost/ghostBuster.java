/*
 * Event listener class that declares no handler methods.
 */
package com.fenreren.cyber.ghost;

import org.bukkit.event.Listener;

public class ghostBuster implements Listener{
}
