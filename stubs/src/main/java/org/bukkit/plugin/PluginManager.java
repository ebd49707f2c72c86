// Stand-in for the Bukkit API, written for the plug-ins in this project: not the real library.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Hands each event the server fires to the listener methods registered for its type. */
public class PluginManager {
    private final List<Registration> registrations = new ArrayList<>();

    private static class Registration {
        final Listener listener;
        final Method method;
        final Plugin plugin;

        Registration(Listener listener, Method method, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.plugin = plugin;
        }
    }

    /** Registers every public method of the listener that is marked {@link EventHandler} and takes one event. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods count; Bukkit also registers the listener's own non-public handlers.
        for (Method method : listener.getClass().getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && parameters.length == 1
                    && Event.class.isAssignableFrom(parameters[0])) {
                registrations.add(new Registration(listener, method, plugin));
            }
        }
    }

    /** Calls each handler for the event; one that throws is logged and the others still run. */
    public void callEvent(Event event) {
        // Handlers run in registration order, without Bukkit's EventPriority ordering or
        // ignoreCancelled.
        for (Registration registration : registrations) {
            if (!registration.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                registration.method.invoke(registration.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass event "
                        + event.getClass().getSimpleName() + " to " + registration.plugin.getDescription().getName(), cause);
            }
        }
    }
}
