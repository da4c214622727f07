/*
 * Binds a gallery date header row: the date text and the select-the-day toggle.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnenex.drone.R;

/**
 * Wraps item_photo_video_date's root and its two text views. The constructor is private, so
 * instances come only from bind, which has checked both views.
 */
public final class ItemPhotoVideoDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSelect;

  private ItemPhotoVideoDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoVideoDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoVideoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is a separate step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_video_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoVideoDateBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order tv_date, then tv_select. id is reassigned before each lookup,
    // so after a break it holds the ID whose lookup returned null.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPhotoVideoDateBinding((ConstraintLayout) rootView, tvDate, tvSelect);
    }
    // Example: if only tv_select is absent, id is R.id.tv_select here and the message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
