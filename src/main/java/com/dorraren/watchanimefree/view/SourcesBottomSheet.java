/*
 * Shows a list of video sources in a four-column grid with a close button. The list given to the
 * constructor is used directly, and a copy goes into the fragment arguments under "sources". When
 * Android rebuilds the fragment through the empty constructor, onCreate restores the list from
 * those arguments. onCreateView inflates the binding and onViewCreated then attaches the grid, its
 * adapter and the close handler.
 */
package com.dorraren.watchanimefree.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorraren.watchanimefree.adapter.SourcesAdapter;
import com.dorraren.watchanimefree.databinding.BottomSheetStrimBinding;
import com.dorraren.watchanimefree.model.SourceModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet displaying a grid of available video sources/mirrors.
 */
public class SourcesBottomSheet extends BottomSheetDialogFragment {

    private BottomSheetStrimBinding binding;
    /**
     * Handed to the adapter as given; a copy kept in the arguments serves a recreated sheet.
     */
    private List<SourceModel> sourcesList;

    // Android recreates the sheet through this one; onCreate then takes the list from the arguments.
    public SourcesBottomSheet() {}

    //constructor
    public SourcesBottomSheet(List<SourceModel> sourcesList) {
        this.sourcesList = sourcesList;
        Bundle arguments = new Bundle();
        // Copied into an ArrayList so the bundle holds a Serializable value; each SourceModel must
        // be serializable too for the arguments to be saved.
        arguments.putSerializable("sources", new ArrayList<>(sourcesList));
        setArguments(arguments);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only when no list came from the constructor, which is the
        // recreated case.
        if (sourcesList == null) sourcesList = (List<SourceModel>) requireArguments().getSerializable("sources");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        binding = BottomSheetStrimBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4)); // 4 columns
        // The adapter gets the list object itself, so later changes to that list show up in the
        // grid once the adapter is notified.
        SourcesAdapter adapter = new SourcesAdapter(getContext(), sourcesList);
        binding.recyclerView.setAdapter(adapter);

        // The close button only dismisses the sheet; no result is passed back.
        binding.noptvClose.setOnClickListener(v -> {
            dismiss();
        });


    }


}
