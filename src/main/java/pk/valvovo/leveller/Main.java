/*
 * Plugin entry point. On enable it stores itself as the shared instance, writes the default config
 * if none exists and starts the Discord bot when Bot.enabled is true. It then registers the event
 * listeners and loads the block, mob, player-versus-player and multiplier settings. On disable it
 * shuts the bot down if one was started.
 */
package pk.valvovo.leveller;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import pk.valvovo.leveller.listeners.BlockBreak;
import pk.valvovo.leveller.listeners.EntityKill;
import pk.valvovo.leveller.listeners.LevelUp;
import pk.valvovo.leveller.listeners.PlayervsP;
import pk.valvovo.leveller.managers.PlayerVsPlayer;
import pk.valvovo.leveller.managers.block.BlockManager;
import pk.valvovo.leveller.managers.mob.MobManager;
import pk.valvovo.leveller.managers.multiplier.MultiplierManager;
import pk.valvovo.utils.Timming;

public final class Main extends JavaPlugin {

    public DiscordClient dc;

    private static Main instance;

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Must come first, because DiscordClient and every listener read the config through
        // getInstance while they are being constructed.
        instance = this;
        this.saveDefaultConfig();
        if (getConfig().getBoolean("Bot.enabled")) {
            dc = new DiscordClient();
        }
        loadListeners(Bukkit.getPluginManager());
        loadManagers();
    }

    @Override
    public void onDisable() {
        if (dc != null) {
            dc.shutdown();
        }
    }

    private void loadListeners(PluginManager pm) {
        Timming t = new Timming("Listeners").start();
        try {
            // dc is set whenever Bot.enabled is true, even if login failed inside the constructor,
            // so LevelUp can be registered with no live connection.
            if (dc != null) {
                pm.registerEvents(new LevelUp(), this);
            }
            pm.registerEvents(new BlockBreak(), this);
            pm.registerEvents(new PlayervsP(), this);
            pm.registerEvents(new EntityKill(), this);
            Utils.sendLog(t, "listeners");
        } catch (Exception e) {
            e.printStackTrace();
            t.stop();
        }
    }

    private void loadManagers() {
        Timming t = new Timming("Managers");
        try {
            BlockManager.loadBlocks();
            MobManager.loadMobs();
            PlayerVsPlayer.init();
            MultiplierManager.loadMultipliers();
            Utils.sendLog(t, "managers");
        } catch (Exception e) {
            e.printStackTrace();
            t.stop();
        }
    }
}
