package org.bukkit.persistence;

/** Stand-in for the server API: the types of stored data. */
public enum PersistentDataType {
    BYTE
}
