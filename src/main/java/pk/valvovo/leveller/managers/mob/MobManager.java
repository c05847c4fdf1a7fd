/*
 * Turns each direct key under Mobs into a Mob and gathers them in one static set, which getMobs
 * returns without copying.
 */
package pk.valvovo.leveller.managers.mob;

import java.util.HashSet;
import java.util.Set;

import pk.valvovo.leveller.Main;
import pk.valvovo.leveller.Utils;
import pk.valvovo.utils.Timming;

public class MobManager {
    /**
     * Mob has no equals or hashCode, so a second load adds new objects next to the old ones
     * instead of replacing them.
     */
    private static final Set<Mob> mobs = new HashSet<>();

    public static void loadMobs() {
        final Timming t = new Timming("Mobs");
        try {
            // A missing "Mobs" section ends the loop. Mobs added before that stay.
            for (String id : Main.getInstance().getConfig().getConfigurationSection("Mobs").getKeys(false)) {
                mobs.add(new Mob(id));
            }
            Utils.sendLog(t, mobs.size() + " mobs configurations");
        }catch (Exception e) {
            e.printStackTrace();
            t.stop();
        }
    }

    public static Set<Mob> getMobs() {
        return mobs;
    }


}
