/*
 * Posts a Discord embed to a configured channel when a player's AlonsoLevels level rises. The
 * handler checks the notification switch, that the level went up, that a channel id is set and
 * that the bot is connected. It then builds an embed from the configured colour, title, footer and
 * description, with %old-lvl% and %new-lvl% filled in. Main registers it only when the bot is
 * enabled.
 */
package pk.valvovo.leveller.listeners;

import com.alonsoaliaga.alonsolevels.api.events.LevelChangeEvent;

import net.dv8tion.jda.api.EmbedBuilder;
import net.dv8tion.jda.api.entities.MessageEmbed;
import net.dv8tion.jda.api.entities.TextChannel;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import pk.valvovo.leveller.DiscordClient;
import pk.valvovo.leveller.Main;

public class LevelUp implements Listener {

    public FileConfiguration pl = Main.getInstance().getConfig();

    /**
     * Each of the colour parts r, g and b must be 0 to 255 or Color.fromRGB throws, and asRGB
     * packs them into the single int that JDA expects.
     */
    public MessageEmbed embed(Player p, Integer nl, Integer ol) {
        Bukkit.getConsoleSender().sendMessage("5");
        EmbedBuilder em = new EmbedBuilder();
        em.setAuthor(p.getName(), "https://pl.namemc.com/profile/" + p.getName(), "https://mc-heads.net/avatar/" + p.getName());
        em.setColor(Color.fromRGB(pl.getInt("New-Level-Notification.embed.color.r"), pl.getInt("New-Level-Notification.embed.color.g"), pl.getInt("New-Level-Notification.embed.color.b")).asRGB());
        em.setTitle(pl.getString("New-Level-Notification.embed.title"));
        em.setFooter(pl.getString("New-Level-Notification.embed.footer.text"), pl.getString("New-Level-Notification.embed.footer.iconurl"));
        em.setDescription(pl.getString("New-Level-Notification.embed.description").replaceAll("%old-lvl%", String.valueOf(ol)).replaceAll("%new-lvl%", String.valueOf(nl)));
        Bukkit.getConsoleSender().sendMessage("6");
        return em.build();
    }

    @EventHandler
    public void lup(LevelChangeEvent e) {
        if (!pl.getBoolean("New-Level-Notification.enabled")) {
            return;
        }
        // jda stays null when the bot failed to log in
        if (e.getNewLevel() > e.getOldLevel() && pl.get("New-Level-Notification.channel-id") != null && DiscordClient.jda != null) {
            TextChannel tc = DiscordClient.jda.getTextChannelById(pl.getString("New-Level-Notification.channel-id"));
            // Skips a channel id the bot cannot find or cannot post in, and queue sends
            // asynchronously without blocking the server thread.
            if (tc != null && tc.canTalk()) {
                tc.sendMessageEmbeds(embed(e.getPlayer(), e.getNewLevel(), e.getOldLevel())).queue();
            }
        }
    }
}
