/*
 * Inflates activity_player and resolves its one required view, the player view with id
 * exoplayer_view, or throws a NullPointerException naming that id.
 */
package com.dorraren.watchanimefree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorraren.watchanimefree.R;

/**
 * Typed references to the views of activity_player, all non-null once bind() returns.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView exoplayerView;

  /**
   * Private: instances come only from bind(), which has checked both arguments.
   */
  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull PlayerView exoplayerView) {
    this.rootView = rootView;
    this.exoplayerView = exoplayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, so it is never
    // added twice.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exoplayer_view;
      // Searches the views under rootView for exoplayer_view.
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout.
      return new ActivityPlayerBinding((FrameLayout) rootView, exoplayerView);
    }
    // Reached only when the lookup failed; the message holds the full resource name, e.g.
    // com.dorraren.watchanimefree:id/exoplayer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
