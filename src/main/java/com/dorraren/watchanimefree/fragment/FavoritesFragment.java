/*
 * Shows the stored favourites in a three-column grid. onViewCreated wires a FavoritesAdapter to
 * favoritesList, a list the fragment owns for its whole life. onResume replaces that list's
 * contents with a fresh read from FavoritesManager and tells the adapter to redraw, so favourites
 * added or removed elsewhere appear whenever the tab resumes. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.dorraren.watchanimefree.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorraren.watchanimefree.adapter.FavoritesAdapter;
import com.dorraren.watchanimefree.databinding.FragmentFavoritesBinding;
import com.dorraren.watchanimefree.manager.FavoritesManager;
import com.dorraren.watchanimefree.model.FavoritesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-column grid of the stored favourites, read again each time the tab shows.
 */
public class FavoritesFragment extends Fragment {

    /**
     * Final and handed to the adapter by reference; it is refilled in place and never reassigned,
     * so the adapter always sees the current contents.
     */
    private final List<FavoritesModel> favoritesList = new ArrayList<>();
    private FavoritesAdapter favoritesAdapter;

    private FragmentFavoritesBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The adapter gets the activity rather than the fragment's context.
        favoritesAdapter = new FavoritesAdapter(requireActivity(), favoritesList);
        binding.recyclerView.setAdapter(favoritesAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps the list a mirror of storage; without it each resume would append
        // another copy of every favourite.
        favoritesList.clear();
        favoritesList.addAll(new FavoritesManager(requireContext()).getAllFavorites());
        // A full refresh, since any number of rows may have changed since the last read.
        favoritesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view tree be collected; binding must not be
        // used again until onCreateView runs.
        binding = null;
    }
}
