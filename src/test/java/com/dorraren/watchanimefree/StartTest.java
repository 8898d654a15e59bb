/*
 * Robolectric checks of app start-up. Each test that calls launchApp then inspects what the start
 * left behind: the values in Constant, the Audience Network flag, which fragment each
 * bottom-navigation item shows, the process lifecycle, and the app-open ad manager. The manager is
 * reached through its private fields by reflection, so the tests can plant a fake ad and a chosen
 * load time.
 */
package com.dorraren.watchanimefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.fragment.FavoritesFragment;
import com.dorraren.watchanimefree.fragment.GenresFragment;
import com.dorraren.watchanimefree.fragment.HomeFragment;
import com.dorraren.watchanimefree.fragment.LatestFragment;
import com.dorraren.watchanimefree.fragment.SearchFragment;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.onesignal.OneSignal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTestBase {

    @Test
    public void startLoadsSettingsAndShowsFiveTabs() throws Exception {
        FragmentActivity app = launchApp();

        assertEquals(6, Constant.rowItem);
        assertEquals(server.base() + "genre/list", Constant.Url_Genres);
        assertTrue(AudienceNetworkAds.isInitialized(app));
        // The two arrays are parallel: items[i] must show a fragment whose class is tabs[i].
        int[] items = {R.id.home, R.id.latest, R.id.search, R.id.genres, R.id.favorites};
        Class<?>[] tabs = {HomeFragment.class, LatestFragment.class, SearchFragment.class,
                GenresFragment.class, FavoritesFragment.class};
        for (int i = 0; i < items.length; i++) {
            assertEquals(tabs[i], showTab(app, items[i]).getClass());
        }
    }

    @Test
    public void tabsOpenWithDefaultsWhenSettingsFail() throws Exception {
        // Only the settings address changes here, so the home tab has to appear with whatever
        // values the app falls back on.
        Constant.BaseJson = server.base() + "missing/settings";
        FragmentActivity app = launchApp();

        assertEquals(HomeFragment.class, tab(app).getClass());
    }

    @Test
    public void pushIsInitialisedAtStart() {
        assertTrue(OneSignal.isInitialized());
    }

    @Test
    public void appOpenAdIsRequestedWhenTheAppComesToTheForeground() throws Exception {
        launchApp();

        // The process has to be RESUMED first, because the app-open ad is requested on the move to
        // the foreground.
        assertEquals(Lifecycle.State.RESUMED,
                ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // The log line shows that a load was really requested and that the manager got the load's
        // failure back.
        waitUntil(() -> ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .anyMatch(log -> log.msg.equals("onAdFailedToLoad: No fill.")));
    }

    @Test
    public void appOpenAdShowsOnlyWithinFourHoursOfLoading() throws Exception {
        Activity activity = launchApp();
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        Object manager = field(application, "appOpenAdManager").get(application);
        List<FullScreenContentCallback> shown = new ArrayList<>();
        // A fake ad that displays nothing. It keeps the callback the manager installs, so the test
        // can fire the dismissal by hand.
        AppOpenAd ad = new AppOpenAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                shown.add(callback);
            }
        };
        // A one-element array, because a lambda can only capture effectively final locals but
        // still has to record that it ran.
        boolean[] done = new boolean[1];
        long hour = 3_600_000;

        field(manager, "appOpenAd").set(manager, ad);
        // 4 × 3 600 000 + 60 000 = 14 460 000 ms ago, one minute past the limit. The ad must not
        // show, and the completion callback runs at once.
        field(manager, "loadTime").set(manager, System.currentTimeMillis() - 4 * hour - 60_000);
        application.showAdIfAvailable(activity, () -> done[0] = true);
        assertTrue(done[0]);
        assertTrue(shown.isEmpty());

        done[0] = false;
        // The ad is put back so the second case does not depend on what the first call left in the
        // field.
        field(manager, "appOpenAd").set(manager, ad);
        // 14 340 000 ms ago, one minute inside the limit. The ad shows, and completion waits for
        // the dismissal.
        field(manager, "loadTime").set(manager, System.currentTimeMillis() - 4 * hour + 60_000);
        application.showAdIfAvailable(activity, () -> done[0] = true);
        assertEquals(1, shown.size());
        assertFalse(done[0]);
        shown.get(0).onAdDismissedFullScreenContent();
        assertTrue(done[0]);
        // After dismissal the manager has cleared its ad, so a later foreground visit needs a
        // fresh load.
        assertSame(null, field(manager, "appOpenAd").get(manager));
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses. setAccessible
     * lets the test read and write private fields.
     */
    private static Field field(Object owner, String name) throws NoSuchFieldException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
