package com.galvolin.engine.manager;

import com.galvolin.event.handler.EventHandler;

/**
 * Delivers events to the {@code @Handle} methods of the registered handlers.
 */
public interface EventManager {
	void registerEventHandler(EventHandler handler);

	void unregisterEventHandler(EventHandler handler);

	/**
	 * Any object can be an event; handlers pick it by its type.
	 */
	void dispatchEvent(Object event);
}
