package org.bukkit.entity;

import org.bukkit.persistence.PersistentDataContainer;

/** Stand-in for the server API: an iron golem. */
public record IronGolem(PersistentDataContainer getPersistentDataContainer) {
}
