/*
 * Awards levelling experience when a player breaks a block. Each enabled block entry whose
 * materials include the broken type rolls an amount. The amount is multiplied by every block
 * multiplier the player has permission for, added through the AlonsoLevels API, and announced with
 * the entry's chat, action bar and title notices. Cancelled breaks never count, and creative-mode
 * breaks count only when Blocks.Exp-With-Creative-Gm is true.
 */
package pk.valvovo.leveller.listeners;

import com.alonsoaliaga.alonsolevels.api.AlonsoLevelsAPI;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import pk.valvovo.leveller.Main;
import pk.valvovo.leveller.Utils;
import pk.valvovo.leveller.managers.block.Block;
import pk.valvovo.leveller.managers.block.BlockManager;
import pk.valvovo.leveller.managers.multiplier.Multiplier;
import pk.valvovo.leveller.managers.multiplier.MultiplierManager;

public class BlockBreak implements Listener {

    private String replacePlaceholders(String t, Integer exp, String block) {
        return t
                .replaceAll("%exp%", String.valueOf(exp))
                .replaceAll("%block%", block);
    }

    private void sendMess(Block b, Player p, Integer exp, String block) {
        if (b.isChatNotify()) {
            for (String mess : b.getChat()) {
                Utils.sendMessage(p, replacePlaceholders(mess, exp, block));
            }
        }
        if (b.isActionbarNotify()) {
            Utils.sendBar(p, replacePlaceholders(b.getActionbar(), exp, block));
        }
        if (b.isTitleNotify()) {
            Utils.sendTitle(p, replacePlaceholders(b.getTitle(), exp, block), replacePlaceholders(b.getSubtitle(), exp, block));
        }
    }

    /**
     * Scans every entry and every material in it, so several entries listing the broken type, or
     * one entry listing it twice, each award a separate roll.
     */
    public void expForBlock(org.bukkit.block.Block b, Player p) {
        for (Block block : BlockManager.getBlocks()) {
            for (Material mat : block.getMaterial()) {
                if (b.getType().equals(mat) && block.isEnabled()) {
                    // The upper argument is one past the configured maximum; for example, min 2
                    // and max 5 pass 2 and 6.
                    int randomexp = Utils.getRandom(block.getExpMin(), block.getExpMax() + 1);
                    for (Multiplier mp : MultiplierManager.getMultipliers()) {
                        if (p.hasPermission(mp.getPermission()) && mp.getBlocks().contains(b.getType()) && mp.isBlocksEnabled()) {
                            // Matching multipliers stack, so a roll of 4 with multipliers 2 and 3
                            // gives 24, and the compound assignment keeps the result an int.
                            randomexp *= mp.getMultiplier();
                        }
                    }
                    AlonsoLevelsAPI.addExperience(p.getUniqueId(), randomexp);
                    sendMess(block, p, randomexp, b.getType().name());
                }
            }

        }
    }

    /**
     * Holds the config object fetched when the listener is created.
     */
    public FileConfiguration pl = Main.getInstance().getConfig();

    @EventHandler
    public void kopanie(BlockBreakEvent e) {
        if (!e.isCancelled()) {
            if (e.getPlayer().getGameMode() == GameMode.CREATIVE) {
                if (pl.getBoolean("Blocks.Exp-With-Creative-Gm")) {
                    expForBlock(e.getBlock(), e.getPlayer());
                }
            } else {
                expForBlock(e.getBlock(), e.getPlayer());
            }
        }
    }
}
