package com.galvolin.event.handler;

/**
 * A handler that is dropped after it has received one event.
 */
public interface OnceEventHandler extends EventHandler {
}
