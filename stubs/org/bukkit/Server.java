/*
 * Builds a test harness, unlike Bukkit, where Server is an interface. The constructor reads
 * plugin.yml from the classpath, creates the main class by reflection, gives it a data folder
 * named after the plugin and enables it. After that, console replays spawns, deaths, commands and
 * tab completion.
 */
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.IronGolem;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the game server: starts the plugin, runs its commands, "spawn REASON DROPS..." and "tab LABEL ARGS...". */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Map<String, String>> commands;
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Map<String, String>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public String console(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", -1);
        List<String> said = new ArrayList<>();
        if (words[0].equals("spawn")) {
            IronGolem golem = new IronGolem(new PersistentDataContainer());
            CreatureSpawnEvent spawn = new CreatureSpawnEvent(golem, CreatureSpawnEvent.SpawnReason.valueOf(words[1]));
            pluginManager.callEvent(spawn);
            if (spawn.isCancelled()) {
                return "Spawn cancelled";
            }
            List<ItemStack> drops = new ArrayList<>(
                    Arrays.stream(words, 2, words.length).map(w -> new ItemStack(Material.valueOf(w))).toList());
            pluginManager.callEvent(new EntityDeathEvent(golem, drops));
            return "Drops: " + drops.stream().map(ItemStack::getType).toList();
        }
        if (words[0].equals("tab")) {
            return String.valueOf(plugin.onTabComplete(said::add, new Command(words[1]), words[1],
                    Arrays.copyOfRange(words, 2, words.length)));
        }
        Map<String, String> command = commands.get(words[0]);
        if (command == null) {
            return "Unknown command";
        }
        if (!plugin.onCommand(said::add, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            return command.get("usage").replace("<command>", words[0]);
        }
        return String.join("\n", said);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.println(server.console(in.nextLine()));
        }
    }
}
