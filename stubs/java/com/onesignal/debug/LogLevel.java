// Stand-in for the OneSignal SDK's log level (not served by any registry).
package com.onesignal.debug;

public enum LogLevel {
    NONE,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE
}
