/*
 * Shows saved favorites as image tiles and opens DetailActivity for a tapped tile, passing its
 * getMyid value as the "id" extra. Each tap first goes through AdInter.show, whose shared counter
 * decides whether an interstitial is tried. The load, succeed and failed callbacks all end in the
 * same get(). So the detail screen opens straight away, after the ad is closed, or after the ad
 * fails.
 */
package com.dorraren.watchanimefree.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.activity.DetailActivity;
import com.dorraren.watchanimefree.ad.AdInter;
import com.dorraren.watchanimefree.databinding.ItemFavoritesBinding;
import com.dorraren.watchanimefree.listener.OnListener;
import com.dorraren.watchanimefree.model.FavoritesModel;

import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.HomeModelViewHolder> {

    private final Context context;
    private final List<FavoritesModel> favoritesModelList;

    public FavoritesAdapter(Context context, List<FavoritesModel> favoritesModelList) {
        this.context = context;
        this.favoritesModelList = favoritesModelList;
    }

    @NonNull
    @Override
    public HomeModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFavoritesBinding itemFavoritesBinding = ItemFavoritesBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HomeModelViewHolder(itemFavoritesBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeModelViewHolder holder, int position) {
        FavoritesModel favoritesModel = favoritesModelList.get(position);
        // While loading, Glide shows the list_genres colour, and it shows the launcher icon if the
        // url fails, so the tile is never left empty.
        Glide.with(context)
                .load(favoritesModel.getImage()) // image url
                .placeholder(R.color.list_genres)  // any placeholder to load at start
                .error(R.mipmap.ic_launcher)
                .into(holder.binding.image);
        holder.itemView.setOnClickListener(view -> {
            // The cast needs the adapter's context to be an Activity, both here and for the
            // transition in get().
            AdInter.show((Activity) context, new OnListener() {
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

                // Shared end point of all three callbacks. The fade animation replaces the default
                // transition and takes effect only when called right after startActivity.
                void get() {
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("id", favoritesModel.getMyid());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }

                @Override
                public void failed() {
                    super.failed();
                    get();
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return favoritesModelList.size();
    }

    public static class HomeModelViewHolder extends RecyclerView.ViewHolder {
        ItemFavoritesBinding binding;

        public HomeModelViewHolder(ItemFavoritesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
