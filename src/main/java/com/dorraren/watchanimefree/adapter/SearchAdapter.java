/*
 * Shows SearchModel results in a RecyclerView, loading each item's image with Glide and, on tap,
 * going through AdInter.show before opening DetailActivity with the item's id. onCreateViewHolder
 * inflates ItemSearchBinding rows, onBindViewHolder fills them from the list by position, and
 * getItemCount reports the list size. The one Context is used for inflation, image loading and
 * navigation, so it must be an Activity.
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
import com.dorraren.watchanimefree.databinding.ItemSearchBinding;
import com.dorraren.watchanimefree.listener.OnListener;
import com.dorraren.watchanimefree.model.SearchModel;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.HomeModelViewHolder> {

    private final Context context;
    /**
     * Held by reference and read on every bind and count, so changes made to the list elsewhere
     * only show after the adapter is notified.
     */
    private final List<SearchModel> searchModelList;

    public SearchAdapter(Context context, List<SearchModel> searchModelList) {
        this.context = context;
        this.searchModelList = searchModelList;
    }

    @NonNull
    @Override
    public HomeModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchBinding binding = ItemSearchBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HomeModelViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeModelViewHolder holder, int position) {
        SearchModel searchModel = searchModelList.get(position);
        // The color resource is shown while the URL loads, and the launcher icon replaces it if
        // loading fails.
        Glide.with(context)
                .load(searchModel.getImageUrl())
                .placeholder(R.color.list_genres)
                .error(R.mipmap.ic_launcher)
                .into(holder.binding.image);

        holder.itemView.setOnClickListener(v -> {
            // The cast throws ClassCastException if the context is not an Activity. Each of the
            // three callbacks ends in get(), so DetailActivity opens whichever way AdInter reports
            // back.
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

                // searchModel is captured from this bind, so the tap opens the item that sat at
                // this position when the row was bound.
                void get() {
                    // Create an intent to start DetailActivity
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("id", searchModel.getId());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return searchModelList.size();
    }

    public static class HomeModelViewHolder extends RecyclerView.ViewHolder {
        ItemSearchBinding binding;

        public HomeModelViewHolder(ItemSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
