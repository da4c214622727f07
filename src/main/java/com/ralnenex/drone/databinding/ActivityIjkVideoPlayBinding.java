/*
 * Gives typed access to the views of the activity_ijk_video_play layout. inflate builds the layout
 * and passes its root to bind, which looks up seven children by id and hands them to the
 * constructor. A missing id, or a root that is not a ConstraintLayout, makes bind throw.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;
import com.jallaza.common.widget.video.IjkVideoView;

public final class ActivityIjkVideoPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView textCurrentTime;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  /**
   * If the view with id videoView is some class other than IjkVideoView, the generic lookup's
   * result fails its assignment in bind with ClassCastException.
   */
  @NonNull
  public final IjkVideoView videoView;

  public ActivityIjkVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull ImageView imageCover,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView textCurrentTime,
      @NonNull TextView textInfo, @NonNull TextView textTitle, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageCover = imageCover;
    this.seekBar = seekBar;
    this.textCurrentTime = textCurrentTime;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIjkVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIjkVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root rather than parent is returned and bound;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_ijk_video_play, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIjkVideoPlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any lookup that returns null breaks out to the throw with id set to the missing id, so the
    // order below decides which id is reported first.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textCurrentTime;
      TextView textCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentTime == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityIjkVideoPlayBinding((ConstraintLayout) rootView, imageBack, imageCover,
          seekBar, textCurrentTime, textInfo, textTitle, videoView);
    }
    // The message carries the resource name of the first missing id, so a mismatch between layout
    // and binding shows up by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
