/*
 * Inflates bottom_sheet_strim and resolves its close image and its RecyclerView by id, in that
 * order. If either is not under the root, bind() throws a NullPointerException carrying the
 * resource name of the first missing one.
 */
package com.dorraren.watchanimefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraren.watchanimefree.R;

/**
 * Typed references to the views of bottom_sheet_strim, all non-null once bind() returns.
 */
public final class BottomSheetStrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noptvClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind() builds instances, after both views were found.
   */
  private BottomSheetStrimBinding(@NonNull LinearLayout rootView, @NonNull ImageView noptvClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noptvClose = noptvClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null when attachToParent is false, since the inflate call does not attach.
    View root = inflater.inflate(R.layout.bottom_sheet_strim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStrimBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so after a break it names the one that was missing.
    missingId: {
      id = R.id.noptv_close;
      ImageView noptvClose = ViewBindings.findChildViewById(rootView, id);
      if (noptvClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new BottomSheetStrimBinding((LinearLayout) rootView, noptvClose, recyclerView);
    }
    // E.g. com.dorraren.watchanimefree:id/recyclerView when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
