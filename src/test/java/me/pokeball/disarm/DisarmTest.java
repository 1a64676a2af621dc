/*
 * Drives the Disarm plug-in through StandInServer. Each test writes a config.yml into a temporary
 * plugins folder, enables the plug-in from target/classes, fires clicks written as text lines, and
 * compares each click's report with text built from RED, KEPT and dropped. Unless a line says
 * otherwise, the click happens in the world named world, by a sneaking clicker who has every
 * permission.
 */
package me.pokeball.disarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class DisarmTest {
    /**
     * Start of a coloured disarm message in the report: the message label, then the section sign
     * and c that the ChatColor stub prints for RED.
     */
    static final String RED = "message: \u00a7cYou've disarmed this ";
    /**
     * Report when a click changes nothing: no message, no drop, and the target still holds both
     * items from the line.
     */
    static final String KEPT = "holds: DIAMOND_SWORD SHIELD";

    @TempDir
    File plugins;
    final StandInServer server = new StandInServer();

    void write(String config) throws Exception {
        File file = new File(plugins, "Disarm/config.yml");
        // getConfig reads config.yml from the data folder that load names after plugin.yml, so
        // Disarm here must match that name.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), config.getBytes("UTF-8"));
    }

    JavaPlugin start(String config) throws Exception {
        write(config);
        // Loads from the compiled classes folder, so the build must already have copied plugin.yml
        // there, or load throws.
        return server.load(new File("target/classes"), plugins);
    }

    String config() throws Exception {
        return new String(Files.readAllBytes(new File(plugins, "Disarm/config.yml").toPath()), "UTF-8");
    }

    static String dropped(String world, String... types) {
        StringBuilder report = new StringBuilder();
        for (String type : types) {
            // Example: dropped("world", "BOW") gives one drop line at world(1.0,64.0,0.0), the
            // target's spawn point, then "holds: AIR AIR". The expected velocity of 0.5 differs
            // from the 0.2 that dropItem sets.
            report.append("drop: ").append(type).append(" x1 at ").append(world).append("(1.0,64.0,0.0) velocity 0.0,0.5,0.0\n");
        }
        return report.append("holds: AIR AIR").toString();
    }

    @Test
    void enablingFillsInDefaultsAndKeepsValues() throws Exception {
        start("probainpourcent: 0\nmessage:\n  zombie: Gone\n");
        String config = config();
        assertTrue(config.startsWith("# You can configure message for disarm these entities.\n# You have few"), config);
        assertTrue(config.contains("probainpourcent: 0\n") && config.contains("  zombie: Gone\n"), config);
        // Neither key was in the written file, so save filled them in from the defaults under
        // their dotted paths, which gives the indentation.
        assertTrue(config.contains("  giant: You've disarmed this giant zombie\n") && config.contains("    player: false\n"), config);
        assertEquals(KEPT, server.click("zombie DIAMOND_SWORD SHIELD"));
    }

    @Test
    void disablingWritesTheConfigBack() throws Exception {
        JavaPlugin plugin = start("probainpourcent: 40\n");
        // Blanking the file shows that onDisable writes the in-memory value back rather than
        // keeping what is on disk.
        write("");
        plugin.onDisable();
        assertTrue(config().contains("probainpourcent: 40\n"), config());
    }

    @Test
    void playerDropsBothHandsOutsideWorld() throws Exception {
        start("");
        assertEquals(RED + "player\n" + dropped("nether", "DIAMOND_SWORD", "SHIELD"), server.click("player DIAMOND_SWORD SHIELD world=nether"));
        assertEquals(KEPT, server.click("player DIAMOND_SWORD SHIELD"));
    }

    @Test
    void mobsDropTheirHands() throws Exception {
        start("");
        assertEquals(RED + "zombie\n" + dropped("world", "DIAMOND_SWORD", "SHIELD"), server.click("zombie DIAMOND_SWORD SHIELD"));
        assertEquals(RED + "giant zombie\n" + dropped("world", "IRON_SWORD"), server.click("giant IRON_SWORD AIR"));
        assertEquals(RED + "skeleton\n" + dropped("world", "BOW"), server.click("skeleton BOW AIR"));
    }

    @Test
    void witherSkeletonGoesByItsOwnKeys() throws Exception {
        start("");
        assertEquals(RED + "wither skeleton\n" + dropped("end", "BOW"), server.click("witherskeleton BOW AIR world=end"));
        assertEquals("holds: BOW AIR", server.click("witherskeleton BOW AIR"));
    }

    @Test
    void zombiePigmanGoesByItsOwnKeys() throws Exception {
        start("");
        assertEquals(RED + "pigzombie\n" + dropped("world", "GOLD_SWORD", "SHIELD"), server.click("zombiepig GOLD_SWORD SHIELD"));
        assertEquals("holds: GOLD_SWORD SHIELD", server.click("zombiepig GOLD_SWORD SHIELD perms=disarm.zombie"));
    }

    @Test
    void endermanDropsItsBlockWithoutColour() throws Exception {
        start("");
        // Expected enderman report: no colour code, the 0.2 velocity that dropItem itself sets,
        // and a holds line showing only the carried material, which spawn took from the main-hand
        // TNT.
        assertEquals("message: You've disarmed this enderman\ndrop: TNT x1 at world(1.0,64.0,0.0) velocity 0.0,0.2,0.0\nholds: AIR",
                server.click("enderman TNT AIR"));
    }

    @Test
    void gatesStopTheDisarmAndAnEmptyHandIsSkipped() throws Exception {
        start("disarm:\n  giant: false\n");
        assertEquals(KEPT, server.click("zombie DIAMOND_SWORD SHIELD sneak=false"));
        assertEquals(KEPT, server.click("zombie DIAMOND_SWORD SHIELD perms=disarm.giant"));
        assertEquals(KEPT, server.click("giant DIAMOND_SWORD SHIELD"));
        // An AIR main hand gives no drop line, so only the shield falls.
        assertEquals(RED + "zombie\n" + dropped("world", "SHIELD"), server.click("zombie AIR SHIELD perms=disarm.zombie"));
    }
}
