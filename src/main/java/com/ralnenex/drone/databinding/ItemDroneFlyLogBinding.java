/*
 * Binds a ConstraintLayout-rooted layout holding one image view and four text views. inflate
 * creates the layout and hands its root to bind, which looks up the five children by id in order.
 * The constructor runs only when all five are found, so the final fields are never null. A missing
 * view instead raises a NullPointerException carrying that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnenex.drone.R;

public final class ItemDroneFlyLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references as given; bind is the caller that makes sure each was found.
   */
  public ItemDroneFlyLogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivStatusIcon, @NonNull TextView tvDate, @NonNull TextView tvDistance,
      @NonNull TextView tvHeight, @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.ivStatusIcon = ivStatusIcon;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvHeight = tvHeight;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without attaching so the view gets the parent's layout params, then adds it only when
   * attachToParent is true; a true flag with a null parent fails at addView.
   */
  @NonNull
  public static ItemDroneFlyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drone_fly_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDroneFlyLogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id in id.
    int id;
    // id holds the current lookup's value when a break happens; for example, if the image and
    // first text lookups succeed but R.id.tv_distance is missing, that id is reported and the last two
    // text views are never searched.
    missingId: {
      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemDroneFlyLogBinding((ConstraintLayout) rootView, ivStatusIcon, tvDate,
          tvDistance, tvHeight, tvTime);
    }
    // Converts the recorded id to its resource name so the message identifies the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
