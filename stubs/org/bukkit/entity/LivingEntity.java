// Stand-in for the Bukkit/Spigot API (served by no reachable registry): only the members that are called.
package org.bukkit.entity;

public class LivingEntity extends Entity {

    private Player killer;

    public LivingEntity(EntityType type) {
        super(type);
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
