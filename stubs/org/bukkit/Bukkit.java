// Stand-in for the Bukkit/Spigot API (served by no reachable registry): only the members that are called.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();
    private static final List<Player> players = new ArrayList<>();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return System.out::println;
    }

    /**
     * Unlike the real API, the list is live: the stand-in server adds each player it creates.
     */
    public static List<Player> getOnlinePlayers() {
        return players;
    }

    public static Player getPlayer(UUID id) {
        return players.stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
    }
}
