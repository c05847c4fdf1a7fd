/*
 * Plain holder for one experience multiplier: its identifier, integer factor and permission
 * string, plus the blocks and entity types it covers, each list with its own enabled switch.
 * MultiplierManager fills it through the setters and by adding to the lists that the getters
 * return.
 */
package pk.valvovo.leveller.managers.multiplier;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class Multiplier {

    private String identifier;
    /**
     * The field is boxed, but the manager sets it from getInt, so a missing key gives 0, not null.
     */
    private Integer multiplier;
    private String permission;
    private boolean blocksEnabled;
    private boolean entitiesEnabled;
    /**
     * It starts empty so the manager can add to it through getBlocks without calling setBlocks
     * first; setBlocks swaps in the caller's own list.
     */
    private List<Material> blocks = new ArrayList<>();
    private List<EntityType> entities = new ArrayList<>();

    public String getIdentifier() {
        return identifier;
    }

    public Integer getMultiplier() {
        return multiplier;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isBlocksEnabled() {
        return blocksEnabled;
    }

    public boolean isEntitiesEnabled() {
        return entitiesEnabled;
    }

    public List<Material> getBlocks() {
        return blocks;
    }

    public List<EntityType> getEntities() {
        return entities;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setMultiplier(Integer multiplier) {
        this.multiplier = multiplier;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setBlocksEnabled(boolean blocksEnabled) {
        this.blocksEnabled = blocksEnabled;
    }

    public void setEntitiesEnabled(boolean entitiesEnabled) {
        this.entitiesEnabled = entitiesEnabled;
    }

    public void setBlocks(List<Material> blocks) {
        this.blocks = blocks;
    }

    public void setEntities(List<EntityType> entities) {
        this.entities = entities;
    }
}
