package com.galvolin.event.handler;

/** Handler passed with a user-centre request. */
public abstract class UserInfoHandler implements EventHandler {
}
