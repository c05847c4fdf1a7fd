/*
 * Reuses DiscordTest's config with a token the local Discord server refuses. It expects the
 * invalid-token message, no JDA instance, and levelling that still works while nothing reaches
 * Discord.
 */
package pk.valvovo.leveller;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.Discord;

class DiscordWrongTokenTest {

    @Test
    void aRefusedTokenLeavesTheBotOfflineAndPostsNothing() throws Exception {
        Discord discord = new Discord("bot-token", "555");
        discord.start();
        try {
            Console.enable(DiscordTest.CONFIG.replace("'bot-token'", "'wrong-token'"));
            assertTrue(Console.text().contains("Invalid Token, make sure you write correct one!"), Console.text());
            assertNull(DiscordClient.jda);

            Console.run("kill alex ZOMBIE");
            assertTrue(Console.text().contains("level 2"));
            // Every line the Discord server prints starts with "Discord:", so none means no login
            // and no post.
            assertFalse(Console.text().contains("Discord:"), Console.text());
        } finally {
            discord.stop();
        }
    }
}
