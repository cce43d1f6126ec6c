package com.galvolin.event;

/** Sent before the platform releases its managers. */
public class PlatformReleaseEvent {
}
