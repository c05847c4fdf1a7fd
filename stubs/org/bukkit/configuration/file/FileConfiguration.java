// Stand-in for the Bukkit/Spigot API (served by no reachable registry): only the members that are called.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection {

    private FileConfiguration(Map<?, ?> values) {
        super(values);
    }

    /**
     * Reads a YAML document; an empty one gives an empty configuration.
     */
    public static FileConfiguration load(InputStream in) {
        Map<?, ?> values = new Yaml().load(in);
        return new FileConfiguration(values == null ? Map.of() : values);
    }
}
