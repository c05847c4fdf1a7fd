/*
 * Moves experience from a killed player to the player who killed them, when the
 * player-versus-player feature is enabled. The amount is rolled between the configured minimum and
 * maximum, taken from the loser and given to the winner. Each side then gets the title, chat and
 * action bar notices that PlayerVsPlayer switches on, with %player% naming the other side.
 */
package pk.valvovo.leveller.listeners;

import com.alonsoaliaga.alonsolevels.api.AlonsoLevelsAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

import pk.valvovo.leveller.Utils;
import pk.valvovo.leveller.managers.PlayerVsPlayer;

public class PlayervsP implements Listener {

    /**
     * Fills %player% with the name of the player passed in, and sendMess passes the opposite side
     * for each message.
     */
    private String replacePlaceholders(Player p, String t, Integer exp) {
        return t
                .replaceAll("%exp%", String.valueOf(exp))
                .replaceAll("%player%", p.getName());
    }

    private void sendMess(Player w, Player l, Integer e) {
        if (PlayerVsPlayer.winnerMessTitleEnabled) {
            Utils.sendTitle(w, replacePlaceholders(l, PlayerVsPlayer.winnerMessTitle, e), replacePlaceholders(l, PlayerVsPlayer.winnerMessSubTitle, e));
        }
        if (PlayerVsPlayer.winnerMessChatEnabled) {
            for (String mess : PlayerVsPlayer.winnerMessChat) {
                Utils.sendMessage(w, replacePlaceholders(l, mess, e));
            }
        }
        if (PlayerVsPlayer.winnerMessActionBarEnabled) {
            Utils.sendBar(w, replacePlaceholders(l, PlayerVsPlayer.winnerMessActionBar, e));
        }

        if (PlayerVsPlayer.loserMessTitleEnabled) {
            Utils.sendTitle(l, replacePlaceholders(w, PlayerVsPlayer.loserMessTitle, e), replacePlaceholders(w, PlayerVsPlayer.loserMessSubTitle, e));
        }
        if (PlayerVsPlayer.loserMessChatEnabled) {
            for (String mess : PlayerVsPlayer.loserMessChat) {
                Utils.sendMessage(l, replacePlaceholders(w, mess, e));
            }
        }
        if (PlayerVsPlayer.loserMessActionBarEnabled) {
            Utils.sendBar(l, replacePlaceholders(w, PlayerVsPlayer.loserMessActionBar, e));
        }
    }

    private void expForKill(Player win, Player lose) {
        int randomExp = Utils.getRandom(PlayerVsPlayer.expMin, PlayerVsPlayer.expMax + 1);
        // The check is strictly greater, so a loser with 10 experience and a roll of 10 loses
        // nothing, the winner gains nothing and no message is sent.
        if (AlonsoLevelsAPI.getExperience(lose.getUniqueId()) > randomExp) {
            AlonsoLevelsAPI.addExperience(win.getUniqueId(), randomExp);
            AlonsoLevelsAPI.removeExperience(lose.getUniqueId(), randomExp);
            sendMess(win, lose, randomExp);
        }
    }

    @EventHandler
    public void kill(PlayerDeathEvent e) {
        // The flag and message settings are static fields filled by PlayerVsPlayer.init during
        // Main's loadManagers.
        if (!PlayerVsPlayer.enabled) {
            return;
        }
        if (e.getEntity().getKiller() != null && e.getEntity().getKiller().getPlayer() != null) {
            expForKill(e.getEntity().getKiller(), e.getEntity().getPlayer());
        }
    }
}
