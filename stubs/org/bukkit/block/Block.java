// Stand-in for the Bukkit/Spigot API (served by no reachable registry): only the members that are called.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

    private final Material type;

    public Block(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }
}
