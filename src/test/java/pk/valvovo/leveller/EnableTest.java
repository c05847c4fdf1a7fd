/*
 * Enables the plug-in with no config.yml. It checks that the bundled default is copied byte for
 * byte into the data folder and that each load step logged its Timming line.
 */
package pk.valvovo.leveller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import pk.valvovo.leveller.managers.PlayerVsPlayer;

class EnableTest {

    @Test
    void enableWritesTheDefaultConfigAndLoadsEveryPart() throws Exception {
        Console.enable(null);

        byte[] bundled = Main.class.getResourceAsStream("/config.yml").readAllBytes();
        assertArrayEquals(bundled, Files.readAllBytes(Path.of("plugins/Leveller/config.yml")));
        // Blocks and Mobs each hold one entry besides Exp-With-Creative-Gm, which is read as an entry too.
        for (String loaded : new String[] {"listeners", "2 blocks configurations", "2 mobs configurations",
                "PlayerVsPlayer configuration", "1 multipliers configurations", "managers"}) {
            assertTrue(Console.text().contains(": loaded " + loaded + " in "), loaded);
        }
        // The bundled default must switch PlayerVsPlayer on, and that setting is read back through
        // the static flag.
        assertTrue(PlayerVsPlayer.enabled);
    }
}
