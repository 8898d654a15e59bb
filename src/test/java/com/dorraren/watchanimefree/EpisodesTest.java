/*
 * Robolectric tests of the episodes screen, run against the API server that AppTestBase starts.
 * Each test launches the app first. It then opens EpisodesActivity for lantern-keepers through
 * episodes(), which waits until the grid has items. Tests steer the screen through the static
 * flags Constant.Val_Live and Constant.isLiveApp, and through a player package that installPlayer
 * registers with the shadow package manager. They read results back from the started intents, the
 * shown NoptvPlayer dialogs, tile text colours, and the rows EpisodesManager stores.
 */
package com.dorraren.watchanimefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dorraren.watchanimefree.activity.EpisodesActivity;
import com.dorraren.watchanimefree.activity.PlayerActivity;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.manager.EpisodesManager;
import com.dorraren.watchanimefree.model.EpisodesModel;
import com.dorraren.watchanimefree.view.NoptvPlayer;
import com.dorraren.watchanimefree.view.SourcesBottomSheet;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

public class EpisodesTest extends AppTestBase {

    /**
     * The episode behind grid position 0; tapping it leads to its sources, and both streamUrl and
     * assertWatchedOnce are built from this id.
     */
    private static final String EPISODE = "lantern-keepers-episode-1";

    @Test
    public void gridMarksWatchedEpisodesAndTapOpensSourcesWithoutBackupOrDefault() throws Exception {
        launchApp();
        // Stored before the screen opens, so the grid should colour the second tile (position 1)
        // as watched while the first stays white.
        new EpisodesManager(RuntimeEnvironment.getApplication()).addEpisode("lantern-keepers-episode-2");
        Activity a = episodes();
        RecyclerView grid = grid(a);

        // The server serves ten episodes for this title, laid out five per row.
        assertEquals(10, count(grid));
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Waited for rather than asserted, because tile colours are set as holders bind, which can
        // lag behind the item count.
        waitUntil(() -> color(grid, 1) == color(R.color.orange));
        assertEquals(color(R.color.white), color(grid, 0));
        // Tiles are labelled by episode number, so position 1 reads 2.
        assertEquals("2", label(grid, 1));

        View sheet = openSheet(a).getRootView();
        // The sheet's list holds exactly three sources, each quality is displayed, and no row
        // displays backup or default.
        assertEquals(3, count(sheet.findViewById(R.id.recyclerView)));
        for (String quality : new String[] {"360p", "720p", "1080p"}) {
            assertTrue(quality, shows(sheet, quality));
        }
        assertFalse(shows(sheet, "backup") || shows(sheet, "default"));
        // The banner slot receives an AdView only once loading finishes, hence a wait rather than
        // an assert.
        waitUntil(() -> ((LinearLayout) a.findViewById(R.id.adBanner)).getChildAt(0)
                instanceof com.facebook.ads.AdView);
    }

    @Test
    public void withoutValLiveATapShowsTheNotAvailableTipAndNoSheet() throws Exception {
        launchApp();
        // With Val_Live off, a tap must show the not_available text and leave the sources sheet
        // unopened.
        Constant.Val_Live = false;
        Activity a = episodes();

        tap(grid(a), 0);
        waitUntil(() -> shows(a.getWindow().getDecorView(), a.getString(R.string.not_available)));
        // sheet looks the fragment up by its BottomSheet tag; null means it was never added.
        assertNull(sheet(a));
    }

    @Test
    public void playerAppSheetShowsOnEnteringOnlyWhenLiveAndTheAppIsMissing() throws Exception {
        launchApp();
        // Baseline of NoptvPlayer dialogs shown so far, since the shown-dialog record also
        // includes dialogs from earlier in the run; later checks compare against it.
        long shown = noptvs();
        episodes();
        // With isLiveApp true and the player package absent, entering the screen shows the dialog
        // once.
        assertEquals(shown + 1, noptvs());

        Constant.isLiveApp = false;
        // isLiveApp false: entering adds no dialog, so the count stays at baseline plus one.
        episodes();
        assertEquals(shown + 1, noptvs());

        Constant.isLiveApp = true;
        installPlayer();
        // Flag back on but the player now installed: entering again still adds no dialog.
        episodes();
        assertEquals(shown + 1, noptvs());
    }

    @Test
    public void notLiveSourcePlaysInAppRecordsOnceAndGridTurnsOrange() throws Exception {
        launchApp();
        // With isLiveApp false, a source plays inside the app through PlayerActivity instead of an
        // outside player.
        Constant.isLiveApp = false;
        Activity a = episodes();
        RecyclerView sources = openSheet(a);

        // The same source is tapped twice and each tap starts PlayerActivity with the 360p stream,
        // yet the watched store must hold a single row, so a repeat play adds no duplicate.
        for (int i = 0; i < 2; i++) {
            tap(sources, 0);
            Intent intent = started(a);
            assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(streamUrl(), intent.getStringExtra("VIDEO_URL"));
        }
        assertWatchedOnce();

        // Coming back from the player resumes the screen, which reloads the grid.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(a);
        instrumentation.callActivityOnResume(a);
        // Tile 0 is the episode just played; its turning orange confirms the grid reread the
        // watched rows after the resume.
        waitUntil(() -> color(grid(a), 0) == color(R.color.orange));
    }

    @Test
    public void liveSourceOpensThePlayerAppOrItsSheetWhenMissingAndRecordsOnce() throws Exception {
        launchApp();
        // checkActivities makes startActivity fail when no installed activity matches, so a launch
        // toward the absent player app cannot pass unnoticed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity a = episodes();
        RecyclerView sources = openSheet(a);
        long shown = noptvs();

        // With the app missing, both taps show the NoptvPlayer dialog and start nothing, while the
        // episode is still recorded once.
        tap(sources, 0);
        tap(sources, 0);
        assertEquals(shown + 2, noptvs());
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertWatchedOnce();

        // Once the package is registered, the same tap hands the stream to it with ACTION_VIEW,
        // sets the package, and carries the encoded stream URL as the live parameter of a goni
        // URI. No further dialog appears and the store still holds one row.
        installPlayer();
        tap(sources, 0);
        Intent intent = started(a);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Constant.packagenamePlayer, intent.getPackage());
        assertEquals("goni:/play?live=" + Uri.encode(streamUrl()), intent.getData().toString());
        assertEquals(shown + 2, noptvs());
        assertWatchedOnce();
    }

    @Test
    public void sourcesArrivingAfterTheScreenStopsShowOnReturnAndOutliveRecreation() throws Exception {
        launchApp();
        // Built with ActivityController rather than open so the test can drive pause, stop, start
        // and recreate by hand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodesActivity.class)
                .putExtra("id", "lantern-keepers").putExtra("title", "Lantern");
        ActivityController<EpisodesActivity> screen =
                Robolectric.buildActivity(EpisodesActivity.class, intent).setup();
        waitUntil(() -> grid(screen.get()).findViewHolderForAdapterPosition(0) != null);

        // Tapping and then stopping at once makes the sources reply arrive while the screen is
        // stopped; the progress bar going GONE shows the reply has been handled.
        grid(screen.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.pause().stop();
        waitUntil(() -> screen.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // After the resume, the sheet must appear from the reply that arrived while stopped.
        screen.start().resume();
        waitUntil(() -> sheet(screen.get()) != null && sheet(screen.get()).getView() != null);

        // Recreation destroys and rebuilds the activity; the sheet must come back with all three
        // sources.
        screen.recreate();
        waitUntil(() -> sheet(screen.get()) != null && sheet(screen.get()).getView() != null);
        assertEquals(3, count(sheet(screen.get()).getView().findViewById(R.id.recyclerView)));
    }

    /**
     * Opens the screen for lantern-keepers and waits for the grid to fill, so callers can tap
     * straight away.
     */
    private Activity episodes() throws Exception {
        Activity a = open(EpisodesActivity.class, "id", "lantern-keepers",
                "title", "Lantern Keepers of Hollow Bay");
        waitUntil(() -> count(grid(a)) > 0);
        return a;
    }

    private RecyclerView grid(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private Fragment sheet(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("BottomSheet");
    }

    /**
     * Taps the first episode and waits until the fragment tagged BottomSheet has its view; it must
     * be a SourcesBottomSheet, and its list is returned.
     */
    private RecyclerView openSheet(Activity a) throws Exception {
        tap(grid(a), 0);
        waitUntil(() -> sheet(a) != null && sheet(a).getView() != null);
        assertTrue(sheet(a) instanceof SourcesBottomSheet);
        return sheet(a).getView().findViewById(R.id.recyclerView);
    }

    private String streamUrl() {
        // Per the assertions, the first source row plays this 360p stream of EPISODE under the
        // server's base.
        return server.base() + "stream/" + EPISODE + "/360p.m3u8";
    }

    /**
     * Null while the holder is not laid out yet, so callers polling in a wait see a miss instead
     * of a crash.
     */
    private TextView tile(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(R.id.tv_title);
    }

    /**
     * Returns 0 when the tile is absent, which keeps a colour wait polling until the holder
     * exists.
     */
    private int color(RecyclerView list, int position) {
        return tile(list, position) == null ? 0 : tile(list, position).getCurrentTextColor();
    }

    private String label(RecyclerView list, int position) {
        return tile(list, position).getText().toString();
    }

    private int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    private long noptvs() {
        // Counts every shown dialog of type NoptvPlayer, not only those from the current screen.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NoptvPlayer).count();
    }

    /**
     * Exactly one watched row, and it is EPISODE, however many times that source was played.
     */
    private void assertWatchedOnce() {
        List<EpisodesModel> rows = new EpisodesManager(RuntimeEnvironment.getApplication()).getAllEpisodes();
        assertEquals(1, rows.size());
        assertEquals(EPISODE, rows.get(0).getId());
    }

    /**
     * Registers the package named by Constant.packagenamePlayer with one activity holding a
     * launcher filter and a VIEW filter for the goni scheme, so both a package lookup and an
     * ACTION_VIEW intent with that scheme resolve to it.
     */
    private void installPlayer() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = Constant.packagenamePlayer;
        pm.installPackage(info);
        ComponentName main = new ComponentName(Constant.packagenamePlayer, "player.Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        IntentFilter play = new IntentFilter(Intent.ACTION_VIEW);
        play.addCategory(Intent.CATEGORY_DEFAULT);
        play.addDataScheme("goni");
        pm.addIntentFilterForActivity(main, play);
    }
}
