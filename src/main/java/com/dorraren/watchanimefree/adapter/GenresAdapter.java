/*
 * Lists genres as text tiles and opens GenresListActivity for a tap, passing the genre's id and
 * title as the "id" and "genres" extras. A tap goes through AdInter.show first. All three listener
 * callbacks lead to the same get(), so the genre list opens whether the interstitial is skipped,
 * closed or fails to load or show.
 */
package com.dorraren.watchanimefree.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.activity.GenresListActivity;
import com.dorraren.watchanimefree.ad.AdInter;
import com.dorraren.watchanimefree.databinding.ItemGenresBinding;
import com.dorraren.watchanimefree.listener.OnListener;
import com.dorraren.watchanimefree.model.GenresModel;

import java.util.List;

public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.HomeModelViewHolder> {

    private final Context context;
    private final List<GenresModel> genresModelList;

    public GenresAdapter(Context context, List<GenresModel> genresModelList) {
        this.context = context;
        this.genresModelList = genresModelList;
    }

    @NonNull
    @Override
    public HomeModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGenresBinding itemGenresBinding = ItemGenresBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HomeModelViewHolder(itemGenresBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeModelViewHolder holder, int position) {
        GenresModel genresModel = genresModelList.get(position);
        holder.binding.tvTitle.setText(genresModel.getTitle());
        holder.itemView.setOnClickListener(view -> {
            // Each genre tap adds to AdInter's counter, which the other lists share. Taps across
            // all these screens together decide when an ad is tried.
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

                // Both extras come from the model captured when the row was bound, so a recycled
                // holder sends the genre it is currently showing.
                void get() {
                    Intent i = new Intent(context, GenresListActivity.class);
                    i.putExtra("id", genresModel.getId());
                    i.putExtra("genres", genresModel.getTitle());
                    context.startActivity(i);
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
        return genresModelList.size();
    }

    public static class HomeModelViewHolder extends RecyclerView.ViewHolder {
        ItemGenresBinding binding;

        public HomeModelViewHolder(ItemGenresBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
