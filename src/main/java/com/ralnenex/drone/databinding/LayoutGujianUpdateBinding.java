/*
 * Wraps one firmware update banner of the home screen (layout_gujian_update, included once per
 * component): the version text and the update button.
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
 * Wraps one layout_gujian_update banner. Its fields are public and final, so the host reads
 * tvVersion and btnUpdate directly from each instance.
 */
public final class LayoutGujianUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView btnUpdate;

  /**
   * Stores the views as given, with no lookup; bind is the path that checks they exist.
   */
  public LayoutGujianUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvVersion, @NonNull TextView btnUpdate) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGujianUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGujianUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is a separate step and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gujian_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGujianUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_version, then btn_update. id changes before each one, so a break leaves it
    // naming the first view not found.
    missingId: {
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // btn_update is looked up as a TextView, so the button in the layout must be a TextView or a
      // subclass of it.
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // Casting requires the banner's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutGujianUpdateBinding((ConstraintLayout) rootView, tvVersion, btnUpdate);
    }
    // Example: if btn_update is missing, id is R.id.btn_update here and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
