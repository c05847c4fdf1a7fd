/*
 * Enables the plug-in with the bot and level-up notices switched on against a local Discord
 * server. It then checks the bot's login presence, the embed posted when one zombie kill lifts
 * alex from level 1 to 2, and the gateway closing on disable.
 */
package pk.valvovo.leveller;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

import standin.Discord;

class DiscordTest {

    /**
     * Exp min and max of 150 fix the reward, so one kill moves a fresh player from 0 to 150 exp,
     * which is level 1 to 2 under 1 + exp / 100. The colour 255, 0, 16 packs to 0xff0010.
     */
    static final String CONFIG = """
            Bot:
              enabled: true
              token: 'bot-token'
            New-Level-Notification:
              enabled: true
              channel-id: 555
              embed:
                color: {r: 255, g: 0, b: 16}
                title: 'Level up'
                footer: {text: 'Leveller', iconurl: 'https://example.org/icon.png'}
                description: 'from %old-lvl% to %new-lvl%'
            Blocks: {}
            Mobs:
              boss:
                enabled: true
                entities: [ZOMBIE]
                exp: {min: 150, max: 150}
            multipliers: {}
            """;

    @Test
    void botLogsInPostsTheLevelUpEmbedAndShutsDownOnDisable() throws Exception {
        Discord discord = new Discord("bot-token", "555");
        discord.start();
        try {
            JavaPlugin plugin = Console.enable(CONFIG);
            assertTrue(Console.text().contains("Discord: the bot logged in with status dnd, activity listening graczy"), Console.text());

            Console.run("kill alex ZOMBIE");
            // The embed is printed on the HTTP server's own thread, so this polls up to 300 times
            // at 100 ms instead of checking once.
            Console.await("Discord: embed in channel 555: title \"Level up\", description \"from 1 to 2\", colour #ff0010, "
                    + "author alex (https://pl.namemc.com/profile/alex, https://mc-heads.net/avatar/alex), "
                    + "footer \"Leveller\" (https://example.org/icon.png)");

            plugin.onDisable();
            Console.await("Discord: the bot disconnected (1000)");
        } finally {
            discord.stop();
        }
    }
}
