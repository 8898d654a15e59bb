/*
 * Robolectric tests of the home tab, which has three rows (trending, movies and popular) and a
 * header. Each test launches the app, shows the home tab and polls with waitUntil until the rows
 * and header fill from the test server, because loading finishes asynchronously. Tests change the
 * shared static fields in Constant part-way through (isLiveApp, Url_Movie and Url_Trending) to
 * steer the next fetch. They then reload, either by pulling to refresh or through reopenHome,
 * which switches to favourites and back. Header tests check the favourite toggle, the share
 * chooser and the detail intent.
 */
package com.dorraren.watchanimefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraren.watchanimefree.activity.DetailActivity;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.manager.FavoritesManager;
import com.dorraren.watchanimefree.model.FavoritesModel;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTestBase {

    /**
     * The title the header shows when trending loads in full, which is the last entry of the
     * trending row.
     */
    private static final String LAST_TRENDING = "Comet Diner After Hours";

    @Test
    public void homeFillsThreeRowsAndHeaderAndRefreshReloadsThem() throws Exception {
        FragmentActivity app = launchApp();
        View home = showTab(app, R.id.home).getView();
        RecyclerView trending = home.findViewById(R.id.trendingRecyclerView);
        RecyclerView movies = home.findViewById(R.id.movieRecyclerView);
        RecyclerView popular = home.findViewById(R.id.popularRecyclerView);

        // In live mode the server's answers give 7 trending, 3 movie and 13 popular items, and the
        // three counts are awaited together so none of the rows is still loading.
        waitUntil(() -> count(trending) == 7 && count(movies) == 3 && count(popular) == 13);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ly_data).getVisibility());
        assertEquals(LAST_TRENDING, text(home, R.id.head_title));
        assertEquals("Slice of Life · Sci-Fi", text(home, R.id.head_genres));

        // Not live: trending and popular come back capped; movies (now pointing at 13 titles) is not asked.
        Constant.isLiveApp = false;
        Constant.Url_Movie = server.base() + "popular";
        pull(home);
        // Waits on Constant.rowItem, not on a fixed number, so the expected count follows the cap
        // the app itself uses.
        waitUntil(() -> count(trending) == Constant.rowItem && count(popular) == Constant.rowItem);
        assertEquals(3, count(movies));
        // The header changes with the shorter trending list, which fits it taking the last entry
        // of whatever trending returned.
        assertEquals("The Glass Garden Academy", text(home, R.id.head_title));

        Constant.isLiveApp = true;
        pull(home);
        // The same pull in live mode fetches movies again, and it now returns 13 because Url_Movie
        // still points at the popular answer.
        waitUntil(() -> count(trending) == 7 && count(movies) == 13 && count(popular) == 13);
        assertEquals(LAST_TRENDING, text(home, R.id.head_title));
    }

    @Test
    public void headerTogglesFavouriteSharesAndOpensTheLastTrendingTitle() throws Exception {
        // The header title's id is stored as a favourite before launch, so the icon starts red.
        FavoritesManager favorites = new FavoritesManager(RuntimeEnvironment.getApplication());
        FavoritesModel stored = new FavoritesModel();
        stored.setMyid("comet-diner");
        favorites.addFavorite(stored);
        FragmentActivity app = launchApp();
        View home = showTab(app, R.id.home).getView();
        // Waits on the header title and not on the row counts, because the clicks below act on the
        // header's title.
        waitUntil(() -> text(home, R.id.head_title).equals(LAST_TRENDING));
        ImageView fav = home.findViewById(R.id.head_fav);

        // getCreatedFromResId gives the drawable resource behind the icon, which tells the red
        // heart from the plain one.
        assertEquals(R.drawable.ic_favorite_red, shadowOf(fav.getDrawable()).getCreatedFromResId());
        // Each click flips both the stored favourite and the icon, so two clicks bring both back
        // to where they started.
        fav.performClick();
        assertFalse(favorites.isFavorite("comet-diner"));
        assertEquals(R.drawable.ic_favorite, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        assertTrue(favorites.isFavorite("comet-diner"));
        assertEquals(R.drawable.ic_favorite_red, shadowOf(fav.getDrawable()).getCreatedFromResId());

        home.findViewById(R.id.head_share).performClick();
        // Sharing starts a chooser, and the real send intent travels inside it as EXTRA_INTENT.
        Intent chooser = started(app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share " + app.getString(R.string.app_name),
                chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Constant.myShare, share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        // The header button opens the detail screen for the same id that the favourite toggle
        // uses.
        home.findViewById(R.id.head_button).performClick();
        Intent detail = started(app);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("comet-diner", detail.getStringExtra("id"));
    }

    @Test
    public void notLiveHomeCapsRowsLeavesMoviesEmptyAndHidesFavourite() throws Exception {
        FragmentActivity app = launchApp();
        // The flag is set after launch but before the home tab is shown again, so the new home
        // view loads in not-live mode.
        Constant.isLiveApp = false;
        View home = reopenHome(app);
        RecyclerView trending = home.findViewById(R.id.trendingRecyclerView);
        RecyclerView popular = home.findViewById(R.id.popularRecyclerView);

        waitUntil(() -> count(trending) == Constant.rowItem && count(popular) == Constant.rowItem);
        // Unlike the refresh test, where movies kept its earlier 3 items, a home built in not-live
        // mode leaves movies empty.
        assertEquals(0, count(home.findViewById(R.id.movieRecyclerView)));
        assertEquals(View.GONE, home.findViewById(R.id.headFavContainer).getVisibility());
    }

    @Test
    public void trendingAnswersMissingKeysOrFailingLeaveTheHomeUnfilled() throws Exception {
        FragmentActivity app = launchApp();

        // Trending is pointed at the genre-list answer, which lacks the keys trending reads.
        Constant.Url_Trending = server.base() + "genre/list";
        View home = reopenHome(app);
        // Popular still fills, so only trending is affected by the bad answer.
        waitUntil(() -> count(home.findViewById(R.id.popularRecyclerView)) == 13);
        // The broken answer changes nothing on screen, so give it time to arrive.
        long end = System.currentTimeMillis() + 500;
        // waitUntil works here as a plain delay, polling the clock until 500 ms have passed.
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, home.findViewById(R.id.ly_data).getVisibility());
        assertEquals(0, count(home.findViewById(R.id.trendingRecyclerView)));
        assertEquals("", text(home, R.id.head_title));

        // A movies page answer has titles but no genres, so the header takes its title and the
        // genres line shows its fallback text.
        Constant.Url_Trending = server.base() + "movies?page=1";
        View noGenres = reopenHome(app);
        waitUntil(() -> text(noGenres, R.id.head_title).equals("Stormbound: The Last Voyage"));
        assertEquals("Genres: No genres available", text(noGenres, R.id.head_genres));

        // An unknown title makes the request fail, and the hidden progress bar is the only visible
        // sign that the load has ended.
        Constant.Url_Trending = server.base() + "info/no-such-title";
        View failed = reopenHome(app);
        waitUntil(() -> failed.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, failed.findViewById(R.id.ly_data).getVisibility());
    }

    /**
     * Leaving for the favourites tab and coming back makes home load again with the current
     * Constant values. Callers use the returned view, not any view they held before.
     */
    private View reopenHome(FragmentActivity app) throws Exception {
        showTab(app, R.id.favorites);
        return showTab(app, R.id.home).getView();
    }
}
