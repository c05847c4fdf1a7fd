/*
 * Holds one reward entry from the Mobs config section: the entity types it matches, an experience
 * range, an enabled flag, and title, chat and action-bar texts, each with its own switch. The
 * constructor reads Mobs.<id> once and the getters then expose the values. The lists are returned
 * as the same objects, so a caller that changes one changes this entry.
 */
package pk.valvovo.leveller.managers.mob;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;

import pk.valvovo.leveller.Main;

public class Mob {

    private static final FileConfiguration pl = Main.getInstance().getConfig();

    /**
     * Only names that parse as an EntityType end up here, so a list of three names with one
     * misspelt yields two entries.
     */
    private List<EntityType> entity = new ArrayList<>();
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

    private final String pt = "Mobs.";

    public Mob(String id) {
        for (String name : pl.getStringList(pt + id + ".entities")) {
            // EntityType.valueOf throws on an unknown or wrongly cased name; such a name is
            // printed and skipped.
            try {
                entity.add(EntityType.valueOf(name));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Missing numbers read as 0 and missing flags as false, so an entry without exp keys
        // grants a range of 0 to 0.
        expMax = pl.getInt(pt + id + ".exp.max");
        expMin = pl.getInt(pt + id + ".exp.min");
        enabled = pl.getBoolean(pt + id + ".enabled");
        chatNotify = pl.getBoolean(pt + id + ".notifications.chat.enabled");
        titleNotify = pl.getBoolean(pt + id + ".notifications.title.enabled");
        actionbarNotify = pl.getBoolean(pt + id + ".notifications.actionbar.enabled");
        // Missing texts read as null; the chat list below becomes empty instead.
        title = pl.getString(pt + id + ".notifications.title.title");
        subtitle = pl.getString(pt + id + ".notifications.title.subtitle");
        chat = pl.getStringList(pt + id + ".notifications.chat.text");
        actionbar = pl.getString(pt + id + ".notifications.actionbar.text");

    }

    public List<EntityType> getEntity() {
        return entity;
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
