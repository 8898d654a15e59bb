/*
 * Robolectric tests for the genre list, detail, player and two promotional sheets. Each test
 * launches the app, opens a screen with intent extras given as key/value pairs, and waits for the
 * test server's data. It then drives scrolling, pull-to-refresh and clicks, and checks the next
 * started intent. URLs and flags in Constant are changed during a test, either to make one request
 * fail or return a broken answer, or to switch on the capped not-live mode or the move sheet. One
 * private list is read by reflection to prove that a refresh does not duplicate titles.
 */
package com.dorraren.watchanimefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraren.watchanimefree.activity.DetailActivity;
import com.dorraren.watchanimefree.activity.EpisodesActivity;
import com.dorraren.watchanimefree.activity.GenresListActivity;
import com.dorraren.watchanimefree.activity.PlayerActivity;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.manager.FavoritesManager;
import com.dorraren.watchanimefree.model.FavoritesModel;
import com.dorraren.watchanimefree.model.LatestModel;
import com.dorraren.watchanimefree.view.NoptvPlayer;
import com.dorraren.watchanimefree.view.baru;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends AppTestBase {

    /**
     * The id of the first genre result, which the detail tests also open.
     */
    private static final String LANTERN = "lantern-keepers";

    @Test
    public void genreListPagesOnScrollRefreshesFromPageOneAndOpensDetail() throws Exception {
        launchApp();
        // Extras come in pairs: "id" is "action" and "genres" is "Action", and the page title
        // shows the second.
        Activity screen = open(GenresListActivity.class, "id", "action", "genres", "Action");
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        View progress = screen.findViewById(R.id.progressBar);

        assertEquals("Action", text(screen.getWindow().getDecorView(), R.id.page_title));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Page 1 gives 8 items. Scrolling to the last one asks for page 2, which adds one more,
        // for 9.
        waitUntil(() -> count(grid) == 8);
        grid.scrollToPosition(7);
        waitUntil(() -> count(grid) == 9);

        pull(screen.getWindow().getDecorView());
        waitUntil(() -> progress.getVisibility() == View.GONE);
        // Either count is allowed because a refresh starts again from page 1, and page 2 may be
        // loaded again afterwards.
        assertTrue(count(grid) == 8 || count(grid) == 9);
        Set<String> ids = new HashSet<>();
        // Reads the activity's backing list by reflection. The number of distinct ids equals the
        // visible count only if no title was added twice.
        for (LatestModel model : (List<LatestModel>) field(screen, "latestModelList")) {
            ids.add(model.getId());
        }
        assertEquals(count(grid), ids.size());

        // The first cell is LANTERN, and tapping it opens detail with that id.
        tap(grid, 0);
        Intent intent = started(screen);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(LANTERN, intent.getStringExtra("id"));
    }

    @Test
    public void genreListAsksAFailedPageAgainAndNoRefreshCutsIntoALoadingPage() throws Exception {
        launchApp();
        Activity screen = open(GenresListActivity.class, "id", "action", "genres", "Action");
        View root = screen.getWindow().getDecorView();
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        View progress = screen.findViewById(R.id.progressBar);
        String list = Constant.Url_Genres_List;
        // Also waits for child views, because scrolling does nothing until the grid has been laid
        // out.
        waitUntil(() -> count(grid) == 8 && grid.getChildCount() > 0);

        // Breaks the list URL so that the page-2 request triggered next fails.
        Constant.Url_Genres_List = server.base() + "no/such/";
        grid.scrollBy(0, 100_000);
        // The progress bar shows as soon as the scroll starts loading, before the answer arrives.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitUntil(() -> progress.getVisibility() == View.GONE);
        Constant.Url_Genres_List = list;
        // Scrolling away and back to the end, with the URL restored, asks for the failed page
        // again, and it now arrives as the ninth item.
        grid.scrollBy(0, -100_000);
        grid.scrollBy(0, 100_000);
        waitUntil(() -> count(grid) == 9);

        // An answer without hasNextPage ends the load too.
        Constant.Url_Genres_List = server.base() + "genre/list?";
        pull(root);
        waitUntil(() -> progress.getVisibility() == View.GONE);

        Constant.Url_Genres_List = list;
        // With the good URL a refresh brings back page 1's 8 items.
        pull(root);
        waitUntil(() -> count(grid) == 8 && grid.getChildCount() > 0);
        grid.scrollBy(0, 100_000);
        // This pull lands while page 2 is loading, and the count still reaches 9, so the refresh
        // did not cut off that page.
        pull(root);
        waitUntil(() -> count(grid) == 9);
    }

    @Test
    public void detailShowsWithoutGenresAndStopsLoadingOnABrokenAnswer() throws Exception {
        launchApp();
        Activity plain = open(DetailActivity.class, "id", "moonlit-pilot-reel");
        waitUntil(() -> plain.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, plain.findViewById(R.id.ly_data).getVisibility());
        // A title without genres still shows its data, with the genres fallback text.
        assertEquals("Genres: No genres available",
                text(plain.getWindow().getDecorView(), R.id.head_genres));

        // Opening id "list" now asks for genre/list, an answer the detail screen cannot fill from,
        // so loading ends and the data layout stays hidden.
        Constant.Url_Detail_Anime = server.base() + "genre/";
        Activity broken = open(DetailActivity.class, "id", "list");
        waitUntil(() -> broken.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, broken.findViewById(R.id.ly_data).getVisibility());
    }

    @Test
    public void detailFillsFromInfoAndItsButtonsWork() throws Exception {
        Activity app = launchApp();
        FavoritesManager favourites = new FavoritesManager(app);
        FavoritesModel stored = new FavoritesModel();
        // Stored before opening, so the detail's heart starts red.
        stored.setMyid(LANTERN);
        stored.setTitle("Lantern Keepers of Hollow Bay");
        stored.setImage("image");
        favourites.addFavorite(stored);
        Activity detail = open(DetailActivity.class, "id", LANTERN);
        View root = detail.getWindow().getDecorView();
        RecyclerView row = detail.findViewById(R.id.recyclerview);
        ImageView fav = detail.findViewById(R.id.head_fav);

        // Eight is page 1 of a search for "Action", the last of its genres.
        waitUntil(() -> count(row) == 8
                && detail.findViewById(R.id.ly_native).getVisibility() == View.GONE);
        assertEquals("Lantern Keepers of Hollow Bay", text(root, R.id.head_title));
        assertEquals("Fantasy · Adventure · Action", text(root, R.id.head_genres));
        // Four separate fields, joined here with spaces so that one assertion checks them all.
        assertEquals("2023 Ongoing sub TV", text(root, R.id.date) + " " + text(root, R.id.status)
                + " " + text(root, R.id.subOrDub) + " " + text(root, R.id.type));
        assertEquals("Two apprentices tend the harbour lights that keep lost spirits from"
                + " drifting ashore.", text(root, R.id.description));
        // No baru sheet appears here, unlike the move test, which sets Constant.isMoveApp.
        assertFalse(ShadowDialog.getLatestDialog() instanceof baru);

        assertEquals(R.drawable.ic_favorite_red, icon(fav));
        fav.performClick();
        assertFalse(favourites.isFavorite(LANTERN));
        assertEquals(R.drawable.ic_favorite, icon(fav));
        fav.performClick();
        assertTrue(favourites.isFavorite(LANTERN));
        assertEquals(R.drawable.ic_favorite_red, icon(fav));

        detail.findViewById(R.id.head_share).performClick();
        Intent share = started(detail);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Share " + detail.getString(R.string.app_name),
                share.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Constant.myShare, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT));

        // The header button opens the episodes screen with both the id and the title.
        detail.findViewById(R.id.head_button).performClick();
        Intent episodes = started(detail);
        assertEquals(EpisodesActivity.class.getName(), episodes.getComponent().getClassName());
        assertEquals(LANTERN, episodes.getStringExtra("id"));
        assertEquals("Lantern Keepers of Hollow Bay", episodes.getStringExtra("title"));
    }

    @Test
    public void notLiveCapsListsWithoutPagingAndHidesFavourites() throws Exception {
        launchApp();
        Constant.isLiveApp = false;
        Activity screen = open(GenresListActivity.class, "id", "action", "genres", "Action");
        RecyclerView grid = screen.findViewById(R.id.recyclerView);

        // In not-live mode the list stops at 6 items.
        waitUntil(() -> count(grid) == 6);
        // Waits for the first view holder so the scroll below acts on a laid-out grid.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.scrollBy(0, 10_000);
        // Scrolling far down reaches index 5, the sixth item. The progress bar stays hidden and
        // the count stays 6, so no next page is asked for.
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager())
                .findLastCompletelyVisibleItemPosition());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertEquals(6, count(grid));

        Activity detail = open(DetailActivity.class, "id", LANTERN);
        RecyclerView row = detail.findViewById(R.id.recyclerview);
        // The detail screen's related row is capped at 6 as well, and its favourite container is
        // hidden.
        waitUntil(() -> count(row) == 6);
        assertEquals(View.GONE, detail.findViewById(R.id.headFavContainer).getVisibility());
    }

    @Test
    public void moveSheetShowsOnDetailAndOpensTheNewApp() throws Exception {
        launchApp();
        // With isMoveApp on, opening detail shows the baru sheet.
        Constant.isMoveApp = true;
        Activity detail = open(DetailActivity.class, "id", LANTERN);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();

        assertTrue(sheet instanceof baru && sheet.isShowing());
        assertEquals(Constant.judulBaru, text(root, R.id.baru_judul));
        assertEquals(Constant.desBaru, text(root, R.id.baru_des));
        // The baru sheet's button starts an ACTION_VIEW intent to Constant.linkBaru.
        root.findViewById(R.id.noptv_download).performClick();
        Intent move = started(detail);
        assertEquals(Intent.ACTION_VIEW, move.getAction());
        assertEquals(Constant.linkBaru, move.getDataString());
    }

    @Test
    public void playerPlaysTheUrlAndReleasesOnClose() throws Exception {
        launchApp();
        String url = server.base() + "stream/lantern-keepers-episode-1/720p.m3u8";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("VIDEO_URL", url);
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        Player player = ((PlayerView) controller.get().findViewById(R.id.exoplayer_view))
                .getPlayer();

        assertEquals(url, player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Passes if the player left the idle state or recorded an error, so the check holds even
        // if the stream cannot play.
        assertTrue(player.getPlaybackState() != Player.STATE_IDLE
                || player.getPlayerError() != null);
        // Taking the activity through pause, stop and destroy releases the ExoPlayer.
        controller.pause().stop().destroy();
        assertTrue(((ExoPlayer) player).isReleased());
    }

    @Test
    public void playerAppSheetOpensTheStoreOrElseTheWebAndCloses() throws Exception {
        launchApp();
        Activity episodes = open(EpisodesActivity.class, "id", LANTERN, "title", "Lantern");
        // Opening the episodes screen shows the NoptvPlayer sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        String market = "market://details?id=" + Constant.packagenamePlayer;

        assertTrue(sheet instanceof NoptvPlayer && sheet.isShowing());
        assertEquals(Constant.namePlayer, text(root, R.id.noptv_title));
        assertEquals(Constant.decPlayer, text(root, R.id.noptv_dec));
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, so only URIs registered through resolves can be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        resolves(Constant.urlPlayer);
        root.findViewById(R.id.noptv_download).performClick();
        // With only the web URL resolvable, the button opens the web.
        assertEquals(Constant.urlPlayer, started(episodes).getDataString());
        resolves(market);
        root.findViewById(R.id.noptv_download).performClick();
        // Once the market URI also resolves, the button opens the store instead.
        assertEquals(market, started(episodes).getDataString());
        root.findViewById(R.id.noptv_close).performClick();
        assertFalse(sheet.isShowing());
    }

    /**
     * Returns the resource id the view's drawable was made from, which tells the two heart icons
     * apart.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Registers an activity for ACTION_VIEW on this URI, so that with checkActivities on the
     * intent can be started.
     */
    private static void resolves(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.viewer";
        info.activityInfo.name = "com.example.viewer.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    /**
     * Reads a private field through reflection. getDeclaredField looks only at the runtime class,
     * not its superclasses, and the cast to T is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
