/*
 * Holds one reward entry from the Blocks config section: the block materials it matches, an
 * experience range, an enabled flag, and title, chat and action-bar notification texts, each with
 * its own switch. The constructor reads everything once from Blocks.<id>, and the object is then
 * read only through its getters.
 */
package pk.valvovo.leveller.managers.block;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

import pk.valvovo.leveller.Main;

public class Block {

    private static final FileConfiguration pl = Main.getInstance().getConfig();

    private List<Material> material = new ArrayList<>();
    private Integer expMin;
    private Integer expMax;
    private boolean enabled;
    private boolean chatNotify;
    private boolean titleNotify;
    private boolean actionbarNotify;

    private String title;
    private String subtitle;
    private List<String> chat = new ArrayList<>();
    private String actionbar;

    private final String pt = "Blocks.";

    public Block(String id) {
        // Material.getMaterial gives null for a name it does not recognise, and that null is added
        // as is, so readers of getMaterial should expect null entries.
        for (String mat : pl.getStringList(pt + id + ".materials")) {
            material.add(Material.getMaterial(mat));
        }
        // Absent numbers read as 0 and absent flags as false, so an entry without exp keys grants
        // a range of 0 to 0.
        expMax = pl.getInt(pt + id + ".exp.max");
        expMin = pl.getInt(pt + id + ".exp.min");
        enabled = pl.getBoolean(pt + id + ".enabled");
        chatNotify = pl.getBoolean(pt + id + ".notifications.chat.enabled");
        titleNotify = pl.getBoolean(pt + id + ".notifications.title.enabled");
        actionbarNotify = pl.getBoolean(pt + id + ".notifications.actionbar.enabled");
        // Absent texts read as null.
        title = pl.getString(pt + id + ".notifications.title.title");
        subtitle = pl.getString(pt + id + ".notifications.title.subtitle");
        // This replaces the list made by the field initialiser; an absent key gives an empty list.
        chat = pl.getStringList(pt + id + ".notifications.chat.text");
        actionbar = pl.getString(pt + id + ".notifications.actionbar.text");

    }

    public List<Material> getMaterial() {
        return material;
    }

    public Integer getExpMin() {
        return expMin;
    }

    public Integer getExpMax() {
        return expMax;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChatNotify() {
        return chatNotify;
    }

    public boolean isTitleNotify() {
        return titleNotify;
    }

    public boolean isActionbarNotify() {
        return actionbarNotify;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getChat() {
        return chat;
    }

    public String getActionbar() {
        return actionbar;
    }
}
