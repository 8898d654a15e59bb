/*
 * Fetches the genres from Constant.Url_Genres and lists them vertically. onViewCreated sets an
 * adapter on genresModelList and then calls getGenres. getGenres shows the progress bar and issues
 * an uncached, high-priority GET. On success it rebuilds the shared list from the response's
 * results array, reading an id and title from each entry, and notifies the adapter. On error it
 * only hides the bar. A new request is made each time the view is created.
 */
package com.dorraren.watchanimefree.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraren.watchanimefree.adapter.GenresAdapter;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.databinding.FragmentGenresBinding;
import com.dorraren.watchanimefree.model.GenresModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List of the genres at Constant.Url_Genres; a genre opens GenresListActivity.
 */
public class GenresFragment extends Fragment {

    /**
     * Owned by the fragment and shared with the adapter; it is refilled in place on each response.
     */
    private final List<GenresModel> genresModelList = new ArrayList<>();
    private GenresAdapter genresAdapter;

    private FragmentGenresBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentGenresBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        genresAdapter = new GenresAdapter(requireActivity(), genresModelList);
        binding.recyclerView.setAdapter(genresAdapter);

        // Called after the adapter is attached, so the callback's notifyDataSetChanged reaches a
        // list that is already on screen.
        getGenres();
    }

    private void getGenres() {
        binding.progressBar.setVisibility(View.VISIBLE);

        // doNotCacheResponse makes each view creation fetch the genres again instead of reusing a
        // stored reply.
        AndroidNetworking.get(Constant.Url_Genres)
                .doNotCacheResponse()
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The reply can arrive after the fragment has left its activity; returning
                        // then keeps the callback from touching views or the adapter.
                        if (!isAdded()) return;
                        binding.progressBar.setVisibility(View.GONE);
                        try {
                            // Cleared inside the try, so a new reply replaces the earlier genres
                            // rather than appending to them.
                            genresModelList.clear();
                            JSONArray jsonArray = response.getJSONArray("results");
                            // A missing results array, id or title throws JSONException, which
                            // ends the loop. Entries read before the bad one stay and later ones
                            // are dropped; if the third of five entries lacks a title, two genres
                            // show.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                genresModelList.add(new GenresModel(
                                        jsonObject.getString("id"),
                                        jsonObject.getString("title")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after a parse failure too, so whatever was read before the failure
                        // is displayed.
                        genresAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Only the spinner is hidden on a network or HTTP error; the list keeps
                        // its previous contents, which are empty on the first load.
                        if (isAdded()) binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
