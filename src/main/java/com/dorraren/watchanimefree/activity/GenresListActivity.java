/*
 * Shows the titles in one genre as a three-column grid with paging. The genre id and display name
 * come from the launching intent. getGenres fetches one page into the shared list, and a scroll
 * listener asks for the next page once the last item is fully visible. The fields page, isLoading
 * and hasNextPage are shared by the scroll listener, the refresh handler and the request
 * callbacks, and they keep paging to one request at a time. Paging by scroll happens only when
 * Constant.isLiveApp is set.
 */
package com.dorraren.watchanimefree.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.ad.AdBanner;
import com.dorraren.watchanimefree.adapter.LatestAdapter;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.databinding.ActivityGenresListBinding;
import com.dorraren.watchanimefree.model.LatestModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenresListActivity extends AppCompatActivity {

    private ActivityGenresListBinding binding;
    private LatestAdapter latestAdapter;
    private final List<LatestModel> latestModelList = new ArrayList<>();

    private Activity activity;

    /**
     * The page number the next getGenres call sends; the scroll listener raises it, refresh resets
     * it to 1, and a failed later page lowers it back.
     */
    private int page = 1;
    /**
     * True from the start of a request until its callback runs; both the scroll listener and the
     * refresh handler check it.
     */
    private boolean isLoading = false;
    /**
     * Taken from the last response's "hasNextPage"; it stays true until a response says otherwise.
     */
    private boolean hasNextPage = true;
    private String idGenres;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityGenresListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
            return insets;
        });
        activity = this;
        init_view();
    }

    private void init_view() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // The "id" extra is sent in the URL, while the "genres" extra is only the shown title.
        idGenres = getIntent().getStringExtra("id");
        binding.pageTitle.setText(getIntent().getStringExtra("genres"));
        binding.pageTitle.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);
        // The spinner is dismissed at once. A refresh starts again from the first page, replacing
        // the existing list; while a page is loading it does nothing, so that page cannot land on
        // the new first page.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(false);
            if (isLoading) return;
            page = 1;
            getGenres(idGenres);
        });


        // Three titles per grid row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.recyclerView.setHasFixedSize(true);

        latestAdapter = new LatestAdapter(activity, latestModelList);
        binding.recyclerView.setAdapter(latestAdapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // Fires on every scroll event while the last item is fully visible, and isLoading
                // stops repeat requests until the response arrives. With an empty list, both sides
                // equal -1, so the check passes then too.
                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == latestModelList.size() - 1 && Constant.isLiveApp) {
                    if (hasNextPage && !isLoading) {
                        page++;
                        // Removes any null entries from the list before the next page is
                        // requested.
                        latestModelList.removeAll(Collections.singleton(null));
                        getGenres(idGenres);
                    }
                }
            }
        });

        getGenres(idGenres);

        AdBanner.show(activity, binding.adBanner);
    }

    private void getGenres(String id) {
        // Set before the request and cleared on success, on a broken answer and on network error.
        isLoading = true;

        binding.progressBar.setVisibility(View.VISIBLE);

        AndroidNetworking.get(Constant.Url_Genres_List + id + "?page=" + page)
                .doNotCacheResponse().setPriority(Priority.HIGH)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("results");
                            // The first page replaces the list; later pages append to it.
                            if (page == 1) latestModelList.clear();

                            // Without isLiveApp each page is capped at Constant.rowItem items,
                            // e.g. 30 results with a rowItem of 10 add 10.
                            int itemCount = Constant.isLiveApp ? jsonArray.length() : Math.min(jsonArray.length(), Constant.rowItem);

                            // Read before the loop; a missing key throws into the catch, after
                            // page 1 has already cleared the list.
                            hasNextPage = response.getBoolean("hasNextPage");

                            for (int i = 0; i < itemCount; i++) {

                                JSONObject object = jsonArray.getJSONObject(i);
                                // LatestModel gets empty strings for its second and third
                                // arguments; each item needs id, title, image and url.
                                LatestModel model = new LatestModel(
                                        object.getString("id"),
                                        "",
                                        "",
                                        object.getString("title"),
                                        object.getString("image"),
                                        object.getString("url")
                                );
                                latestModelList.add(model);
                            }

                            // One full refresh covers both replacing the list and appending to it.
                            latestAdapter.notifyDataSetChanged();

                            binding.progressBar.setVisibility(View.GONE);

                            if (latestModelList.isEmpty()) {
                                binding.recyclerView.setVisibility(View.GONE);
                            } else {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            }
                            isLoading = false;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Notifies on failure too, because page 1 may have cleared the list or
                            // a partial loop may have added items.
                            latestAdapter.notifyDataSetChanged();
                            binding.progressBar.setVisibility(View.GONE);
                            isLoading = false;
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        isLoading = false;
                        // The page that failed is asked for again on the next scroll.
                        if (page > 1) page--;
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }
}
