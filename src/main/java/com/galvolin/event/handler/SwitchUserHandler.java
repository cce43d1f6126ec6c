package com.galvolin.event.handler;

/** Handler passed with a switch-user request. */
public abstract class SwitchUserHandler implements EventHandler {
}
