/*
 * Shows the detail page for one title: the id from the launching intent is fetched once, and the
 * response fills the header, favourite toggle, share button and episodes button. The last genre in
 * that response then drives a second request, whose results fill a horizontal row. getDetail needs
 * init_view to have set myID, favoritesManager and searchAdapter first, because its callbacks use
 * all three. The progress bar and the lyData container are shared by both requests, so whichever
 * request ends the chain hides the bar and reveals the body. A native ad slot is tried with
 * AdNative, then MeNative, and the slot is hidden if both fail.
 */
package com.dorraren.watchanimefree.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.ad.AdNative;
import com.dorraren.watchanimefree.ad.MeNative;
import com.dorraren.watchanimefree.adapter.HomeAdapter;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.databinding.ActivityDetailBinding;
import com.dorraren.watchanimefree.listener.OnListener;
import com.dorraren.watchanimefree.manager.FavoritesManager;
import com.dorraren.watchanimefree.model.FavoritesModel;
import com.dorraren.watchanimefree.model.HomeModel;
import com.dorraren.watchanimefree.view.baru;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {

    private ActivityDetailBinding binding;
    /**
     * Backing list shared with searchAdapter by reference; getSearch clears and refills it in
     * place, so the adapter must be notified after each change.
     */
    private final List<HomeModel> searchModelList = new ArrayList<>();
    private HomeAdapter searchAdapter;
    private FavoritesManager favoritesManager;
    /**
     * Read from the "id" extra and appended as is to Constant.Url_Detail_Anime; a missing extra is
     * a null, which string concatenation turns into the text null in the path.
     */
    private String myID;

    /**
     * Sent as the page query by getSearch; nothing in this class changes it, so every genre search
     * asks for page 1.
     */
    private int page = 1;

    /**
     * The same object as this, kept so lambdas and anonymous listeners can pass the activity where
     * a Context or Activity is needed.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the root by the system bar insets on the left, top and right only; the bottom stays
        // 0, so under edge-to-edge the content draws behind the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
            return insets;
        });
        activity = this;
        init_view();

        // Shown only when Constant.isMoveApp is set, and only after init_view has bound the views
        // and started the detail request.
        if (Constant.isMoveApp) new baru(this).show();
    }

    private void init_view() {
        // System back and the on-screen back button end the screen the same way, with the same
        // fade transition.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        binding.back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });

        myID = getIntent().getStringExtra("id");
        favoritesManager = new FavoritesManager(activity);

        // Horizontal, non-reversed list for the related titles; setHasFixedSize tells RecyclerView
        // that item changes do not resize the view itself.
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerview.setHasFixedSize(true);

        searchAdapter = new HomeAdapter(activity, searchModelList);
        binding.recyclerview.setAdapter(searchAdapter);

        // The detail request and the ad request below both run asynchronously, so their callbacks
        // can arrive in either order.
        getDetail();

        // Fallback chain: if the first native ad fails, its view is hidden and the second
        // container is shown and filled; if that also fails, the whole lyNative block is hidden.
        AdNative.show(activity, binding.nativeAd, new OnListener() {
            @Override
            public void failed() {
                super.failed();
                binding.nativeAd.setVisibility(View.GONE);
                binding.nativeAdContainer.setVisibility(View.VISIBLE);
                MeNative.show(activity, binding.nativeAdContainer, new OnListener() {
                    @Override
                    public void failed() {
                        super.failed();
                        binding.lyNative.setVisibility(View.GONE);
                    }
                });

            }
        });
    }

    /**
     * Fills the header from the detail response. The progress bar is hidden here on error and when
     * no genre is given; otherwise getSearch's callbacks hide it.
     */
    private void getDetail() {

        // The favourite container's visibility follows Constant.isLiveApp and is set again each
        // time the detail loads.
        if (!Constant.isLiveApp) {
            binding.headFavContainer.setVisibility(View.GONE);
        } else {
            binding.headFavContainer.setVisibility(View.VISIBLE);
        }

        binding.progressBar.setVisibility(View.VISIBLE);

        AndroidNetworking.get(Constant.Url_Detail_Anime + myID)
                .doNotCacheResponse().setPriority(Priority.HIGH)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // All eight keys are required. A missing one throws JSONException
                            // before any view is filled or any click listener is set, and the
                            // catch ends the load as an error does.
                            String id = response.getString("id");
                            String title = response.getString("title");
                            String image = response.getString("image");
                            String description = response.getString("description");
                            String releaseDate = response.getString("releaseDate");
                            String status = response.getString("status");
                            String subOrDub = response.getString("subOrDub");
                            String type = response.getString("type");

                            // Read once to pick the starting icon; the click handler below checks
                            // again at click time, so the icon keeps up with later toggles.
                            boolean isFav = favoritesManager.isFavorite(id);

                            List<String> genresList = new ArrayList<>();
                            // "genres" is optional. Without it the list stays empty, the fallback
                            // text is shown and no search runs, so the page is shown here.
                            if (response.has("genres")) {
                                JSONArray genresArray = response.getJSONArray("genres");
                                for (int j = 0; j < genresArray.length(); j++) {
                                    String genre = genresArray.getString(j);
                                    genresList.add(genre);
                                }
                            }

                            if (isFav) {
                                binding.headFav.setImageResource(R.drawable.ic_favorite_red);
                            } else {
                                binding.headFav.setImageResource(R.drawable.ic_favorite);
                            }

                            // The shared text is always Constant.myShare, with nothing taken from
                            // this response.
                            binding.headShare.setOnClickListener(v -> new ShareCompat.IntentBuilder(activity)

                                    .setType("text/plain").setChooserTitle("Share " + getString(R.string.app_name))

                                    .setText(Constant.myShare).startChooser());

                            if (!genresList.isEmpty()) {

                                String tags;

                                // One genre is shown as is; two or more are joined with a middle
                                // dot, e.g. [Action, Comedy] becomes "Action · Comedy".
                                if (genresList.size() == 1) {
                                    tags = genresList.get(0);
                                } else {
                                    tags = TextUtils.join(" · ", genresList);
                                }

                                binding.headGenres.setText(tags);
                                // Only the last genre is searched, e.g. for [Action, Comedy,
                                // Drama] getSearch gets "Drama".
                                int lastIndex = genresList.size() - 1;
                                String idGenres = genresList.get(lastIndex);

                                // getSearch only starts a request, so the title, image and text
                                // below are still filled in this same callback before any search
                                // result can change the page.
                                getSearch(idGenres);

                            } else {
                                binding.headGenres.setText("Genres: No genres available");
                                binding.progressBar.setVisibility(View.GONE);
                                binding.lyData.setVisibility(View.VISIBLE);
                            }

                            binding.headTitle.setText(title);

                            // Glide is bound to the application context, so this load is not tied
                            // to the activity's lifecycle; the colour shows while loading and the
                            // launcher icon on failure.
                            Glide.with(getApplicationContext())
                                    .load(image)
                                    .placeholder(R.color.list_genres)
                                    .error(R.mipmap.ic_launcher)
                                    .into(binding.imageHead);

                            // Toggles by checking the stored state at click time: a missing id is
                            // added as a FavoritesModel with id, title and image, and a present
                            // one is removed by id; the icon is swapped to match.
                            binding.headFav.setOnClickListener(v -> {

                                if (!favoritesManager.isFavorite(id)) {
                                    FavoritesModel bookmark = new FavoritesModel();
                                    bookmark.setMyid(id);
                                    bookmark.setTitle(title);
                                    bookmark.setImage(image);
                                    favoritesManager.addFavorite(bookmark);
                                    binding.headFav.setImageResource(R.drawable.ic_favorite_red);
                                } else {
                                    favoritesManager.removeFavorite(id);
                                    binding.headFav.setImageResource(R.drawable.ic_favorite);
                                }

                            });


                            binding.date.setText(releaseDate);
                            binding.status.setText(status);
                            binding.subOrDub.setText(subOrDub);
                            binding.type.setText(type);

                            binding.description.setText(description);

                            // Passes on the "id" and "title" extras, the same two keys that
                            // EpisodesActivity reads.
                            binding.headButton.setOnClickListener(view -> {
                                Intent intent = new Intent(activity, EpisodesActivity.class);

                                intent.putExtra("id", id);
                                intent.putExtra("title", title);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Only the bar is hidden here; lyData is not made visible, unlike the
                            // no-genre path.
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // As with a broken response, lyData is left as it was.
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Fetches titles in the given genre and fills the horizontal row. The base URL depends on
     * Constant.isLiveApp, e.g. genre "Drama" with page 1 gives Url_Search + "Drama?page=1", or
     * Url_Search_Off in its place. The genre is appended without encoding.
     */
    private void getSearch(String genres) {
        String url;
        if (Constant.isLiveApp) {
            url = Constant.Url_Search + genres + "?page=" + page;
        } else {
            url = Constant.Url_Search_Off + genres + "?page=" + page;
        }
        AndroidNetworking.get(url)
                .doNotCacheResponse().setPriority(Priority.HIGH)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Cleared inside the callback, so the previous row stays until a
                            // response arrives; if the loop throws partway, the items read so far
                            // remain and are shown by the catch.
                            searchModelList.clear();

                            JSONArray jsonArray = response.getJSONArray("results");

                            // Without isLiveApp the row is capped at Constant.rowItem, e.g. 25
                            // results with a rowItem of 10 keep the first 10; with it, every
                            // result is kept.
                            int itemCount = Constant.isLiveApp ? jsonArray.length() : Math.min(jsonArray.length(), Constant.rowItem);
                            for (int i = 0; i < itemCount; i++) {

                                JSONObject object = jsonArray.getJSONObject(i);
                                // Each item needs id, title, image and url; the fifth HomeModel
                                // argument is always null here.
                                HomeModel model = new HomeModel(
                                        object.getString("id"),
                                        object.getString("title"),
                                        object.getString("image"),
                                        object.getString("url"),
                                        null
                                );


                                searchModelList.add(model);
                            }

                            // Reaching here ends the page load, so the bar is hidden and the body
                            // shown whether or not any results came.
                            binding.progressBar.setVisibility(View.GONE);
                            binding.lyData.setVisibility(View.VISIBLE);

                            // An empty result hides only the row; the header filled by getDetail
                            // stays visible.
                            if (searchModelList.isEmpty()) {
                                binding.recyclerview.setVisibility(View.GONE);
                            } else {
                                binding.recyclerview.setVisibility(View.VISIBLE);
                            }

                            searchAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Notifies even on failure, because the list was already cleared or
                            // partly refilled above.
                            searchAdapter.notifyDataSetChanged();
                            binding.progressBar.setVisibility(View.GONE);
                            binding.lyData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed search still reveals the body, since the header was already
                        // filled by getDetail.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.lyData.setVisibility(View.VISIBLE);
                    }
                });
    }


}
