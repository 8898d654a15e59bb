// Stand-in for the OneSignal SDK's notifications manager (not served by any registry); requestPermission is a Kotlin suspend call seen from Java.
package com.onesignal.notifications;

import kotlin.coroutines.Continuation;

public interface INotificationsManager {

    Object requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation);
}
