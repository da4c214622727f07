/*
 * Binds the main layout, whose root ConstraintLayout holds a MapViewLayout and a VideoView from
 * the app's widget package. The flow matches the other bindings: inflate builds the tree and
 * passes it to bind. bind resolves map_view, then video_view, and throws a NullPointerException
 * naming whichever id it fails to find first. The instance keeps both views in final fields for
 * its callers.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;
import com.ralnenex.drone.widget.MapViewLayout;
import com.ralnenex.drone.widget.VideoView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MapViewLayout mapViewLayout;

  /**
   * This VideoView is the app's own com.ralnenex.drone.widget class, not android.widget.VideoView.
   */
  @NonNull
  public final VideoView videoView;

  public FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull MapViewLayout mapViewLayout,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.mapViewLayout = mapViewLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // If map_view is absent, the block exits before video_view is looked up, and the message
      // names map_view.
      id = R.id.map_view;
      MapViewLayout mapViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapViewLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentMainBinding((ConstraintLayout) rootView, mapViewLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
