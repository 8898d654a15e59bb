package com.dorraren.watchanimefree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import animeapi.AnimeApiServer;
import apphost.AppHost;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the API stand-in and runs the app the way its host does; helpers drive it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected AnimeApiServer server;

    @Before
    public void prepareHost() throws Exception {
        server = AppHost.prepare();
    }

    @After
    public void endRun() throws Exception {
        AppHost.reset();
    }

    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        AppHost.waitUntil(condition);
    }

    /** Launches the app and waits until its tabs show. */
    protected FragmentActivity launchApp() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppHost.launch();
        waitUntil(() -> tab(activity) != null);
        return activity;
    }

    protected Fragment tab(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected Fragment showTab(FragmentActivity activity, int itemId) throws Exception {
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(itemId);
        waitUntil(() -> tab(activity) != null && tab(activity).isResumed()
                && tab(activity).getView() != null);
        return tab(activity);
    }

    protected int count(RecyclerView recyclerView) {
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    /** Waits until the list's tile is laid out, then taps it. */
    protected void tap(RecyclerView recyclerView, int position) throws Exception {
        recyclerView.scrollToPosition(position);
        waitUntil(() -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> true);
    }

    /** Waits for the next intent the activity starts (an ad may come first) and takes it. */
    protected Intent started(Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen the activity asked for, as Android would. */
    protected Activity follow(Activity activity) throws Exception {
        return AppHost.start(started(activity));
    }

    protected Activity open(Class<? extends Activity> type, String... extras) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppHost.start(intent);
    }

    /** Pulls to refresh the screen or tab under root: what a pull does is call the listener. */
    protected void pull(View root) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.refreshLayout)))
                .onRefresh();
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** True when a shown view under root displays exactly this text. */
    protected boolean shows(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
