package org.bukkit.event;

/** Stand-in for the server API: the order of event handlers. */
public enum EventPriority {
    HIGHEST
}
