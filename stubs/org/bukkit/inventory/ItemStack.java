package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for the server API: one item of a material. */
public record ItemStack(Material getType) {
}
