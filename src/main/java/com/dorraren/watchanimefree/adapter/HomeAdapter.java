/*
 * Shows home items as image tiles and opens DetailActivity for a tapped tile, passing the model's
 * getId value as the "id" extra. The tap is routed through AdInter.show, which may show an
 * interstitial. Because load, succeed and failed all call get(), navigation always follows: right
 * away, once the ad is closed, or once both ad sources have failed.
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
import com.dorraren.watchanimefree.databinding.ItemHomeBinding;
import com.dorraren.watchanimefree.listener.OnListener;
import com.dorraren.watchanimefree.model.HomeModel;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeModelViewHolder> {

    private final Context context;
    private final List<HomeModel> homeModelList;

    public HomeAdapter(Context context, List<HomeModel> homeModelList) {
        this.context = context;
        this.homeModelList = homeModelList;
    }

    @NonNull
    @Override
    public HomeModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeBinding itemHomeBinding = ItemHomeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HomeModelViewHolder(itemHomeBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeModelViewHolder holder, int position) {
        HomeModel homeModel = homeModelList.get(position);
        // Glide fills the tile with the list_genres colour while loading and falls back to the
        // launcher icon on error, so a bad url still leaves a visible tile.
        Glide.with(context)
                .load(homeModel.getImageUrl()) // image url
                .placeholder(R.color.list_genres)  // any placeholder to load at start
                .error(R.mipmap.ic_launcher)
                .into(holder.binding.image);
        holder.itemView.setOnClickListener(view -> {
            // Casting requires an Activity context. The call also advances AdInter's shared
            // counter, so taps here and in the other lists together decide when an ad is tried.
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

                // Single navigation path for every outcome. overridePendingTransition must follow
                // startActivity immediately to replace the default transition with the fades.
                void get() {
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("id", homeModel.getId());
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
        return homeModelList.size();
    }

    public static class HomeModelViewHolder extends RecyclerView.ViewHolder {
        ItemHomeBinding binding;

        public HomeModelViewHolder(ItemHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
