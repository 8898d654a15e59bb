package com.dorraren.watchanimefree;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraren.watchanimefree.activity.DetailActivity;
import com.dorraren.watchanimefree.activity.GenresListActivity;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.manager.FavoritesManager;
import com.dorraren.watchanimefree.model.FavoritesModel;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class TabsTest extends AppTestBase {

    @Test
    public void latestAddsTheNextPageOnReachingTheEndAndRefreshStartsAgain() throws Exception {
        FragmentActivity app = launchApp();
        View root = showTab(app, R.id.latest).getView();
        RecyclerView grid = root.findViewById(R.id.recyclerView);
        JSONArray first = results("recent-episodes?page=1");
        JSONArray second = results("recent-episodes?page=2");
        waitUntil(() -> grid.getChildCount() > 0);
        assertEquals(first.length(), count(grid));

        // Scrolling far past the end asks for page two. The progress bar has to be visible
        // straight after the scroll, before any answer arrives.
        grid.scrollBy(0, 100_000);
        assertEquals(View.VISIBLE, root.findViewById(R.id.progressBar).getVisibility());
        waitUntil(() -> root.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(first.length() + second.length(), count(grid));
        // Position first.length() is the first tile of page two. With 20 results on page one,
        // tapping position 20 must open second[0].
        assertOpensDetail(app, grid, first.length(), id(second, 0));

        // The list goes back to the top and position 0 is laid out before the pull. Afterwards
        // only page one may remain.
        grid.scrollToPosition(0);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        pull(root);
        waitUntil(() -> count(grid) == first.length());
    }

    @Test
    public void latestRefreshThatFailsHidesTheProgressBar() throws Exception {
        FragmentActivity app = launchApp();
        View root = showTab(app, R.id.latest).getView();
        View progress = root.findViewById(R.id.progressBar);
        waitUntil(() -> progress.getVisibility() == View.GONE);
        // The switch comes after the first load has settled, so only the refresh uses the new
        // address. The bar must show and then hide again.
        Constant.Url_Latest = server.base() + "no/such/page";

        pull(root);
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitUntil(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void searchShowsMatchesAndAnEmptiedBoxEmptiesTheGrid() throws Exception {
        FragmentActivity app = launchApp();
        View root = showTab(app, R.id.search).getView();
        SearchView box = root.findViewById(R.id.searchview);
        RecyclerView grid = root.findViewById(R.id.recyclerView);
        JSONArray sci = results("sci?page=1");

        // Submit is false: typing alone has to start the search.
        box.setQuery("sci", false);
        waitUntil(() -> grid.getChildCount() == sci.length());
        assertOpensDetail(app, grid, sci.length() - 1, id(sci, sci.length() - 1));

        boolean[] told = new boolean[1];
        // The observer is added after the first results, so it sees only the update caused by
        // emptying the box. onChanged fires for a whole-data change, not for range notifications.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        box.setQuery("", false);
        waitUntil(() -> told[0] && grid.getChildCount() == 0);
    }

    @Test
    public void searchDropsTheAnswerForTextThatHasSinceChanged() throws Exception {
        FragmentActivity app = launchApp();
        View root = showTab(app, R.id.search).getView();
        SearchView box = root.findViewById(R.id.searchview);
        RecyclerView grid = root.findViewById(R.id.recyclerView);

        // Port 0 takes any free port. The backlog lets connections queue while nothing ever reads
        // them.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // The "sci" request goes to the normal address. The URL then moves to the silent
            // socket before "drama" is typed. If the "sci" answer were shown while the box reads
            // "drama", the count would be sci.length() instead of 0.
            box.setQuery("sci", false);
            Constant.Url_Search = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            box.setQuery("drama", false);
            // The 500 ms is measured in wall-clock time, giving the "sci" answer time to arrive
            // while waitUntil keeps running the main thread.
            long end = System.currentTimeMillis() + 500;
            waitUntil(() -> System.currentTimeMillis() > end);
            assertEquals(0, count(grid));
        }
        // Closing the socket fails the pending "drama" request, and its failure still has to hide
        // the bar.
        waitUntil(() -> root.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    @Test
    public void answersThatFailAfterTheirTabIsLeftAreDropped() throws Exception {
        FragmentActivity app = launchApp();
        View home = showTab(app, R.id.home).getView();
        // The first home load has to finish, so the pull below is a separate request that hangs on
        // the silent socket.
        waitUntil(() -> home.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Each request waits on a server that never answers; closing it fails them all at once.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Constant.Url_Trending = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            Constant.Url_Latest = Constant.Url_Trending;
            Constant.Url_Search = Constant.Url_Trending;
            pull(home);
            showTab(app, R.id.latest);
            View search = showTab(app, R.id.search).getView();
            ((SearchView) search.findViewById(R.id.searchview)).setQuery("sci", false);
            showTab(app, R.id.favorites);
        }
        // Nothing is asserted here. The test passes if the failures that arrive after each tab was
        // left raise nothing during the second of main-thread running.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void searchAddsPagesOfTheSameKeywordThenARetypedOrNewKeywordStartsAtPageOne() throws Exception {
        FragmentActivity app = launchApp();
        View root = showTab(app, R.id.search).getView();
        SearchView box = root.findViewById(R.id.searchview);
        RecyclerView grid = root.findViewById(R.id.recyclerView);
        JSONArray first = results("a?page=1");
        JSONArray more = results("a?page=2");
        JSONArray drama = results("drama?page=1");

        box.setQuery("a", false);
        // Laid-out children are required as well as the full count, so the scroll below has rows
        // to move.
        waitUntil(() -> grid.getChildCount() > 0 && count(grid) == first.length());
        grid.scrollBy(0, 100_000);
        waitUntil(() -> count(grid) == first.length() + more.length());
        assertOpensDetail(app, grid, first.length(), id(more, 0));

        // Emptying the box and then retyping the same keyword must drop page two and start again
        // at page one.
        box.setQuery("", false);
        box.setQuery("a", false);
        waitUntil(() -> count(grid) == first.length());
        assertOpensDetail(app, grid, 0, id(first, 0));

        // A different keyword also starts at page one, with drama[0] at position 0.
        box.setQuery("drama", false);
        waitUntil(() -> count(grid) == drama.length());
        assertOpensDetail(app, grid, 0, id(drama, 0));
    }

    @Test
    public void genresListAGenreOpensItsListWithIdAndTitle() throws Exception {
        FragmentActivity app = launchApp();
        RecyclerView list = showTab(app, R.id.genres).getView().findViewById(R.id.recyclerView);
        JSONArray genres = results("genre/list");
        // Child 0's title is read only once the adapter holds every genre and rows have been laid
        // out.
        waitUntil(() -> count(list) == genres.length() && list.getChildCount() > 0);
        assertEquals(genres.getJSONObject(0).getString("title"), text(list.getChildAt(0), R.id.tv_title));

        tap(list, 1);
        Intent intent = started(app);
        assertEquals(GenresListActivity.class.getName(), intent.getComponent().getClassName());
        // A genre is opened with two extras: "id" carries the id and "genres" carries the title.
        assertEquals(id(genres, 1), intent.getStringExtra("id"));
        assertEquals(genres.getJSONObject(1).getString("title"), intent.getStringExtra("genres"));
    }

    @Test
    public void favoritesAreReadEachTimeTheTabShowsAndATileOpensDetail() throws Exception {
        FragmentActivity app = launchApp();
        RecyclerView grid = showTab(app, R.id.favorites).getView().findViewById(R.id.recyclerView);
        // No favorite has been stored yet in this test, so the first visit shows an empty grid.
        assertEquals(0, count(grid));
        showTab(app, R.id.genres);
        FavoritesModel favorite = new FavoritesModel();
        favorite.setMyid("orbit-bakery");
        favorite.setTitle("Orbit Bakery");
        favorite.setImage(server.base() + "images/orbit-bakery.png");
        // The favorite is stored while another tab is showing, so the list must be read again when
        // the favorites tab returns.
        new FavoritesManager(app).addFavorite(favorite);

        // The grid is looked up again, because showing the tab a second time may give a new view.
        RecyclerView shown = showTab(app, R.id.favorites).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> count(shown) == 1);
        assertOpensDetail(app, shown, 0, "orbit-bakery");
    }

    /**
     * Taps a tile and takes the next started intent. That intent must target DetailActivity and
     * carry the expected "id" extra.
     */
    private void assertOpensDetail(Activity app, RecyclerView grid, int position, String id)
            throws Exception {
        tap(grid, position);
        Intent intent = started(app);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    /**
     * A blocking fetch on the test thread that returns the body's "results" array. Any failure
     * becomes an AssertionError, so callers need no throws clause.
     */
    private JSONArray results(String path) {
        try (InputStream in = new URL(server.base() + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("results");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String id(JSONArray items, int i) throws Exception {
        return items.getJSONObject(i).getString("id");
    }
}
