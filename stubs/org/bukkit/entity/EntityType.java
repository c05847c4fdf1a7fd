// Stand-in for the Bukkit/Spigot API (served by no reachable registry): only the members that are called.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, SKELETON, COW;

    public String getName() {
        return name().toLowerCase();
    }
}
