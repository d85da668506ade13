package org.bukkit.configuration;

import java.util.Set;

/** Stand-in for the server API: a map of settings. */
public interface ConfigurationSection {

    Object get(String path);

    boolean isConfigurationSection(String path);

    Set<String> getKeys(boolean deep);
}
