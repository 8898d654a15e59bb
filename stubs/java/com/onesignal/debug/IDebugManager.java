// Stand-in for the OneSignal SDK's debug manager (not served by any registry).
package com.onesignal.debug;

public interface IDebugManager {

    void setLogLevel(LogLevel logLevel);
}
