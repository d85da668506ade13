package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

/** Stand-in for the server API: data that plugins store on an entity. */
public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {

    public void set(NamespacedKey key, PersistentDataType type, Object value) {
        put(key, value);
    }

    public boolean has(NamespacedKey key) {
        return containsKey(key);
    }
}
