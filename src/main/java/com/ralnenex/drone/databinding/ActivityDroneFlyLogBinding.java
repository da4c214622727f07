/*
 * Binds a layout with a list, a toolbar and several icon and text views. inflate creates the view
 * tree, and bind looks up thirteen children by ID in a fixed order and wraps the toolbar's view in
 * a nested ToolbarBinding. The constructor stores everything in final fields. The first lookup
 * that returns null ends binding, and the exception message carries that view's resource name, so
 * a binding with missing views is never handed out.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnenex.drone.R;

public final class ActivityDroneFlyLogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout helper rather than a drawn view, but it is looked up and required
   * like the others.
   */
  @NonNull
  public final Layer alt;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final ImageView velocityIcon;

  /**
   * This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView warning;

  /**
   * Assigns its arguments to fields without checks; only bind verifies that none is null.
   */
  public ActivityDroneFlyLogBinding(@NonNull ConstraintLayout rootView, @NonNull Layer alt,
      @NonNull ImageView batteryIcon, @NonNull ImageView distanceIcon,
      @NonNull ImageView durationIcon, @NonNull ImageView velocityIcon,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView warning) {
    this.rootView = rootView;
    this.alt = alt;
    this.batteryIcon = batteryIcon;
    this.distanceIcon = distanceIcon;
    this.durationIcon = durationIcon;
    this.velocityIcon = velocityIcon;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFive = textFive;
    this.textFour = textFour;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDroneFlyLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDroneFlyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root bind expects.
    // When attachToParent is true, the view is added to parent afterwards, so parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_drone_fly_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDroneFlyLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_bar_layer;
      // The generic result is cast to Layer at this assignment. A view of a different type under
      // this ID throws ClassCastException rather than taking the missing-view path.
      Layer alt = ViewBindings.findChildViewById(rootView, id);
      if (alt == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.iv_height;
      ImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView velocityIcon = ViewBindings.findChildViewById(rootView, id);
      if (velocityIcon == null) {
        break missingId;
      }

      id = R.id.log_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is built only after the null check, so ToolbarBinding.bind always receives a found
      // view. Any failure inside it is not caught here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Later lookups follow the same pattern. For example, if every view through textTwo is
      // found but textThree is absent, id holds textThree's ID when the block is left, and
      // that name appears in the message.
      id = R.id.tv_date;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.tv_upload_log;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new ActivityDroneFlyLogBinding((ConstraintLayout) rootView, alt, batteryIcon,
          distanceIcon, durationIcon, velocityIcon, recyclerView, binding_toolbar, textOne,
          textTwo, textThree, textFive, textFour, warning);
    }
    // getResourceName converts the ID into a readable resource name for the message. If these
    // resources do not know the ID, the call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
