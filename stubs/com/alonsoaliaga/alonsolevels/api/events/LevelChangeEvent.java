// Stand-in for the AlonsoLevels plug-in (served by no reachable registry): only the members that are called.
package com.alonsoaliaga.alonsolevels.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class LevelChangeEvent extends Event {

    private final Player player;
    private final int oldLevel;
    private final int newLevel;

    public LevelChangeEvent(Player player, int oldLevel, int newLevel) {
        this.player = player;
        this.oldLevel = oldLevel;
        this.newLevel = newLevel;
    }

    public Player getPlayer() {
        return player;
    }

    public int getOldLevel() {
        return oldLevel;
    }

    public int getNewLevel() {
        return newLevel;
    }
}
