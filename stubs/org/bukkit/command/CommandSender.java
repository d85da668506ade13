package org.bukkit.command;

/** Stand-in for the server API: whoever typed a command. */
public interface CommandSender {

    void sendMessage(String message);
}
