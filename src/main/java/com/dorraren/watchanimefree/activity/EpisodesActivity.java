/*
 * Lists the episodes of the title whose id comes in the launching intent, in a five-column grid,
 * and on a tap fetches that episode's stream sources and shows them in a bottom sheet. getEps runs
 * from onResume, so the list is fetched again each time the screen comes back to the foreground,
 * not only once. onCreate checks whether the package in Constant.packagenamePlayer has a launcher
 * activity and may show NoptvPlayer, then places a banner. The tap handler fetches sources only
 * when Constant.Val_Live is set; otherwise it shows a not-available tip.
 */
package com.dorraren.watchanimefree.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.ad.AdBanner;
import com.dorraren.watchanimefree.adapter.EpisodesAdapter;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.databinding.ActivityEpisodesBinding;
import com.dorraren.watchanimefree.manager.EpisodesManager;
import com.dorraren.watchanimefree.model.EpisodesModel;
import com.dorraren.watchanimefree.model.SourceModel;
import com.dorraren.watchanimefree.view.NoptvPlayer;
import com.dorraren.watchanimefree.view.SourcesBottomSheet;
import com.kongzue.dialogx.dialogs.PopTip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpisodesActivity extends AppCompatActivity {

    private ActivityEpisodesBinding binding;

    /**
     * Reused across loads: getEps clears it before each request, and each successful response
     * builds a new adapter over it.
     */
    private final List<EpisodesModel> episodesModelList = new ArrayList<>();

    private EpisodesAdapter episodesAdapter;

    private Activity activity;

    private EpisodesManager episodesManager;

    private String myId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityEpisodesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
            return insets;
        });
        activity = this;

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        episodesManager = new EpisodesManager(activity);

        myId = getIntent().getStringExtra("id");

        // The "title" extra becomes the header, and tapping it leaves the screen the same way back
        // does.
        binding.pageTitle.setText(getIntent().getStringExtra("title"));
        binding.pageTitle.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });


        // Five episodes per grid row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        binding.recyclerView.setHasFixedSize(true);

        String packageName = Constant.packagenamePlayer;
        PackageManager pm = getPackageManager();
        // A MAIN/LAUNCHER intent limited to the player package; at least one match is taken to
        // mean that package is installed with a launchable activity.
        Intent appStartIntent = new Intent(Intent.ACTION_MAIN, null);
        appStartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        appStartIntent.setPackage(packageName);
        List<ResolveInfo> infoList = pm.queryIntentActivities(appStartIntent, 0);
        boolean isAppInstalled = infoList != null && !infoList.isEmpty();

        // The dialog offers the player app only when Constant.isLiveApp is set and that package is missing.
        if (Constant.isLiveApp && !isAppInstalled) new NoptvPlayer(this).show();

        // The banner is placed once here, while the episode list loads on each resume.
        AdBanner.show(activity, binding.adBanner);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back from
        // another screen reloads the episodes.
        getEps();
    }

    private void getEps() {

        // Cleared before the request, so a reload never appends to the previous episodes.
        episodesModelList.clear();

        binding.progressBar.setVisibility(View.VISIBLE);

        // The id is read from the intent again here, the same "id" extra stored in myId.
        AndroidNetworking.get(Constant.Url_Detail_Anime + getIntent().getStringExtra("id"))
                .doNotCacheResponse().setPriority(Priority.HIGH)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            JSONArray jsonArray = response.getJSONArray("episodes");

                            // Without isLiveApp only the first Constant.rowItem episodes are
                            // listed, e.g. 12 episodes with a rowItem of 10 show 10; with it, all
                            // are listed.
                            int itemCount = Constant.isLiveApp ? jsonArray.length() : Math.min(jsonArray.length(), Constant.rowItem);
                            for (int i = 0; i < itemCount; i++) {

                                JSONObject object = jsonArray.getJSONObject(i);
                                // Each episode needs an "id", an integer "number" and a "url". A
                                // missing or non-integer value throws, and the catch shows the
                                // empty view as an error does.
                                EpisodesModel model = new EpisodesModel(
                                        object.getString("id"),
                                        object.getInt("number"),
                                        object.getString("url")
                                );
                                episodesModelList.add(model);
                            }

                            // A new adapter is built on each load over the same list; the click
                            // gives an episode id and a url, and only the id is used.
                            episodesAdapter = new EpisodesAdapter(activity, episodesModelList, (idEps, url) -> {
                                if (Constant.Val_Live) {
                                    getLive(idEps);
                                } else {
                                    PopTip.show(getString(R.string.not_available)).iconWarning();
                                }
                            });
                            binding.recyclerView.setAdapter(episodesAdapter);

                            binding.progressBar.setVisibility(View.GONE);

                            // Exactly one of the grid and the empty view is shown after a
                            // successful parse.
                            if (episodesModelList.isEmpty()) {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.empty.setVisibility(View.VISIBLE);
                            } else {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.empty.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.GONE);
                            binding.empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Fetches the stream sources for one episode and hands them to SourcesBottomSheet. Sources
     * whose quality contains "backup" or "default" are dropped, e.g. qualities [360p, 720p,
     * default, backup] leave 360p and 720p. The sheet is added even if no source passes the
     * filter, and then it gets an empty list.
     */
    private void getLive(String episodeId) {

        binding.progressBar.setVisibility(View.VISIBLE);

        // Uses MEDIUM priority, while the list requests use HIGH.
        AndroidNetworking.get(Constant.Url_Streaming + episodeId)
                .doNotCacheResponse().setPriority(Priority.MEDIUM)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "sources" array, or a source without url or quality,
                            // throws; then no sheet is added and only the bar is hidden.
                            JSONArray sourcesArray = response.getJSONArray("sources");

                            List<SourceModel> sourceModels = new ArrayList<>();
                            for (int j = 0; j < sourcesArray.length(); j++) {
                                JSONObject sourceObj = sourcesArray.getJSONObject(j);
                                String url = sourceObj.getString("url");
                                String quality = sourceObj.getString("quality");

                                if (quality.contains("backup") || quality.contains("default")) {
                                    continue;
                                }

                                // Create a SourceModel object
                                SourceModel sourceModel = new SourceModel(episodeId, url, quality);
                                sourceModels.add(sourceModel);
                            }

                            // Committed even after the screen has stopped, so the sheet shows
                            // when the user comes back.
                            SourcesBottomSheet bottomSheet = new SourcesBottomSheet(sourceModels);
                            getSupportFragmentManager().beginTransaction().add(bottomSheet, "BottomSheet").commitAllowingStateLoss();

                            binding.progressBar.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            binding.progressBar.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed request shows nothing to the user beyond the bar disappearing.
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

}
