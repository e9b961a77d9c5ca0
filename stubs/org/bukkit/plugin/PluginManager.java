/* Stand-in for the Spigot 1.8.8 server (stubs/, see README): only what the plugin calls. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Hands each event to the registered handlers of its class or of a superclass, in order. */
public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	/**
	 * Takes only public handler methods and reads neither priority nor ignoreCancelled; Bukkit
	 * also registers non-public handlers and orders calls by priority.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Object[] { method, listener, plugin });
			}
		}
	}

	public void unregisterAll(Plugin plugin) {
		for (int i = handlers.size() - 1; i >= 0; i--) {
			if (handlers.get(i)[2] == plugin) {
				handlers.remove(i);
			}
		}
	}

	public <T extends Event> T callEvent(T event) {
		for (Object[] handler : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) handler[0];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[1], event);
				} catch (InvocationTargetException e) {
					System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + ((Plugin) handler[2]).getName());
					e.getCause().printStackTrace(System.out);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}
}
