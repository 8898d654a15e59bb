/*
 * Shows episodes as numbered tiles, reusing the genres item layout, and passes a tapped episode's
 * id and url to the caller's listener. On each bind it asks an EpisodesManager, built once in the
 * constructor, whether the episode id exists there. The number is coloured orange if it does and
 * white otherwise.
 */
package com.dorraren.watchanimefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.databinding.ItemGenresBinding;
import com.dorraren.watchanimefree.manager.EpisodesManager;
import com.dorraren.watchanimefree.model.EpisodesModel;

import java.util.List;

public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.HomeModelViewHolder> {

    private final Context context;
    private final List<EpisodesModel> episodesModelList;
    private final OnEpisodeClickListener listener;
    /**
     * Created once per adapter and queried on every bind, so a lookup runs each time a row scrolls
     * into view.
     */
    private final EpisodesManager episodesManager;

    public EpisodesAdapter(Context context, List<EpisodesModel> episodesModelList, OnEpisodeClickListener listener) {
        this.context = context;
        this.episodesModelList = episodesModelList;
        this.listener = listener;
        this.episodesManager = new EpisodesManager(context);
    }

    @NonNull
    @Override
    public HomeModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGenresBinding itemGenresBinding = ItemGenresBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HomeModelViewHolder(itemGenresBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeModelViewHolder holder, int position) {
        EpisodesModel episodesModel = episodesModelList.get(position);

        // Both branches set a colour because holders are recycled. Without the white branch, a
        // reused tile would keep the orange from an earlier episode.
        if(episodesManager.isEpisodeExists(episodesModel.getId())) {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.orange));
        } else {
            holder.binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // String.valueOf makes sure setText always receives text rather than a bare number.
        holder.binding.tvTitle.setText(String.valueOf(episodesModel.getNumber()));
        // The lambda captures this position's model, so when the holder is rebound for another
        // episode, a new listener replaces the old one.
        holder.itemView.setOnClickListener(view -> listener.onEpisodeClick(episodesModel.getId(), episodesModel.getUrl()));
    }

    @Override
    public int getItemCount() {
        return episodesModelList.size();
    }

    public static class HomeModelViewHolder extends RecyclerView.ViewHolder {
        ItemGenresBinding binding;

        public HomeModelViewHolder(ItemGenresBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnEpisodeClickListener {
        void onEpisodeClick(String episodeId, String episodeUrl);
    }
}
