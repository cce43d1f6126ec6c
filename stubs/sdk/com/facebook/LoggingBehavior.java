// Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt): plain, only the
// members the project calls.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
