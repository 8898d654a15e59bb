/*
 * Inflates bottom_sheet_pindah and resolves four required views in the order baru_des, baru_judul,
 * noptv_close, noptv_download. The first one absent stops bind(), which then throws a
 * NullPointerException naming it. When all are found they are returned in one object. The close
 * and download ids share their names with bottom_sheet_noptv, but each lookup stays inside its own
 * layout.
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
 * Typed references to the views of bottom_sheet_pindah, all non-null once bind() returns.
 */
public final class BottomSheetPindahBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baruDes;

  @NonNull
  public final TextView baruJudul;

  @NonNull
  public final ImageView noptvClose;

  @NonNull
  public final MaterialButton noptvDownload;

  /**
   * Called only from bind() once every lookup has found its view.
   */
  private BottomSheetPindahBinding(@NonNull LinearLayout rootView, @NonNull TextView baruDes,
      @NonNull TextView baruJudul, @NonNull ImageView noptvClose,
      @NonNull MaterialButton noptvDownload) {
    this.rootView = rootView;
    this.baruDes = baruDes;
    this.baruJudul = baruJudul;
    this.noptvClose = noptvClose;
    this.noptvDownload = noptvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPindahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPindahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root joins parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_pindah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPindahBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error code, with id still holding the id of the missing
    // view.
    missingId: {
      id = R.id.baru_des;
      TextView baruDes = ViewBindings.findChildViewById(rootView, id);
      if (baruDes == null) {
        break missingId;
      }

      id = R.id.baru_judul;
      TextView baruJudul = ViewBindings.findChildViewById(rootView, id);
      if (baruJudul == null) {
        break missingId;
      }

      // Searched only under this sheet's root, so a view with the same id elsewhere on screen is
      // not picked up.
      id = R.id.noptv_close;
      ImageView noptvClose = ViewBindings.findChildViewById(rootView, id);
      if (noptvClose == null) {
        break missingId;
      }

      id = R.id.noptv_download;
      MaterialButton noptvDownload = ViewBindings.findChildViewById(rootView, id);
      if (noptvDownload == null) {
        break missingId;
      }

      // The cast assumes the root of bottom_sheet_pindah is a LinearLayout.
      return new BottomSheetPindahBinding((LinearLayout) rootView, baruDes, baruJudul, noptvClose,
          noptvDownload);
    }
    // E.g. com.dorraren.watchanimefree:id/baru_judul if that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
