package ch.lorenzo.nogolemfarm;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.function.BiFunction;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Converts the config of an earlier Italian version of the plugin to the new English one,
 * preserving the settings the owner already tuned: mapped keys are carried over renamed, and
 * old values can be remapped through the optional fix function. The old file is kept as
 * config-old-italian.yml.
 */
final class ConfigMigrator {

    private ConfigMigrator() {
    }

    /** @param fix optional (newKey, oldValue) -> valueToStore, to remap old values */
    static void migrate(JavaPlugin plugin, File fileOld, Map<String, String> oldToNew,
            BiFunction<String, Object, Object> fix) {
        if (!fileOld.isFile()) {
            return;
        }
        YamlConfiguration oldC = YamlConfiguration.loadConfiguration(fileOld);
        // Only a mapping whose old key differs from its new one and is present counts, so a file
        // already holding "mode" is left alone.
        boolean italian = oldToNew.entrySet().stream()
                .anyMatch(e -> !e.getKey().equals(e.getValue()) && oldC.contains(e.getKey()));
        if (!italian) {
            return; // already the new English format
        }

        File fileNew = new File(plugin.getDataFolder(), "config.yml");
        File backup = new File(plugin.getDataFolder(), "config-old-italian.yml");
        plugin.getDataFolder().mkdirs();
        try {
            // The backup is written before config.yml is deleted, since fileOld may be that same
            // file; its values stay in oldC.
            Files.copy(fileOld.toPath(), backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // saveDefaultConfig writes nothing over an existing file, so it must go first to get
            // fresh defaults.
            if (fileNew.isFile()) {
                fileNew.delete();
            }
            plugin.saveDefaultConfig();
            YamlConfiguration fresh = YamlConfiguration.loadConfiguration(fileNew);
            int moved = 0;
            for (Map.Entry<String, String> e : oldToNew.entrySet()) {
                if (!oldC.contains(e.getKey())) {
                    continue;
                }
                if (oldC.isConfigurationSection(e.getKey())) {
                    // Clearing first drops default subkeys the old section lacked; only leaf
                    // values are copied, and fix is never applied to sections.
                    fresh.set(e.getValue(), null);
                    ConfigurationSection s = oldC.getConfigurationSection(e.getKey());
                    for (String sub : s.getKeys(true)) {
                        if (!s.isConfigurationSection(sub)) {
                            fresh.set(e.getValue() + "." + sub, s.get(sub));
                        }
                    }
                    moved++;
                    continue;
                }
                Object value = oldC.get(e.getKey());
                if (fix != null) {
                    value = fix.apply(e.getValue(), value);
                }
                fresh.set(e.getValue(), value);
                moved++;
            }
            fresh.save(fileNew);
            plugin.reloadConfig();
            plugin.getLogger().info("Converted the old Italian config to English ("
                    + moved + " settings kept). The old file is saved as " + backup.getName() + ".");
        } catch (Exception ex) {
            // Failures are only logged; the plugin goes on with whatever config.yml then holds.
            plugin.getLogger().warning("Could not convert the old config: " + ex.getMessage());
        }
    }
}
