// Stand-in for the AlonsoLevels plug-in (served by no reachable registry): only the members that are called.
package com.alonsoaliaga.alonsolevels.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.alonsoaliaga.alonsolevels.api.events.LevelChangeEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Keeps each player's exp in memory. The level is 1 + exp / 100: 0-99 exp is level 1, 100-199 is
 * level 2, and so on. A change that moves the level calls a LevelChangeEvent.
 */
public final class AlonsoLevelsAPI {

    private static final Map<UUID, Integer> experience = new HashMap<>();

    public static int getExperience(UUID player) {
        return experience.getOrDefault(player, 0);
    }

    public static void addExperience(UUID player, int amount) {
        int oldExp = getExperience(player);
        int newExp = oldExp + amount;
        experience.put(player, newExp);
        Player p = Bukkit.getPlayer(player);
        System.out.println("[AlonsoLevels] " + p.getName() + ": " + (amount < 0 ? "" : "+") + amount + " exp, now " + newExp + " exp, level " + level(newExp));
        if (level(newExp) != level(oldExp)) {
            Bukkit.getPluginManager().callEvent(new LevelChangeEvent(p, level(oldExp), level(newExp)));
        }
    }

    public static void removeExperience(UUID player, int amount) {
        addExperience(player, -amount);
    }

    private static int level(int exp) {
        return 1 + exp / 100;
    }
}
