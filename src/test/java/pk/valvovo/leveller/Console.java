package pk.valvovo.leveller;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

import standin.Server;

/**
 * Enables the plug-in as the stand-in server does, and keeps every line printed and logged since.
 */
final class Console {

    private static final StringBuffer text = new StringBuffer();

    /**
     * Writes the given config.yml, or removes it when config is null, then enables the plug-in.
     */
    static JavaPlugin enable(String config) throws Exception {
        Path file = Path.of("plugins/Leveller/config.yml");
        Files.deleteIfExists(file);
        if (config != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, config);
        }
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                text.append(line).append('\n');
                super.println(line);
            }
        });
        Logger.getLogger("").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                text.append(record.getMessage()).append('\n');
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return Server.enable();
    }

    /**
     * Carries out a console line and returns what it printed.
     */
    static List<String> run(String line) {
        int from = text.length();
        Server.run(line);
        return Arrays.asList(text.substring(from).split("\n"));
    }

    static String text() {
        return text.toString();
    }

    static void await(String expected) throws InterruptedException {
        for (int i = 0; i < 300 && !text().contains(expected); i++) {
            Thread.sleep(100);
        }
        if (!text().contains(expected)) {
            fail("never printed: " + expected + "\n" + text());
        }
    }
}
