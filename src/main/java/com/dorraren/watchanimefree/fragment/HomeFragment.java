/*
 * Builds a home screen of three horizontal rows (trending, movies and popular), each filled from
 * its own JSON endpoint, plus a header showing the last trending item. onViewCreated wires each
 * row to an adapter over a field list and starts the three fetches. Each fetch empties and refills
 * its list in place, then tells its adapter. A trending load that parses without error rebuilds
 * the header through myHead, so the header follows the newest trending data. Pull-to-refresh runs
 * the same three fetches again, and onDestroyView drops the binding that the callbacks check
 * before touching views.
 */
package com.dorraren.watchanimefree.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.activity.DetailActivity;
import com.dorraren.watchanimefree.ad.AdInter;
import com.dorraren.watchanimefree.adapter.HomeAdapter;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.databinding.FragmentHomeBinding;
import com.dorraren.watchanimefree.listener.OnListener;
import com.dorraren.watchanimefree.manager.FavoritesManager;
import com.dorraren.watchanimefree.model.FavoritesModel;
import com.dorraren.watchanimefree.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    /**
     * Set in onViewCreated from requireContext and used later by myHead and its click handlers, so
     * those need onViewCreated to have run first.
     */
    private Context myContext;
    /**
     * Each list is handed to its adapter in onViewCreated and refilled in place by its fetch; the
     * fields are final, so refreshes reuse the same list objects rather than swapping them.
     */
    private final List<HomeModel> trendingList = new ArrayList<>();
    private final List<HomeModel> movieList = new ArrayList<>();
    private final List<HomeModel> popularList = new ArrayList<>();
    /**
     * One adapter per row, created in onViewCreated; the fetch callbacks call notifyDataSetChanged
     * on them after changing the matching list.
     */
    private HomeAdapter trendingAdapter, movieAdapter, popularAdapter;

    /**
     * Non-null only between onCreateView and onDestroyView; network callbacks check it before
     * touching views, since their answers can arrive after the view is gone.
     */
    private FragmentHomeBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Taken here, once the fragment is attached, rather than at construction; requireContext
        // throws if there is no host.
        myContext = requireContext();

        // RecyclerView setup
        binding.trendingRecyclerView.setLayoutManager(new LinearLayoutManager(myContext, LinearLayoutManager.HORIZONTAL, false));
        binding.movieRecyclerView.setLayoutManager(new LinearLayoutManager(myContext, LinearLayoutManager.HORIZONTAL, false));
        binding.popularRecyclerView.setLayoutManager(new LinearLayoutManager(myContext, LinearLayoutManager.HORIZONTAL, false));

        // Fixed size tells RecyclerView that adapter changes do not alter the row's own size, so
        // it skips re-measuring the row on updates.
        binding.trendingRecyclerView.setHasFixedSize(true);
        binding.movieRecyclerView.setHasFixedSize(true);
        binding.popularRecyclerView.setHasFixedSize(true);

        // Adapter
        trendingAdapter = new HomeAdapter(myContext, trendingList);
        movieAdapter = new HomeAdapter(myContext, movieList);
        popularAdapter = new HomeAdapter(myContext, popularList);

        binding.trendingRecyclerView.setAdapter(trendingAdapter);
        binding.movieRecyclerView.setAdapter(movieAdapter);
        binding.popularRecyclerView.setAdapter(popularAdapter);

        // Data
        getTrending();
        // The three requests run independently and the rows fill in whatever order the answers
        // come back; only the trending one drives the progress bar, lyData and the header.
        getMovies();
        getPopular();

        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark
        );

        binding.refreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once, so reload progress shows only through the
            // progress bar that getTrending turns on.
            binding.refreshLayout.setRefreshing(false);
            getTrending();
            getMovies();
            getPopular();
        });
    }

    /*
     * Header section
     */
    private void myHead() {
        // The header shows the last trending item; nothing to show without one
        if (trendingList.isEmpty()) {
            return;
        }

        // Captured by the click lambda below, which reuses this one manager for each toggle.
        FavoritesManager favoritesManager = new FavoritesManager(myContext);
        // Index of the last item, e.g. 10 trending items give pos 9; the click handlers capture
        // this index and read the list at click time.
        int pos = trendingList.size() - 1;

        // With isLiveApp false the favorite button is hidden and no toggle is wired; sharing,
        // title, genres, image and the detail button are set up either way.
        if (!Constant.isLiveApp) {
            binding.headFavContainer.setVisibility(View.GONE);
        } else {
            binding.headFavContainer.setVisibility(View.VISIBLE);

            // The icon starts in the stored state so the first tap toggles from what is saved.
            if (favoritesManager.isFavorite(trendingList.get(pos).getId())) {
                binding.headFav.setImageResource(R.drawable.ic_favorite_red);
            } else {
                binding.headFav.setImageResource(R.drawable.ic_favorite);
            }

            binding.headFav.setOnClickListener(view -> {
                // The store is re-read on each tap, so a tap adds the item when it is absent and
                // removes it when present, updating the icon to match.
                if (!favoritesManager.isFavorite(trendingList.get(pos).getId())) {
                    FavoritesModel obj = new FavoritesModel();
                    obj.setMyid(trendingList.get(pos).getId());
                    obj.setTitle(trendingList.get(pos).getTitle());
                    obj.setImage(trendingList.get(pos).getImageUrl());
                    favoritesManager.addFavorite(obj);
                    binding.headFav.setImageResource(R.drawable.ic_favorite_red);
                } else {
                    favoritesManager.removeFavorite(trendingList.get(pos).getId());
                    binding.headFav.setImageResource(R.drawable.ic_favorite);
                }
            });
        }

        // Shares the fixed Constant.myShare text through the system chooser, not anything about
        // the header item.
        binding.headShare.setOnClickListener(view ->
                new ShareCompat.IntentBuilder(myContext)
                        .setType("text/plain")
                        .setChooserTitle("Share " + getString(R.string.app_name))
                        .setText(Constant.myShare)
                        .startChooser());

        List<String> genresList = trendingList.get(pos).getGenres();

        // An item parsed without a genres key arrives here with an empty list and takes the
        // fallback text.
        if (genresList != null && !genresList.isEmpty()) {
            String formattedGenres;
            if (genresList.size() == 1) {
                formattedGenres = genresList.get(0);
            } else {
                // Two or more genres are joined with a middle dot, e.g. Action and Drama give
                // "Action · Drama"; a single genre is shown as is.
                formattedGenres = TextUtils.join(" \u00b7 ", genresList);
            }
            binding.headGenres.setText(formattedGenres);
        } else {
            binding.headGenres.setText("Genres: No genres available");
        }

        binding.headTitle.setText(trendingList.get(pos).getTitle());

        // The genres colour fills the view while the image loads, and the launcher icon replaces a
        // failed load.
        Glide.with(myContext)
                .load(trendingList.get(pos).getImageUrl())
                .placeholder(R.color.list_genres)
                .error(R.mipmap.ic_launcher)
                .into(binding.imageHead);

        // Each of the three callbacks calls get(), so the detail screen opens whether the ad
        // reports loaded, succeeded or failed.
        binding.headButton.setOnClickListener(view ->
                AdInter.show(requireActivity(), new OnListener() {
                    @Override
                    public void load() {
                        super.load();
                        get();
                    }

                    @Override
                    public void succeed() {
                        super.succeed();
                        get();
                    }

                    @Override
                    public void failed() {
                        super.failed();
                        get();
                    }

                    // Opens the detail screen for the header item, passing its id, and replaces
                    // the default transition with a fade.
                    void get() {
                        Intent myIntent = new Intent(myContext, DetailActivity.class);
                        myIntent.putExtra("id", trendingList.get(pos).getId());
                        startActivity(myIntent);
                        ((Activity) myContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }));
    }

    /*
     * Trending
     */
    private void getTrending() {
        // Shown for every trending fetch, refreshes included; it is hidden on success, on a parse
        // failure and on a network error.
        binding.progressBar.setVisibility(View.VISIBLE);

        AndroidNetworking.get(Constant.Url_Trending)
                .doNotCacheResponse()
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Clearing first makes a refresh replace the row, not append to it. If
                            // parsing throws partway, the list keeps the items parsed so far and
                            // the catch tells the adapter of them.
                            trendingList.clear();

                            JSONArray jsonArray = response.getJSONArray("results");
                            // In live mode every result is kept; otherwise at most
                            // Constant.rowItem, e.g. 20 results with a rowItem of 10 keep 10.
                            int limit = Constant.isLiveApp ? jsonArray.length() : Math.min(jsonArray.length(), Constant.rowItem);

                            for (int i = 0; i < limit; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                List<String> genresList = new ArrayList<>();

                                // genres is optional per item; without it the item gets an empty
                                // list rather than null.
                                if (jsonObject.has("genres")) {
                                    JSONArray genresArray = jsonObject.getJSONArray("genres");
                                    for (int j = 0; j < genresArray.length(); j++) {
                                        genresList.add(genresArray.getString(j));
                                    }
                                }

                                // getString throws JSONException for a missing key, which ends the
                                // loop and sends control to the catch.
                                HomeModel home = new HomeModel(
                                        jsonObject.getString("id"),
                                        jsonObject.getString("title"),
                                        jsonObject.getString("image"),
                                        jsonObject.getString("url"),
                                        genresList
                                );
                                trendingList.add(home);
                            }

                            // The response can arrive after the fragment is detached or its view
                            // is gone, so views are touched only while both stand. lyData is
                            // revealed only by a successful trending load, and the header is
                            // rebuilt after each one.
                            if (isAdded() && binding != null) {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.lyData.setVisibility(View.VISIBLE);
                                trendingAdapter.notifyDataSetChanged(); // Notifica cambios en trendingAdapter
                                myHead();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            trendingAdapter.notifyDataSetChanged();
                            // Only the progress bar is reset here; lyData and the header are left
                            // as they were.
                            if (binding != null) binding.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a network error the list and the row keep their previous contents.
                        if (binding != null) binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /*
     * Movies
     */
    private void getMovies() {
        // With isLiveApp false the movie row is never requested, so its list stays empty.
        if (!Constant.isLiveApp) return; // No se muestra para sources off

        AndroidNetworking.get(Constant.Url_Movie)
                .doNotCacheResponse()
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            movieList.clear();

                            JSONArray jsonArray = response.getJSONArray("results");
                            // Unlike the other rows, every movie result is kept, as this code runs
                            // only in live mode.
                            int limit = jsonArray.length();

                            for (int i = 0; i < limit; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Movie items carry no genres; only trending items feed the
                                // header.
                                HomeModel home = new HomeModel(
                                        jsonObject.getString("id"),
                                        jsonObject.getString("title"),
                                        jsonObject.getString("image"),
                                        jsonObject.getString("url"),
                                        null  // Sin información de genres en este caso
                                );
                                movieList.add(home);
                            }

                            // Only attachment is checked here, as this callback touches just the
                            // adapter, not the binding.
                            if (isAdded()) {
                                movieAdapter.notifyDataSetChanged(); // Notifica cambios en movieAdapter
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed movie request leaves its row as it was, with no message shown.
                    @Override
                    public void onError(ANError anError) {}
                });
    }

    /*
     * Popular
     */
    private void getPopular() {
        AndroidNetworking.get(Constant.Url_Popular)
                .doNotCacheResponse()
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            popularList.clear();

                            JSONArray jsonArray = response.getJSONArray("results");
                            // Same cap as the trending row: whole answer in live mode, otherwise
                            // at most Constant.rowItem items.
                            int limit = Constant.isLiveApp ? jsonArray.length() : Math.min(jsonArray.length(), Constant.rowItem);

                            for (int i = 0; i < limit; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                HomeModel home = new HomeModel(
                                        jsonObject.getString("id"),
                                        jsonObject.getString("title"),
                                        jsonObject.getString("image"),
                                        jsonObject.getString("url"),
                                        null  // No genres info
                                );
                                popularList.add(home);
                            }

                            if (isAdded()) {
                                popularAdapter.notifyDataSetChanged(); // Notifica cambios en popularAdapter
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed popular request leaves its row as it was, with no message shown.
                    @Override
                    public void onError(ANError anError) {}
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view be freed and tells pending callbacks that views are
        // gone.
        binding = null;
    }
}
