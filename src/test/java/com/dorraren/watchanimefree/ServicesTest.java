/*
 * Tests of parts that run without a screen: how often the interstitial ad is tried, the favourites
 * and watched-episodes store in the "animepro" database, the installed-package check, and the
 * NetworkApi23ApiModelOutline0 helpers that build platform objects. Robolectric's application and
 * package-manager shadows stand in for the device.
 */
package com.dorraren.watchanimefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.Uri;

import androidx.work.impl.utils.NetworkApi23ApiModelOutline0;

import com.dorraren.watchanimefree.ad.AdInter;
import com.dorraren.watchanimefree.listener.OnListener;
import com.dorraren.watchanimefree.manager.EpisodesManager;
import com.dorraren.watchanimefree.manager.FavoritesManager;
import com.dorraren.watchanimefree.model.FavoritesModel;
import com.dorraren.watchanimefree.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ServicesTest extends AppTestBase {

    @Test
    public void interstitialIsTriedOnEveryThirdCallAndTheCallerAlwaysGoesOn() throws Exception {
        Activity app = launchApp();
        // One slot per call, each holding the name of the callback that answered that call.
        String[] outcomes = new String[6];
        for (int i = 0; i < outcomes.length; i++) {
            // Copies the loop index into an effectively final local so the anonymous listener can
            // capture it.
            int call = i;
            AdInter.show(app, new OnListener() {
                @Override
                public void load() {
                    outcomes[call] = "load";
                }

                @Override
                public void succeed() {
                    outcomes[call] = "succeed";
                }

                @Override
                public void failed() {
                    outcomes[call] = "failed";
                }
            });
        }
        // Waits until every one of the six calls has answered, whether or not an ad was tried.
        waitUntil(() -> outcomes[5] != null && Arrays.asList(outcomes).indexOf(null) < 0);

        List<Integer> tried = new ArrayList<>();
        for (int i = 0; i < outcomes.length; i++) {
            // A call answered with something other than load is one where an ad was tried. No ad
            // loads in the test, so each such call fails.
            if (!outcomes[i].equals("load")) {
                tried.add(i);
                assertEquals("failed", outcomes[i]);
            }
        }
        assertEquals(2, tried.size());
        // Exactly two of the six calls are tried, three apart: if the first is at index 2, the
        // second is at index 5.
        assertEquals(3, tried.get(1) - tried.get(0));
    }

    @Test
    public void favouritesAndWatchedEpisodesAreStoredInTheAnimeproDatabase() {
        Application context = RuntimeEnvironment.getApplication();
        FavoritesManager favorites = new FavoritesManager(context);
        FavoritesModel favorite = new FavoritesModel();
        favorite.setMyid("orbit-bakery");
        favorite.setTitle("Orbit Bakery");
        favorite.setImage("orbit.png");
        favorites.addFavorite(favorite);
        EpisodesManager episodes = new EpisodesManager(context);
        episodes.addEpisode("orbit-bakery-episode-2");

        // Both managers write into the same database file, named "animepro".
        assertTrue(context.getDatabasePath("animepro").exists());
        assertTrue(favorites.isFavorite("orbit-bakery"));
        assertEquals("Orbit Bakery", favorites.getAllFavorites().get(0).getTitle());
        assertEquals("orbit.png", favorites.getAllFavorites().get(0).getImage());
        assertTrue(episodes.isEpisodeExists("orbit-bakery-episode-2"));
        assertEquals("orbit-bakery-episode-2", episodes.getAllEpisodes().get(0).getId());

        // Removal goes by id alone, and afterwards the favourites list is empty and the episode is
        // gone.
        favorites.removeFavorite("orbit-bakery");
        episodes.removeEpisode("orbit-bakery-episode-2");
        assertFalse(favorites.isFavorite("orbit-bakery"));
        assertTrue(favorites.getAllFavorites().isEmpty());
        assertFalse(episodes.isEpisodeExists("orbit-bakery-episode-2"));
    }

    @Test
    public void appIsInstalledOnlyWhenThePackageIs() {
        Application context = RuntimeEnvironment.getApplication();
        PackageInfo player = new PackageInfo();
        player.packageName = "com.example.videoplayer";
        // Adds a package through the package manager's shadow, and the check then holds for that
        // name only.
        shadowOf(context.getPackageManager()).installPackage(player);

        assertTrue(AppUtils.isAppInstalled(context, "com.example.videoplayer"));
        assertFalse(AppUtils.isAppInstalled(context, "com.example.other"));
    }

    @Test
    public void networkWrappersReturnThePlatformObjectsTheyWrap() {
        Uri uri = Uri.parse("content://media");
        // Each wrapper builds the platform object from its arguments, and the assertions read the
        // same values back.
        JobInfo.TriggerContentUri trigger = NetworkApi23ApiModelOutline0.createTriggerContentUri(uri, 1);
        assertEquals(uri, trigger.getUri());
        assertEquals(1, trigger.getFlags());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN,
                NetworkApi23ApiModelOutline0.createAudioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN)
                        .build().getFocusGain());
        assertEquals(5, NetworkApi23ApiModelOutline0.createPlaybackErrorEventBuilder().setErrorCode(5)
                .setException(new Exception()).build().getErrorCode());
    }
}
