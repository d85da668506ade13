/*
 * Runs the plugin through the Server class in a new temporary folder for each test, sending
 * console lines to check spawn cancelling, iron removal, the reload command, tab completion and
 * conversion of an old config. A config must be written before the Server is built, since its
 * constructor enables the plugin at once.
 */
package ch.lorenzo.nogolemfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Starts the plugin on the stand-in server and checks what the console answers. */
public class NoGolemFarmTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file(String name) {
        // The folder name must equal the plugin name in plugin.yml, because Server puts the data
        // folder under that name.
        return new File(folder.getRoot(), "NoGolemFarm/" + name);
    }

    private Server start(String config) throws Exception {
        // file("") is the data folder itself, and writeString below fails if that folder does not
        // exist.
        file("").mkdir();
        Files.writeString(file("config.yml").toPath(), config);
        return new Server(folder.getRoot());
    }

    @Test
    public void firstStartBlocksVillageGolems() throws Exception {
        Server server = new Server(folder.getRoot());
        assertTrue(file("config.yml").isFile());
        assertEquals("Spawn cancelled", server.console("spawn VILLAGE_DEFENSE"));
        assertEquals("Drops: [IRON_INGOT]", server.console("spawn BUILD_IRONGOLEM IRON_INGOT"));
    }

    @Test
    public void noIronModeStripsIron() throws Exception {
        // The mode is given in mixed case and is still expected to work: all three iron materials
        // go and POPPY stays.
        assertEquals("Drops: [POPPY]",
                start("mode: No-Iron").console("spawn VILLAGE_DEFENSE IRON_INGOT IRON_NUGGET IRON_BLOCK POPPY"));
    }

    @Test
    public void commandReloadsAndCompletes() throws Exception {
        Server server = start("mode: block");
        server.console("spawn VILLAGE_DEFENSE");
        Files.writeString(file("config.yml").toPath(), "mode: no-iron");
        assertEquals("NoGolemFarm config reloaded (mode: no-iron).", server.console("nogolemfarm reload"));
        assertEquals("Drops: []", server.console("spawn VILLAGE_DEFENSE"));
        assertEquals("/nogolemfarm reload", server.console("nogolemfarm"));
        // Completion is expected to match by prefix regardless of case.
        assertEquals("[reload]", server.console("tab nogolemfarm RE"));
        assertEquals("[]", server.console("tab nogolemfarm x"));
    }

    @Test
    public void oldItalianConfigIsConverted() throws Exception {
        assertEquals("Drops: []", start("modalita: SENZA-FERRO").console("spawn VILLAGE_DEFENSE"));
        assertTrue(file("config-old-italian.yml").isFile());
        // An unknown old mode value is expected to fall back to cancelling spawns.
        assertEquals("Spawn cancelled", start("modalita: altro").console("spawn VILLAGE_DEFENSE"));
    }
}
