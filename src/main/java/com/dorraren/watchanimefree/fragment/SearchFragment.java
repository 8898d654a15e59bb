package com.dorraren.watchanimefree.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraren.watchanimefree.adapter.SearchAdapter;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.databinding.FragmentSearchBinding;
import com.dorraren.watchanimefree.model.SearchModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Three-column grid of search results, queried on every text change.
 */
public class SearchFragment extends Fragment {

    private Context myContext;

    private String keyword = "";
    private final List<SearchModel> searchModelList = new ArrayList<>();
    private SearchAdapter searchAdapter;

    private int page = 1;
    private boolean isLoading = false;
    private boolean hasNextPage = true;  // Control de paginación

    private FragmentSearchBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        myContext = requireContext();

        // Configuración del RecyclerView
        binding.recyclerView.setLayoutManager(new GridLayoutManager(myContext, 3));
        binding.recyclerView.setHasFixedSize(true);

        searchAdapter = new SearchAdapter(myContext, searchModelList);
        binding.recyclerView.setAdapter(searchAdapter);

        // Scroll para la paginación
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // When the last result is fully visible and the previous response reported another
                // page, the next page of the same keyword is requested.
                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == searchModelList.size() - 1
                        && hasNextPage && !isLoading && !searchModelList.isEmpty()) {
                    page++;
                    searchModelList.removeAll(Collections.singleton(null));
                    getSearch(keyword);
                }
            }
        });

        // Búsqueda
        binding.searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A non-empty query triggers a search; an empty one empties the list.
                if (!query.isEmpty()) {
                    page = 1;
                    getSearch(query);
                } else if (!searchModelList.isEmpty()) {
                    searchModelList.clear();
                    searchAdapter.notifyDataSetChanged();
                }
                // Returning false leaves SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke sends a request for page 1, so typing "abc" sends three. Only
                // the answer for the latest text is shown, whichever arrives last.
                if (!newText.isEmpty()) {
                    page = 1;
                    getSearch(newText);
                } else if (!searchModelList.isEmpty()) {
                    searchModelList.clear();
                    searchAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    private void getSearch(String keyword) {
        // The text listeners start each new text at page 1; only the scroll asks for later pages.
        this.keyword = keyword;
        isLoading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        // A first page empties the list both when its request starts, telling the adapter at
        // once, and when its response arrives; later pages are added to the list.
        if (page == 1) {
            searchModelList.clear();
            searchAdapter.notifyDataSetChanged();
        }

        // The keyword is a path segment, so it is encoded before being put in the URL
        String encodedKeyword = Uri.encode(keyword);
        // Example: "one piece" encodes to "one%20piece", giving Url_Search + "one%20piece?page=1"
        // on the first page.
        String url = Constant.isLiveApp ? Constant.Url_Search + encodedKeyword + "?page=" + page : Constant.Url_Search_Off + encodedKeyword + "?page=" + page;

        AndroidNetworking.get(url)
                .doNotCacheResponse()
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // An answer for text that has since changed is dropped.
                        if (!keyword.equals(SearchFragment.this.keyword)) return;
                        try {
                            if (page == 1) searchModelList.clear();
                            JSONArray jsonArray = response.getJSONArray("results");
                            // hasNextPage is required in the response; without it parsing stops
                            // before any result is added.
                            hasNextPage = response.getBoolean("hasNextPage");

                            // Live mode keeps all results; otherwise at most Constant.rowItem are
                            // shown.
                            int limit = Constant.isLiveApp ? jsonArray.length() : Math.min(jsonArray.length(), Constant.rowItem);

                            for (int i = 0; i < limit; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                SearchModel search = new SearchModel(
                                        jsonObject.getString("id"),
                                        jsonObject.getString("title"),
                                        jsonObject.getString("image"),
                                        jsonObject.getString("url"),
                                        jsonObject.getString("releaseDate"),
                                        jsonObject.getString("subOrDub")
                                );
                                searchModelList.add(search);
                            }

                            // Views and isLoading are updated only while the fragment is attached
                            // and its view stands.
                            if (isAdded() && binding != null) {
                                searchAdapter.notifyDataSetChanged();
                                binding.progressBar.setVisibility(View.GONE);
                                if (searchModelList.isEmpty()) {
                                    binding.recyclerView.setVisibility(View.GONE);
                                } else {
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                }
                                isLoading = false;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            searchAdapter.notifyDataSetChanged();
                            if (binding != null) binding.progressBar.setVisibility(View.GONE);
                            isLoading = false;
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (!keyword.equals(SearchFragment.this.keyword)) return;
                        isLoading = false;
                        // The page that failed is asked for again on the next scroll.
                        if (page > 1) page--;
                        if (binding != null) binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
