/*
 * Awards levelling experience when a player kills a mob. Every enabled mob entry that lists the
 * dead entity's type rolls an amount and applies each entity multiplier the killer has permission
 * for. It then adds the result through the AlonsoLevels API and sends that entry's notices with
 * %exp% and %mob% filled in. Kills made in creative mode count only when Mobs.Exp-With-Creative-Gm
 * is true.
 */
package pk.valvovo.leveller.listeners;

import com.alonsoaliaga.alonsolevels.api.AlonsoLevelsAPI;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

import pk.valvovo.leveller.Main;
import pk.valvovo.leveller.Utils;
import pk.valvovo.leveller.managers.mob.Mob;
import pk.valvovo.leveller.managers.mob.MobManager;
import pk.valvovo.leveller.managers.multiplier.Multiplier;
import pk.valvovo.leveller.managers.multiplier.MultiplierManager;

public class EntityKill implements Listener {

    private String replacePlaceholders(String t, Integer exp, String mob) {
        return t
                .replaceAll("%exp%", String.valueOf(exp))
                .replaceAll("%mob%", mob);
    }

    private void sendMess(Mob m, Player p, Integer exp, String mob) {
        if (m.isChatNotify()) {
            for (String mess : m.getChat()) {
                Utils.sendMessage(p, replacePlaceholders(mess, exp, mob));
            }
        }
        if (m.isActionbarNotify()) {
            Utils.sendBar(p, replacePlaceholders(m.getActionbar(), exp, mob));
        }
        if (m.isTitleNotify()) {
            Utils.sendTitle(p, replacePlaceholders(m.getTitle(), exp, mob), replacePlaceholders(m.getSubtitle(), exp, mob));
        }
    }

    public void expForMobKill(Entity e, Player p) {
        for (Mob mob : MobManager.getMobs()) {
            for (EntityType et : mob.getEntity()) {
                // Each matching entry, and each repeated listing of the type within one entry,
                // awards its own roll.
                if (et.equals(e.getType()) && mob.isEnabled()) {
                    // Passes one past the configured maximum as the upper argument, as BlockBreak
                    // does.
                    int randomexp = Utils.getRandom(mob.getExpMin(), mob.getExpMax() + 1);
                    for (Multiplier mp : MultiplierManager.getMultipliers()) {
                        if (p.hasPermission(mp.getPermission()) && mp.getEntities().contains(e.getType()) && mp.isEntitiesEnabled()) {
                            // Multipliers apply one after another, so a roll of 5 with multipliers
                            // 2 and 2 gives 20.
                            randomexp *= mp.getMultiplier();
                        }
                    }
                    AlonsoLevelsAPI.addExperience(p.getUniqueId(), randomexp);
                    // The mob placeholder gets the entity type's name, not the entity's display
                    // name.
                    sendMess(mob, p, randomexp, et.getName());
                }
            }

        }
    }

    public FileConfiguration pl = Main.getInstance().getConfig();

    @EventHandler
    public void mobkill(EntityDeathEvent e) {
        // Deaths without a player killer, such as fall damage or a mob attack, award nothing.
        if (e.getEntity().getKiller() == null || e.getEntity().getKiller().getPlayer() == null) {
            return;
        }

        if (e.getEntity().getKiller().getPlayer().getGameMode() == GameMode.CREATIVE) {
            if (pl.getBoolean("Mobs.Exp-With-Creative-Gm")) {
                expForMobKill(e.getEntity(), e.getEntity().getKiller().getPlayer());
            }
        } else {
            expForMobKill(e.getEntity(), e.getEntity().getKiller().getPlayer());
        }
    }
}
