package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.inventory.ItemStack;

/** Stand-in for the server API: an entity that died and its drops. */
public record EntityDeathEvent(Object getEntity, List<ItemStack> getDrops) {
}
