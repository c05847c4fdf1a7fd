// Stand-in for the Bukkit/Spigot API (served by no reachable registry): only the members that are called.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private record Handler(Listener listener, Method method) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    /**
     * Calls each handler whose parameter the event is an instance of. As in Bukkit, a handler that
     * throws is reported and the others still run.
     */
    public void callEvent(Event event) {
        for (Handler h : handlers) {
            if (h.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    h.method().invoke(h.listener(), event);
                } catch (ReflectiveOperationException e) {
                    System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + h.listener().getClass().getName());
                    e.getCause().printStackTrace();
                }
            }
        }
    }
}
