/*
 * Shows recent episodes in a three-column grid, loaded page by page from a JSON endpoint.
 * getLatest asks for the current page and, on answer, replaces the list for page 1 or appends to
 * it otherwise, then records whether the server reports a further page. The scroll listener moves
 * page forward when the last item is fully visible, and refresh resets page to 1; both hold back
 * while isLoading is set, which getLatest sets and its callbacks clear. In non-live mode the
 * scroll never pages and each answer is capped at Constant.rowItem items.
 */
package com.dorraren.watchanimefree.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraren.watchanimefree.adapter.LatestAdapter;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.databinding.FragmentLatestBinding;
import com.dorraren.watchanimefree.model.LatestModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestFragment extends Fragment {

    private Context myContext;
    private LatestAdapter latestAdapter;
    /**
     * Shared with the adapter; getLatest clears it only for page 1, so later pages accumulate.
     */
    private final List<LatestModel> latestModelList = new ArrayList<>();

    /**
     * The page the current or next request asks for; the scroll adds one before fetching and a
     * failed later page steps it back.
     */
    private int page = 1;
    /**
     * Set when a request starts and cleared by its callbacks; it keeps the scroll and refresh from
     * stacking requests.
     */
    private boolean isLoading = false;
    /**
     * Updated from each parsed answer; once false the scroll stops paging, and a page-1 answer can
     * set it again.
     */
    private boolean hasNextPage = true;  // Boolean para controlar si hay más datos

    private FragmentLatestBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentLatestBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        myContext = requireContext();
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark
        );
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Refresh starts again from page 1, and does nothing while a page is loading.
            binding.refreshLayout.setRefreshing(false);
            if (isLoading) return;
            page = 1;
            getLatest();
        });

        // Grid
        binding.recyclerView.setLayoutManager(new GridLayoutManager(myContext, 3));
        binding.recyclerView.setHasFixedSize(true);

        latestAdapter = new LatestAdapter(myContext, latestModelList);
        binding.recyclerView.setAdapter(latestAdapter);

        // Scroll
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                // Paging triggers only when the very last item is fully on screen, e.g. with 30
                // items that is position 29.
                if (manager != null &&
                        manager.findLastCompletelyVisibleItemPosition() == latestModelList.size() - 1) {

                    // Cargar más datos solo si estamos en Online y hay una página siguiente
                    if (Constant.isLiveApp && hasNextPage && !isLoading) {
                        // Raised before the request so getLatest builds the URL for the next page,
                        // e.g. 2 after the first load.
                        page++;
                        latestModelList.removeAll(Collections.singleton(null));
                        getLatest();
                    }
                }
            }
        });

        // First load uses the current page value, 1 for a new fragment.
        getLatest();
    }

    private void getLatest() {
        isLoading = true;
        binding.progressBar.setVisibility(View.VISIBLE);

        // The page number is appended straight to the base URL, e.g. page 3 gives the base
        // followed by "3"; non-live mode uses its own base.
        String url = Constant.isLiveApp ? Constant.Url_Latest + page : Constant.Url_Latest_Off + page;

        System.out.println("Requesting URL: " + url);

        AndroidNetworking.get(url)
                .doNotCacheResponse()
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The first page replaces the list; later pages append to it.
                            if (page == 1) latestModelList.clear();

                            JSONArray jsonArray = response.getJSONArray("results");
                            // getBoolean throws when the key is absent, sending control to the
                            // catch before any item of this page is added.
                            hasNextPage = response.getBoolean("hasNextPage");

                            // Non-live answers are cut to Constant.rowItem items; live answers are
                            // kept whole.
                            int limit = Constant.isLiveApp ? jsonArray.length() : Math.min(jsonArray.length(), Constant.rowItem);

                            for (int i = 0; i < limit; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                LatestModel latest = new LatestModel(
                                        jsonObject.getString("id"),
                                        jsonObject.getString("episodeId"),
                                        jsonObject.getString("episodeNumber"),
                                        jsonObject.getString("title"),
                                        jsonObject.getString("image"),
                                        jsonObject.getString("url")
                                );
                                latestModelList.add(latest);
                            }

                            // isLoading is cleared inside this check, so only while the fragment
                            // is attached and its view stands.
                            if (isAdded() && binding != null) {
                                latestAdapter.notifyDataSetChanged();
                                binding.progressBar.setVisibility(View.GONE);

                                // An empty result hides the grid instead of leaving a blank one.
                                if (latestModelList.isEmpty()) {
                                    binding.recyclerView.setVisibility(View.GONE);
                                } else {
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                }

                                isLoading = false;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The adapter is told even on a parse failure, since page 1 may
                            // already have been cleared or partly refilled.
                            latestAdapter.notifyDataSetChanged();
                            if (binding != null) binding.progressBar.setVisibility(View.GONE);
                            isLoading = false;
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        isLoading = false; // Reset loading flag on error
                        // The page that failed is asked for again on the next scroll.
                        if (page > 1) page--;
                        if (binding != null) binding.progressBar.setVisibility(View.GONE); // Ocultar la barra de carga
                        // String.valueOf turns a null message into the text "null" for the log.
                        Log.e("API_ERROR", String.valueOf(anError.getMessage()));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks check binding for null, so answers arriving after this skip their view
        // updates.
        binding = null;
    }
}
