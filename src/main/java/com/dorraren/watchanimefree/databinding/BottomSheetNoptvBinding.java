/*
 * Inflates bottom_sheet_noptv and resolves four required views: a close image, two text views and
 * a download button, checked in the order close, dec, download, title. The first one not found
 * ends the lookup, and bind() throws a NullPointerException with its resource name. Otherwise all
 * four are held in final fields.
 */
package com.dorraren.watchanimefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraren.watchanimefree.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed references to the views of bottom_sheet_noptv, all non-null once bind() returns.
 */
public final class BottomSheetNoptvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noptvClose;

  @NonNull
  public final TextView noptvDec;

  @NonNull
  public final MaterialButton noptvDownload;

  @NonNull
  public final TextView noptvTitle;

  /**
   * Only bind() calls this, after all four lookups have returned non-null views.
   */
  private BottomSheetNoptvBinding(@NonNull LinearLayout rootView, @NonNull ImageView noptvClose,
      @NonNull TextView noptvDec, @NonNull MaterialButton noptvDownload,
      @NonNull TextView noptvTitle) {
    this.rootView = rootView;
    this.noptvClose = noptvClose;
    this.noptvDec = noptvDec;
    this.noptvDownload = noptvDownload;
    this.noptvTitle = noptvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNoptvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNoptvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_noptv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNoptvBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was
    // missing.
    missingId: {
      id = R.id.noptv_close;
      ImageView noptvClose = ViewBindings.findChildViewById(rootView, id);
      if (noptvClose == null) {
        break missingId;
      }

      id = R.id.noptv_dec;
      TextView noptvDec = ViewBindings.findChildViewById(rootView, id);
      if (noptvDec == null) {
        break missingId;
      }

      id = R.id.noptv_download;
      MaterialButton noptvDownload = ViewBindings.findChildViewById(rootView, id);
      // E.g. with noptv_download absent, close and dec succeed, this break fires and the title is
      // never looked up.
      if (noptvDownload == null) {
        break missingId;
      }

      id = R.id.noptv_title;
      TextView noptvTitle = ViewBindings.findChildViewById(rootView, id);
      if (noptvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching the layout's root.
      return new BottomSheetNoptvBinding((LinearLayout) rootView, noptvClose, noptvDec,
          noptvDownload, noptvTitle);
    }
    // Gives package:type/entry, e.g. com.dorraren.watchanimefree:id/noptv_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
