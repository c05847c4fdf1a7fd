// Stand-in for the Bukkit/Spigot API (served by no reachable registry): only the members that are called.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

/**
 * Prints everything the player is sent, after the player's name and the kind of notice.
 */
public class Player extends LivingEntity implements CommandSender {

    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name) {
        super(EntityType.PLAYER);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Player getPlayer() {
        return this;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    /**
     * Not in the real API, where permissions come from attachments or a permissions plug-in.
     */
    public void addPermission(String permission) {
        permissions.add(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + " chat: " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        System.out.println(name + " title: " + title + " / subtitle: " + subtitle);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String kind = position == ChatMessageType.ACTION_BAR ? " actionbar: " : " chat: ";
            System.out.println(name + kind + BaseComponent.toPlainText(components));
        }
    }
}
