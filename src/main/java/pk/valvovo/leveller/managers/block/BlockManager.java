/*
 * Builds one Block for each direct key under Blocks and keeps them in a shared static set, which
 * getBlocks hands out directly.
 */
package pk.valvovo.leveller.managers.block;

import java.util.HashSet;
import java.util.Set;

import pk.valvovo.leveller.Main;
import pk.valvovo.leveller.Utils;
import pk.valvovo.utils.Timming;

public class BlockManager {

    /**
     * Block defines no equals or hashCode, so entries are kept by identity, and a second
     * loadBlocks call adds a fresh copy of every entry.
     */
    private static final Set<Block> blocks = new HashSet<>();

    public static void loadBlocks() {
        final Timming t = new Timming("Blocks").start();
        try {
            for (String id : Main.getInstance().getConfig().getConfigurationSection("Blocks").getKeys(false)) {
                blocks.add(new Block(id));
            }
            Utils.sendLog(t, blocks.size() + " blocks configurations");
        }catch (Exception e) {
            e.printStackTrace();
            t.stop();
        }
    }

    public static Set<Block> getBlocks() {
        return blocks;
    }


}
