// Stand-in for the OneSignal SDK (not served by any registry): calls take effect silently and nothing is sent.
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.IDebugManager;
import com.onesignal.notifications.INotificationsManager;

public final class OneSignal {

    private static final IDebugManager DEBUG = logLevel -> { };
    // No permission UI here, so a request completes at once with false, without resuming.
    private static final INotificationsManager NOTIFICATIONS = (fallbackToSettings, continuation) -> Boolean.FALSE;
    private static boolean initialized;

    private OneSignal() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static IDebugManager getDebug() {
        return DEBUG;
    }

    public static INotificationsManager getNotifications() {
        return NOTIFICATIONS;
    }

    public static void initWithContext(Context context, String appId) {
        initialized = true;
    }
}
