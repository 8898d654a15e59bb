/*
 * Inflates fragment_home and resolves its thirteen required views. These are a refresh layout, a
 * scroll container, a progress bar, three RecyclerViews, and the header's title, genres text,
 * image, share and favourite icons, favourite container and button. bind() checks them one by one
 * in a fixed order and stops at the first one absent, throwing a NullPointerException that names
 * it; the views after it are not searched. When all thirteen are found, they go to the private
 * constructor and are held in final public fields.
 */
package com.dorraren.watchanimefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraren.watchanimefree.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed references to the views of fragment_home, all non-null once bind() returns.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton headButton;

  @NonNull
  public final ImageView headFav;

  @NonNull
  public final LinearLayoutCompat headFavContainer;

  @NonNull
  public final TextView headGenres;

  @NonNull
  public final ImageView headShare;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final NestedScrollView lyData;

  @NonNull
  public final RecyclerView movieRecyclerView;

  @NonNull
  public final RecyclerView popularRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView trendingRecyclerView;

  /**
   * Arguments come in the same order bind() looks the views up, and only bind() calls this, after
   * every lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton headButton,
      @NonNull ImageView headFav, @NonNull LinearLayoutCompat headFavContainer,
      @NonNull TextView headGenres, @NonNull ImageView headShare, @NonNull TextView headTitle,
      @NonNull ImageView imageHead, @NonNull NestedScrollView lyData,
      @NonNull RecyclerView movieRecyclerView, @NonNull RecyclerView popularRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView trendingRecyclerView) {
    this.rootView = rootView;
    this.headButton = headButton;
    this.headFav = headFav;
    this.headFavContainer = headFavContainer;
    this.headGenres = headGenres;
    this.headShare = headShare;
    this.headTitle = headTitle;
    this.imageHead = imageHead;
    this.lyData = lyData;
    this.movieRecyclerView = movieRecyclerView;
    this.popularRecyclerView = popularRecyclerView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.trendingRecyclerView = trendingRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent decides below whether the root is added to parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id first, so a break leaves id at the view that could not be found.
    missingId: {
      id = R.id.head_button;
      // Lookups search the views under rootView, not rootView itself.
      MaterialButton headButton = ViewBindings.findChildViewById(rootView, id);
      if (headButton == null) {
        break missingId;
      }

      id = R.id.head_fav;
      ImageView headFav = ViewBindings.findChildViewById(rootView, id);
      if (headFav == null) {
        break missingId;
      }

      id = R.id.headFavContainer;
      LinearLayoutCompat headFavContainer = ViewBindings.findChildViewById(rootView, id);
      if (headFavContainer == null) {
        break missingId;
      }

      id = R.id.head_genres;
      TextView headGenres = ViewBindings.findChildViewById(rootView, id);
      if (headGenres == null) {
        break missingId;
      }

      id = R.id.head_share;
      ImageView headShare = ViewBindings.findChildViewById(rootView, id);
      if (headShare == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.image_head;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.ly_data;
      NestedScrollView lyData = ViewBindings.findChildViewById(rootView, id);
      if (lyData == null) {
        break missingId;
      }

      id = R.id.movieRecyclerView;
      RecyclerView movieRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (movieRecyclerView == null) {
        break missingId;
      }

      id = R.id.popularRecyclerView;
      RecyclerView popularRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularRecyclerView == null) {
        break missingId;
      }

      // Same id name as the progress bars in the genres and latest layouts; the search is limited
      // to this root, so only this layout's view matches.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The refresh layout and the scroll view are both looked up under the same root, whatever
      // their nesting.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Last check; e.g. if only this list were missing, all twelve earlier lookups run and the
      // error names trendingRecyclerView.
      id = R.id.trendingRecyclerView;
      RecyclerView trendingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendingRecyclerView == null) {
        break missingId;
      }

      // The cast needs fragment_home's root to be a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, headButton, headFav,
          headFavContainer, headGenres, headShare, headTitle, imageHead, lyData, movieRecyclerView,
          popularRecyclerView, progressBar, refreshLayout, trendingRecyclerView);
    }
    // Gives e.g. com.dorraren.watchanimefree:id/trendingRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
