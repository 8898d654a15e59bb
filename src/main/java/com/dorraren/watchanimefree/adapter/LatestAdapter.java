/*
 * Shows the latest items as image tiles and opens DetailActivity for a tapped tile, passing the
 * model's getId value as the "id" extra. Each tap first calls AdInter.show. The three listener
 * callbacks share get(), so the detail screen opens whether no ad is due, an ad is closed, or
 * loading fails on both the primary and fallback sources.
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
import com.dorraren.watchanimefree.databinding.ItemLatestBinding;
import com.dorraren.watchanimefree.listener.OnListener;
import com.dorraren.watchanimefree.model.LatestModel;

import java.util.List;

public class LatestAdapter extends RecyclerView.Adapter<LatestAdapter.HomeModelViewHolder> {

    private final Context context;
    private final List<LatestModel> latestModelList;

    public LatestAdapter(Context context, List<LatestModel> latestModelList) {
        this.context = context;
        this.latestModelList = latestModelList;
    }

    @NonNull
    @Override
    public HomeModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLatestBinding itemLatestBinding = ItemLatestBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HomeModelViewHolder(itemLatestBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeModelViewHolder holder, int position) {
        LatestModel latestModel = latestModelList.get(position);
        // The placeholder colour covers the tile while the image downloads, and the launcher icon
        // replaces an image that fails to load.
        Glide.with(context)
                .load(latestModel.getImageUrl()) // image url
                .placeholder(R.color.list_genres)  // any placeholder to load at start
                .error(R.mipmap.ic_launcher)
                .into(holder.binding.image);
        holder.itemView.setOnClickListener(view -> {
            // Needs an Activity context for both the cast and the transition in get(). The call
            // also counts toward AdInter's shared every-third-tap rule.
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

                @Override
                public void failed() {
                    super.failed();
                    get();
                }

                // Reached from load, succeed and failed alike. The id comes from the model
                // captured at bind time, and the fade transition is set right after startActivity
                // so that it applies to this launch.
                void get() {
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("id", latestModel.getId());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return latestModelList.size();
    }

    public static class HomeModelViewHolder extends RecyclerView.ViewHolder {
        ItemLatestBinding binding;

        public HomeModelViewHolder(ItemLatestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
