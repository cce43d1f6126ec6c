package com.galvolin.event.handler;

/**
 * Marks an object that receives events through its {@code @Handle} methods.
 */
public interface EventHandler {
}
