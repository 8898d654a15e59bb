/*
 * Lists playback sources by quality and, on tap, plays the source's URL either in the in-app
 * PlayerActivity or, when Constant.isLiveApp is set, in an external player reached through a deep
 * link. After either launch, the source's id is handed to EpisodesManager unless it already
 * reports it as present. The Context given to the constructor serves navigation, the manager and
 * the fade transition, and must be an Activity for the in-app path.
 */
package com.dorraren.watchanimefree.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.activity.PlayerActivity;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.databinding.ItemSourceBinding;
import com.dorraren.watchanimefree.manager.EpisodesManager;
import com.dorraren.watchanimefree.model.SourceModel;
import com.dorraren.watchanimefree.view.NoptvPlayer;

import java.util.List;

public class SourcesAdapter extends RecyclerView.Adapter<SourcesAdapter.SourceViewHolder> {

    private final List<SourceModel> sources;
    private final EpisodesManager episodesManager;
    /**
     * Public and non-final, so callers can replace it; each click reads whatever context is set at
     * that moment.
     */
    public Context context;

    public SourcesAdapter(Context context, List<SourceModel> sources) {
        this.context = context;
        this.sources = sources;
        this.episodesManager = new EpisodesManager(context);
    }

    @NonNull
    @Override
    public SourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSourceBinding binding = ItemSourceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SourceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SourceViewHolder holder, int position) {
        SourceModel source = sources.get(position);
        holder.bind(source);
        holder.itemView.setOnClickListener(view -> {
            // The flag is read on each click, so changing it at runtime switches the player used
            // for the next tap.
            if (Constant.isLiveApp) {
                launchToPlayer(source.getUrl(), context);
            } else {
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("VIDEO_URL", source.getUrl());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
            // Runs after either branch, including when launchToPlayer fell back to the dialog,
            // because that failure is caught inside it; the existence check comes first so an id
            // already stored is not added again.
            if (!episodesManager.isEpisodeExists(source.getId())) {
                episodesManager.addEpisode(source.getId());
            }
        });
    }

    /**
     * Builds a URI of the form goni:/play?live=<url>, with the URL percent-encoded by
     * appendQueryParameter, and sends it as ACTION_VIEW to the package in
     * Constant.packagenamePlayer only. If no activity there handles it, startActivity throws
     * ActivityNotFoundException and a NoptvPlayer is shown instead.
     */
    public void launchToPlayer(String url, Context context) {
        Uri uri = new Uri.Builder().scheme("goni")
                .path("/play")
                .appendQueryParameter("live", url)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(Constant.packagenamePlayer);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            new NoptvPlayer(context).show();
        }
    }

    @Override
    public int getItemCount() {
        return sources.size();
    }

    public static class SourceViewHolder extends RecyclerView.ViewHolder {
        private final ItemSourceBinding binding;

        public SourceViewHolder(ItemSourceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Only the quality label is shown; the URL and id are used by the click handler set in
         * onBindViewHolder.
         */
        public void bind(SourceModel source) {
            binding.tvTitle.setText(source.getQuality());
        }
    }
}
