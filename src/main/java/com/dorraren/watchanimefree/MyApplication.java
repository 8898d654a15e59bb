/*
 * Sets up the app process: it forces the dark theme, starts OneSignal push and asks for
 * notification permission, initializes DialogX, and runs app open ads. The class listens to
 * activity callbacks to remember the foreground activity, and to the process lifecycle so that
 * each time the whole app returns to the foreground, onStart asks the inner AppOpenAdManager to
 * show its cached ad. The manager keeps one ad together with its loading and showing flags and its
 * load time. When asked to show an ad that is missing or older than four hours, it reports
 * completion at once and, if consent allows, starts a new load.
 */
package com.dorraren.watchanimefree;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorraren.watchanimefree.ad.GoogleMobileAdsConsentManager;
import com.dorraren.watchanimefree.constant.Constant;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.kongzue.dialogx.DialogX;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import java.util.Date;

/**
 * Both interfaces are registered in onCreate: the activity callbacks track the current activity,
 * and the process observer triggers ads on foreground.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static final String TAG = "MyApplication";

    // Inisialisasi variabel Ad Manager dan activity
    private AppOpenAdManager appOpenAdManager;
    /**
     * Last activity started while no ad was showing; onStart shows ads on it and the manager uses
     * it as the context for loads.
     */
    private Activity currentActivity;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    /**
     * Gets one call for each show attempt that passes the already-showing check: right away when
     * no fresh ad exists, otherwise after the ad is dismissed or fails to show.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    // onCreate diatur untuk mendaftar callback dan observer
    @Override
    public void onCreate() {
        super.onCreate();
        // Applies to every activity whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        // Registrasi ActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(this);
        // Registrasi observer lifecycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Buat instance dari AppOpenAdManager
        appOpenAdManager = new AppOpenAdManager();
        // Aktifkan logging log level(untuk debugging)
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

// Initialize with your OneSignal App ID
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID);

        // The first argument is false, so a previously denied user is not sent to the settings
        // screen; Continue.none() ignores the result.
        OneSignal.getNotifications().requestPermission(false, Continue.none());

        // WaitDialog and PopTip show nothing until DialogX knows the application.
        DialogX.init(this);
    }

    // onStart diatur untuk menampilkan iklan app open jika tersedia
    @Override
    public void onStart(LifecycleOwner owner){
        // Process onStart fires once when the app as a whole comes to the foreground, not for
        // every activity, and uses the overload with an empty listener.
        DefaultLifecycleObserver.super.onStart(owner);
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    // Update activity saat ini setiap kali activity berpindah ke aktivitas yang sedang berjalan di latar depan
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is on screen the ad's own activity starts; skipping it keeps currentActivity
        // pointing at the app's activity.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    /**
     * Public entry points that let activities preload an ad or show one with their own completion
     * listener.
     */
    public void loadAd(Activity activity) {
        appOpenAdManager.loadAd(activity);
    }

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    // Kelas AppOpenAdManager
    private class AppOpenAdManager {
        private static final String LOG_TAG = "AppOpenAdManager";

        /**
         * Built during field setup; the manager is created in onCreate after super.onCreate, so
         * the application context is ready.
         */
        private final GoogleMobileAdsConsentManager googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(getApplicationContext());

        private AppOpenAd appOpenAd = null;
        /**
         * The flags keep loads and shows from overlapping; loadTime is in epoch milliseconds and
         * is set only on success.
         */
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        public AppOpenAdManager () {

        }

        // Metode untuk meminta file iklan
        private void loadAd(Context context) {
            // Jangan muat iklan jika iklan sedang dimuat atau jika iklan sudah tersedia.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            // Set before the asynchronous load so repeated calls return early until one of the
            // callbacks clears it.
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    Constant.adOpen,
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {

                            appOpenAd = ad;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();

                            Log.d(LOG_TAG, "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failure leaves appOpenAd null, so the next show attempt retries
                            // the load.
                            isLoadingAd = false;
                            Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is less than 14,400,000
            // for 4 hours, so true; at 5 hours it is false.
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        /**
         * Holds only when an ad exists and is under four hours old; a stale ad reads as
         * unavailable, and the next failed show replaces it through loadAd.
         */
        private boolean isAdAvailable() {
            // Periksa objek ad. Jika sudah lebih dari n jam sejak ad dimuat, file tersebut telah dianggap kedaluwarsa dan tidak boleh ditampilkan kepada pengguna.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);

        }

        private void showAdIfAvailable(@NonNull final Activity activity){
            // Used by the process onStart, where nothing waits for the result.
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {

                        }
                    });
        }

        private void showAdIfAvailable(
                @NonNull final Activity activity,
                @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            // Abaikan permintaan untuk menampilkan iklan jika iklan sudah muncul.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            // Jika iklan tidak tersedia, ambil file, lalu panggilan balik.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                // The listener runs before the load starts, so the caller never waits. The load
                // uses currentActivity, not the activity passed in.
                onShowAdCompleteListener.onShowAdComplete();
                if (googleMobileAdsConsentManager.canRequestAds()) {
                    loadAd(currentActivity);
                }
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");

            // The callback has to be attached before show() so that dismissal or failure resets
            // the state and reloads.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Bersihkan referensi iklan.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                            onShowAdCompleteListener.onShowAdComplete();
                            // Jika diizinkan, mintalah iklan lainnya.
                            if (googleMobileAdsConsentManager.canRequestAds()) {
                                // The replacement loads with the activity the ad was shown on.
                                loadAd(activity);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Hapus referensi iklan.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            onShowAdCompleteListener.onShowAdComplete();
                            if (googleMobileAdsConsentManager.canRequestAds()) {
                                loadAd(activity);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show() so onActivityStarted ignores the ad's activity and repeated show
            // calls return early.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

    // onActivityCreated dapat diganti berdasarkan kebutuhan Anda.
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    /**
     * The remaining lifecycle callbacks exist only to satisfy the interface and do nothing.
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }
}
