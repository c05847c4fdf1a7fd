/*
 * Reads every key under multipliers into a Multiplier and stores it by that key in a static map.
 * For each entry it copies the factor, the permission and the two switches, parses the block and
 * mob name lists, and last records the key as the identifier. getMultipliers returns the map's
 * live values view, so later loads show through it.
 */
package pk.valvovo.leveller.managers.multiplier;

import java.util.Collection;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;

import pk.valvovo.leveller.Main;
import pk.valvovo.leveller.Utils;
import pk.valvovo.utils.Timming;

public class MultiplierManager {

    /**
     * Entries are keyed by config key, so a reload overwrites entries that share a key, while keys
     * since removed from the config stay in the map.
     */
    private static final HashMap<String, Multiplier> multipliers = new HashMap<>();
    private static final FileConfiguration pl = Main.getInstance().getConfig();

    public static void loadMultipliers() {
        final Timming t = new Timming("Multipliers");
        try {
            String pt = "multipliers.";
            for (String identifier : Main.getInstance().getConfig().getConfigurationSection("multipliers").getKeys(false)) {
                Multiplier mp = new Multiplier();
                mp.setMultiplier(pl.getInt(pt + identifier + ".multiplier"));
                mp.setPermission(pl.getString(pt + identifier + ".permission"));
                mp.setBlocksEnabled(pl.getBoolean(pt + identifier + ".blocks.enabled"));
                mp.setEntitiesEnabled(pl.getBoolean(pt + identifier + ".mobs.enabled"));
                // Unlike the mob loop below, nothing is caught here: getMaterial returns null for
                // an unknown name, and that null is added to the list.
                for (String material : pl.getStringList(pt + identifier + ".blocks.list")) {
                    mp.getBlocks().add(Material.getMaterial(material));
                }
                for (String entity : pl.getStringList(pt + identifier + ".mobs.list")) {
                    // An unknown mob name throws; it is printed and skipped.
                    try {
                        mp.getEntities().add(EntityType.valueOf(entity));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                mp.setIdentifier(identifier);
                multipliers.put(identifier, mp);
            }
            Utils.sendLog(t, multipliers.size() + " multipliers configurations");
        } catch (Exception e) {
            e.printStackTrace();
            t.stop();
        }

    }

    public static Collection<Multiplier> getMultipliers() {
        return multipliers.values();
    }

}
