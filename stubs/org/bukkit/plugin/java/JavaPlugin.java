// Stand-in for the Bukkit/Spigot API (served by no reachable registry): only the members that are called.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The plug-in's name comes from plugin.yml on the class path; its data folder is plugins/<name>
 * under the working directory.
 */
public abstract class JavaPlugin implements Plugin {

    private final String name = FileConfiguration.load(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getString("name");
    private final File configFile = new File(new File("plugins", name), "config.yml");
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            configFile.getParentFile().mkdirs();
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("Could not save " + configFile, e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            try (InputStream in = Files.newInputStream(configFile.toPath())) {
                config = FileConfiguration.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Could not read " + configFile, e);
            }
        }
        return config;
    }
}
