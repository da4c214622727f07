/*
 * Binds the fly-settings layout with the same four field types and the same flow as the
 * battery-settings binding, but two lookups use different ids: the guideline comes from
 * R.id.guideline_fly and the text from R.id.text_fly_title. The inflate overloads lead to bind.
 * bind returns all four children or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;

public final class FragmentFlySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView text;

  public FragmentFlySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivClose, @NonNull RecyclerView recycle,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.recycle = recycle;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; the root is added to it
    // by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fly_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlySettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Field names differ from the ids here, so renaming an id in the layout means editing this
      // lookup, not the field.
      id = R.id.guideline_fly;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // If only the title text is absent, the guideline, ivClose and recycle are found first, and
      // the error then names text_fly_title rather than text.
      id = R.id.text_fly_title;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the four children are passed in the order the
      // constructor declares them.
      return new FragmentFlySettingsBinding((ConstraintLayout) rootView, guideline, ivClose, recycle,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
