package ch.lorenzo.nogolemfarm;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.IronGolem;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Breaks iron-golem farms. In "block" mode, golems a village spawns to defend itself
 * are cancelled; in "no-iron" mode they are tagged, and when they die their iron drops
 * (ingots, nuggets and iron blocks) are removed.
 */
public final class NoGolemFarm extends JavaPlugin implements Listener {

    private NamespacedKey keySummoned;

    /**
     * The migration turns only "senza-ferro", in any case, into no-iron; every other old value
     * becomes block.
     */
    @Override
    public void onEnable() {
        // One-time auto-conversion of an old Italian config.
        ConfigMigrator.migrate(this, new File(getDataFolder(), "config.yml"),
                Map.of("modalita", "mode"),
                (key, old) -> "senza-ferro".equalsIgnoreCase(String.valueOf(old)) ? "no-iron" : "block");
        // Runs after migration and writes defaults only when config.yml is missing, so a converted
        // file is kept.
        saveDefaultConfig();
        // Tags live in each golem's persistent data, so renaming this key would stop golems tagged
        // earlier from losing their iron.
        keySummoned = new NamespacedKey(this, "evocato_dai_villager");
        getServer().getPluginManager().registerEvents(this, this);
    }

    private boolean blockMode() {
        String mode = getConfig().getString("mode", "block");
        // Missing or unknown values mean block; the old Italian value still selects no-iron.
        return !("no-iron".equalsIgnoreCase(mode) || "senza-ferro".equalsIgnoreCase(mode));
    }

    /** "block" mode: golems summoned by a village never spawn; otherwise they are tagged. */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onSpawn(CreatureSpawnEvent e) {
        if (!(e.getEntity() instanceof IronGolem golem)) {
            return;
        }
        if (e.getSpawnReason() != CreatureSpawnEvent.SpawnReason.VILLAGE_DEFENSE) {
            return; // other golems drop their iron as usual
        }
        if (blockMode()) {
            e.setCancelled(true);
        } else {
            golem.getPersistentDataContainer().set(keySummoned, PersistentDataType.BYTE, (byte) 1);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDeath(EntityDeathEvent e) {
        if (!(e.getEntity() instanceof IronGolem golem)) {
            return;
        }
        // The mode is not checked here: golems tagged under no-iron keep losing iron after a
        // switch to block.
        if (!golem.getPersistentDataContainer().has(keySummoned)) {
            return;
        }
        // Remove every form of iron drop
        e.getDrops().removeIf(item -> item.getType() == Material.IRON_INGOT
                || item.getType() == Material.IRON_NUGGET
                || item.getType() == Material.IRON_BLOCK);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The mode is read from getConfig on every event, so a reload applies at once.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            reloadConfig();
            sender.sendMessage("NoGolemFarm config reloaded (mode: "
                    + (blockMode() ? "block" : "no-iron") + ").");
            return true;
        }
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        // Case-insensitive prefix match; an empty argument offers "reload".
        return (args.length == 1 && "reload".startsWith(args[0].toLowerCase())) ? List.of("reload") : List.of();
    }
}
