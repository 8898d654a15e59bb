/*
 * Binds the activity_detail layout to typed fields: inflate creates the view tree and hands its
 * root to bind, which looks up each required child by id and passes them all to the private
 * constructor. If a lookup finds nothing, bind stops at the first missing id in lookup order and
 * throws NullPointerException naming it, so a returned binding has every field set. getRoot
 * returns the root RelativeLayout, the same object also stored in main.
 */
package com.dorraren.watchanimefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.dorraren.watchanimefree.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Final fields are assigned once in the constructor and never replaced, so each binding stays tied
 * to the one view tree it was built from.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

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
  public final RelativeLayout lyHead;

  @NonNull
  public final MaterialCardView lyNative;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final FrameLayout nativeAd;

  /**
   * Typed with the Facebook Audience Network SDK's NativeAdLayout, so that library must be on the
   * classpath for this binding to load.
   */
  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View shadowOverlay;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView subOrDub;

  @NonNull
  public final TextView type;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView date, @NonNull TextView description, @NonNull MaterialButton headButton,
      @NonNull ImageView headFav, @NonNull LinearLayoutCompat headFavContainer,
      @NonNull TextView headGenres, @NonNull ImageView headShare, @NonNull TextView headTitle,
      @NonNull ImageView imageHead, @NonNull NestedScrollView lyData,
      @NonNull RelativeLayout lyHead, @NonNull MaterialCardView lyNative,
      @NonNull RelativeLayout main, @NonNull FrameLayout nativeAd,
      @NonNull NativeAdLayout nativeAdContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerview, @NonNull View shadowOverlay, @NonNull TextView status,
      @NonNull TextView subOrDub, @NonNull TextView type) {
    this.rootView = rootView;
    this.back = back;
    this.date = date;
    this.description = description;
    this.headButton = headButton;
    this.headFav = headFav;
    this.headFavContainer = headFavContainer;
    this.headGenres = headGenres;
    this.headShare = headShare;
    this.headTitle = headTitle;
    this.imageHead = imageHead;
    this.lyData = lyData;
    this.lyHead = lyHead;
    this.lyNative = lyNative;
    this.main = main;
    this.nativeAd = nativeAd;
    this.nativeAdContainer = nativeAdContainer;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.shadowOverlay = shadowOverlay;
    this.status = status;
    this.subOrDub = subOrDub;
    this.type = type;
  }

  /**
   * Returns the narrower RelativeLayout type, which the View-returning ViewBinding method allows
   * as a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * parameters from and are not applied.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself; the
    // parent, if given, is still used to generate its layout parameters.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking happens in bind, so both inflate overloads fail the same way when the layout
    // lacks a view.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that failed.
    int id;
    // Labeled block: every failed lookup breaks out of it to the shared error path below, and
    // success returns from inside it.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view with the id is found, so each null check maps
      // to one id; if date is absent, the exception names the date id even when later views are
      // missing too.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.head_button;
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

      id = R.id.ly_head;
      RelativeLayout lyHead = ViewBindings.findChildViewById(rootView, id);
      if (lyHead == null) {
        break missingId;
      }

      id = R.id.ly_native;
      MaterialCardView lyNative = ViewBindings.findChildViewById(rootView, id);
      if (lyNative == null) {
        break missingId;
      }

      // main is the root itself rather than a child lookup, so it can never be reported missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.native_ad;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id is accepted.
      id = R.id.shadowOverlay;
      View shadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shadowOverlay == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subOrDub;
      TextView subOrDub = ViewBindings.findChildViewById(rootView, id);
      if (subOrDub == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main.
      return new ActivityDetailBinding((RelativeLayout) rootView, back, date, description,
          headButton, headFav, headFavContainer, headGenres, headShare, headTitle, imageHead,
          lyData, lyHead, lyNative, main, nativeAd, nativeAdContainer, progressBar, recyclerview,
          shadowOverlay, status, subOrDub, type);
    }
    // Reached only through a break. getResourceName yields "package:type/entry", e.g.
    // "com.dorraren.watchanimefree:id/date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
