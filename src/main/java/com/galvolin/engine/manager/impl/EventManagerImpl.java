/*
 * Reflective event dispatch over a copy-on-write list, so handlers may register or unregister
 * while an event is being delivered.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.engine.manager.EventManager;
import com.galvolin.event.Handle;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.event.handler.OnceEventHandler;
import com.galvolin.utils.Debug;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls each registered handler's {@code @Handle} methods, private ones and those of its
 * superclasses included, whose types match the event. A once-only handler is dropped after the
 * first event it takes.
 */
public class EventManagerImpl implements EventManager {
	private final CopyOnWriteArrayList<EventHandler> handlers = new CopyOnWriteArrayList<>();

	@Override
	public void registerEventHandler(EventHandler handler) {
		// addIfAbsent compares with equals, so registering the same handler twice still delivers
		// each event to it once.
		handlers.addIfAbsent(handler);
	}

	@Override
	public void unregisterEventHandler(EventHandler handler) {
		handlers.remove(handler);
	}

	@Override
	public void dispatchEvent(Object event) {
		for (EventHandler handler : handlers) {
			boolean handled = false;
			for (Class<?> c = handler.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				for (Method method : c.getDeclaredMethods()) {
					Handle handle = method.getAnnotation(Handle.class);
					// Annotated methods with more or fewer than one parameter are skipped.
					if (handle == null || method.getParameterTypes().length != 1 || !accepts(handle, event)) {
						continue;
					}
					handled = true;
					try {
						method.setAccessible(true);
						method.invoke(handler, event);
					} catch (InvocationTargetException e) {
						// A handler's own exception is logged by its cause and does not stop
						// delivery to the other handlers.
						Debug.w("EventManager", e.getCause());
					} catch (IllegalAccessException e) {
						Debug.w("EventManager", e);
					}
				}
			}
			// Removal happens after all of the handler's matching methods ran; the loop carries on
			// over the snapshot taken when it began.
			if (handled && handler instanceof OnceEventHandler) {
				handlers.remove(handler);
			}
		}
	}

	private static boolean accepts(Handle handle, Object event) {
		// An annotation may list several types; an instance of any of them, subclasses included,
		// matches.
		for (Class<?> type : handle.value()) {
			if (type.isInstance(event)) {
				return true;
			}
		}
		return false;
	}

}
