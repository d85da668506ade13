package org.bukkit.command;

/** Stand-in for the server API: a command that plugin.yml declares. */
public record Command(String name) {
}
