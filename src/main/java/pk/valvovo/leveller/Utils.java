/*
 * Static helpers that send the plug-in's output: a load-time log line timed by a Timming, and
 * chat, action-bar and title messages to one player.
 */
package pk.valvovo.leveller;

import java.util.concurrent.ThreadLocalRandom;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

import pk.valvovo.utils.Timming;

public class Utils {

    public static void sendLog(Timming t, String loaded) {
        // Reads t's name before calling t.stop(), so the logged milliseconds run from the
        // Timming's creation or last start() to this call.
        Main.getInstance().getLogger().info(t + ": loaded " + loaded + " in " + t.stop() + " ms");
    }

    public static void sendMessage(Player p, String message) {
        p.sendMessage(message);
    }

    public static void sendBar(Player p, String message) {
        p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
    }

    public static void sendTitle(Player p, String title, String subtitle) {
        p.sendTitle(title, subtitle, 10, 70, 20);
    }

    /**
     * A random number from min up to, but not including, max.
     */
    public static int getRandom(int min, int max) {
        // ThreadLocalRandom.nextInt throws IllegalArgumentException unless min is below max, so
        // equal bounds such as 150 and 150 fail here.
        return ThreadLocalRandom.current().nextInt(min, max);
    }
}
