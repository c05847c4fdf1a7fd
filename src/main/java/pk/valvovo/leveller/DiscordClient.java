/*
 * Starts a Discord bot through JDA, using the token from the plugin config, a listening activity
 * and do-not-disturb status. It keeps the connection in a static field so that listeners can post
 * to channels, and shutdown closes that connection when there is one.
 */
package pk.valvovo.leveller;

import java.util.logging.Logger;

import javax.security.auth.login.LoginException;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.JDABuilder;
import net.dv8tion.jda.api.OnlineStatus;
import net.dv8tion.jda.api.entities.Activity;

import pk.valvovo.utils.Timming;

public class DiscordClient {

    /**
     * Stays null unless build returns, and LevelUp reads it statically.
     */
    public static JDA jda;

    public DiscordClient() {
        final Timming t = new Timming("Discord Bot");
        JDABuilder builder = JDABuilder.createDefault(Main.getInstance().getConfig().getString("Bot.token"));
        try {
            builder.setActivity(Activity.of(Activity.ActivityType.LISTENING, "graczy"));
            builder.setStatus(OnlineStatus.DO_NOT_DISTURB);
            jda = builder.build();
            // Blocks the enabling thread until the bot has connected, so jda is ready once the
            // constructor returns.
            jda.awaitReady();
            Utils.sendLog(t, "discord bot");
        } catch (InterruptedException | LoginException e) {
            Logger.getLogger("LEVELLER - Bot").info("Invalid Token, make sure you write correct one!");
            t.stop();
        }
    }

    public void shutdown() {
        if (jda != null) {
            jda.shutdown();
        }
    }
}
