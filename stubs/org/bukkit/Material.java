package org.bukkit;

/** Stand-in for the server API: materials. */
public enum Material {
    IRON_INGOT, IRON_NUGGET, IRON_BLOCK, POPPY
}
