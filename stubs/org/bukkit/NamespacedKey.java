package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the server API: a key owned by a plugin. */
public record NamespacedKey(JavaPlugin plugin, String key) {
}
