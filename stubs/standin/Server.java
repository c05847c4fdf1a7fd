// Stand-in for the Minecraft server that hosts the plug-in: it loads, enables and disables the
// plug-in and turns console lines into the game events Leveller listens to, and no more.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Server {

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) {
                run(line.trim());
            }
        }
        plugin.onDisable();
    }

    /**
     * Creates the main class that plugin.yml names and enables it.
     */
    public static JavaPlugin enable() throws ReflectiveOperationException {
        String main = FileConfiguration.load(Server.class.getClassLoader().getResourceAsStream("plugin.yml")).getString("main");
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        // Only the constructor and onEnable run here, whereas a real server calls onLoad before
        // onEnable.
        plugin.onEnable();
        return plugin;
    }

    /**
     * Carries out one console line; a line it cannot carry out is reported and skipped.
     */
    public static void run(String line) {
        String[] words = line.split("\\s+");
        PluginManager pm = Bukkit.getPluginManager();
        try {
            switch (words[0]) {
                case "break" -> {
                    Material material = Material.getMaterial(words[2]);
                    if (material == null) {
                        throw new IllegalArgumentException("unknown material " + words[2]);
                    }
                    pm.callEvent(new BlockBreakEvent(new Block(material), player(words[1])));
                }
                case "kill" -> {
                    LivingEntity mob = new LivingEntity(EntityType.valueOf(words[2]));
                    mob.setKiller(player(words[1]));
                    pm.callEvent(new EntityDeathEvent(mob));
                }
                case "pvp" -> {
                    Player victim = player(words[2]);
                    victim.setKiller(player(words[1]));
                    pm.callEvent(new PlayerDeathEvent(victim));
                }
                case "gamemode" -> player(words[1]).setGameMode(GameMode.valueOf(words[2]));
                case "perm" -> player(words[1]).addPermission(words[2]);
                default -> throw new IllegalArgumentException("unknown command; use break, kill, pvp, gamemode, perm or stop");
            }
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            String why = e instanceof ArrayIndexOutOfBoundsException ? "a word is missing" : e.getMessage();
            System.out.println("Cannot carry out \"" + line + "\": " + why);
        }
    }

    /**
     * The player of that name, who comes into being when first named.
     */
    private static Player player(String name) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        Player p = new Player(name);
        // A new name joins the online list at once, whereas on a real server players appear only
        // by connecting and plug-ins cannot change the online-player collection.
        Bukkit.getOnlinePlayers().add(p);
        return p;
    }
}
