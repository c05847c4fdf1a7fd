/*
 * Loads the PvP reward settings from the plugin config into static fields: an enabled flag, an
 * experience range, and separate title, subtitle, chat and action-bar texts with on/off flags for
 * the winner and the loser. init must run before other code reads these fields, and until then
 * they hold Java defaults of false, null or the empty lists below. The config handle is taken
 * once, when the class first loads, so Main.getInstance() must already return the plugin by then.
 */
package pk.valvovo.leveller.managers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

import pk.valvovo.leveller.Main;
import pk.valvovo.leveller.Utils;
import pk.valvovo.utils.Timming;

public class PlayerVsPlayer {

    private static final FileConfiguration pl = Main.getInstance().getConfig();
    public static boolean enabled;
    /**
     * Both bounds are filled by getInt in init, so a missing key gives 0 rather than null.
     */
    public static Integer expMin;
    public static Integer expMax;

    public static String winnerMessTitle;
    public static String winnerMessSubTitle;
    /**
     * init replaces this list wholesale with getStringList, and an absent key yields an empty
     * list, not null.
     */
    public static List<String> winnerMessChat = new ArrayList<>();
    public static String winnerMessActionBar;
    public static boolean winnerMessTitleEnabled;
    public static boolean winnerMessChatEnabled;
    public static boolean winnerMessActionBarEnabled;

    public static String loserMessTitle;
    public static String loserMessSubTitle;
    public static List<String> loserMessChat = new ArrayList<>();
    public static String loserMessActionBar;
    public static boolean loserMessTitleEnabled;
    public static boolean loserMessChatEnabled;
    public static boolean loserMessActionBarEnabled;

    public static void init() {
        final Timming t = new Timming("PlayerVsPlayer");
        try {
            // Every key below is read under the PlayerVsPlayer section; for example, pt +
            // "winner.title.title" reads PlayerVsPlayer.winner.title.title.
            String pt = "PlayerVsPlayer.";
            enabled = pl.getBoolean(pt + "enabled");
            expMin = pl.getInt(pt + "exp.min");
            expMax = pl.getInt(pt + "exp.max");

            winnerMessTitle = pl.getString(pt + "winner.title.title");
            winnerMessSubTitle = pl.getString(pt + "winner.title.subtitle");
            winnerMessChat = pl.getStringList(pt + "winner.chat.text");
            winnerMessActionBar = pl.getString(pt + "winner.actionbar.text");
            winnerMessTitleEnabled = pl.getBoolean(pt + "winner.title.enabled");
            winnerMessChatEnabled = pl.getBoolean(pt + "winner.chat.enabled");
            winnerMessActionBarEnabled = pl.getBoolean(pt + "winner.actionbar.enabled");

            loserMessTitle = pl.getString(pt + "loser.title.title");
            loserMessSubTitle = pl.getString(pt + "loser.title.subtitle");
            loserMessChat = pl.getStringList(pt + "loser.chat.text");
            loserMessActionBar = pl.getString(pt + "loser.actionbar.text");
            loserMessTitleEnabled = pl.getBoolean(pt + "loser.title.enabled");
            loserMessChatEnabled = pl.getBoolean(pt + "loser.chat.enabled");
            loserMessActionBarEnabled = pl.getBoolean(pt + "loser.actionbar.enabled");
            Utils.sendLog(t, "PlayerVsPlayer configuration");
        }catch (Exception e) {
            // On any failure the fields read so far keep their new values and the rest keep
            // whatever they held before; the timer is then stopped.
            e.printStackTrace();
            t.stop();
        }
    }

}
