package com.galvolin.event.exevent;

/** Sent when an activity of the game or the SDK starts. */
public class ActivityStartEvent {
}
