/*
 * Keeps settings as a flat map that SnakeYAML loads and saves. Unlike Bukkit, a dotted path is not
 * split into nested sections, and getKeys ignores deep.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the server API: a YAML file, keys taken as top-level names. */
public class YamlConfiguration extends LinkedHashMap<String, Object> implements ConfigurationSection {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.putAll(new Yaml().load(Files.readString(file.toPath())));
        } catch (Exception e) {
            // A missing, empty or unreadable file gives an empty config.
        }
        return config;
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(this));
    }

    public boolean contains(String path) {
        return containsKey(path);
    }

    @Override
    public Object get(String path) {
        return super.get(path);
    }

    public String getString(String path, String def) {
        return Objects.toString(get(path), def);
    }

    @Override
    public boolean isConfigurationSection(String path) {
        return get(path) instanceof Map;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        YamlConfiguration section = new YamlConfiguration();
        section.putAll((Map<String, Object>) get(path));
        return section;
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        return keySet();
    }

    public void set(String path, Object value) {
        if (value == null) {
            remove(path);
        } else {
            put(path, value);
        }
    }
}
