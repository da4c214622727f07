/*
 * Holds typed references to the views of the activity_home layout, so callers reach them without
 * doing their own id lookups. inflate builds the layout and hands its root to bind. bind finds
 * each required child by id in a fixed order, wraps the five included update items in their own
 * LayoutGujianUpdateBinding, and passes everything to the constructor. The fields are final and
 * set once. bind throws when the root is not a ConstraintLayout or when any listed id is absent.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot also returns; it is the same object bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewBottom;

  /**
   * Filled from the view with id home_video, so the id to keep in the layout is not the one this
   * field's name suggests.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  /**
   * Each update item is an included layout, so it is held as its own binding rather than as a
   * plain view; all five share one binding type and differ only in the id they were found by.
   */
  @NonNull
  public final LayoutGujianUpdateBinding updateItem1;

  @NonNull
  public final LayoutGujianUpdateBinding updateItem2;

  @NonNull
  public final LayoutGujianUpdateBinding updateItem3;

  @NonNull
  public final LayoutGujianUpdateBinding updateItem4;

  @NonNull
  public final LayoutGujianUpdateBinding updateItem5;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  /**
   * Only stores the references and checks nothing, so a caller other than bind must pass views
   * that really belong to this layout.
   */
  public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull TextView textTop, @NonNull TextView textBottom, @NonNull View viewTop,
      @NonNull View viewBottom, @NonNull VideoView videoView, @NonNull ImageView imageLeft,
      @NonNull TextView textStatus, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird, @NonNull LayoutGujianUpdateBinding updateItem1,
      @NonNull LayoutGujianUpdateBinding updateItem2, @NonNull LayoutGujianUpdateBinding updateItem3,
      @NonNull LayoutGujianUpdateBinding updateItem4, @NonNull LayoutGujianUpdateBinding updateItem5,
      @NonNull TextView textValue1, @NonNull TextView textValue2) {
    this.rootView = rootView;
    this.button = button;
    this.textTop = textTop;
    this.textBottom = textBottom;
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
    this.videoView = videoView;
    this.imageLeft = imageLeft;
    this.textStatus = textStatus;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.updateItem1 = updateItem1;
    this.updateItem2 = updateItem2;
    this.updateItem3 = updateItem3;
    this.updateItem4 = updateItem4;
    this.updateItem5 = updateItem5;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root, which is
    // what bind needs; passing parent still lets the root's layout params be made for that
    // container, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found; reaching the return means every view was present.
    missingId: {
      // Lookups run in this order, so when several views are missing, the first one here is the
      // one reported.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.home_video;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.imageThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      // The include is found as a plain View first, so LayoutGujianUpdateBinding.bind is only
      // reached once the include is known to exist.
      id = R.id.update_item_1;
      View updateItem1 = ViewBindings.findChildViewById(rootView, id);
      if (updateItem1 == null) {
        break missingId;
      }
      LayoutGujianUpdateBinding binding_updateItem1 = LayoutGujianUpdateBinding.bind(updateItem1);

      id = R.id.update_item_2;
      View updateItem2 = ViewBindings.findChildViewById(rootView, id);
      if (updateItem2 == null) {
        break missingId;
      }
      LayoutGujianUpdateBinding binding_updateItem2 = LayoutGujianUpdateBinding.bind(updateItem2);

      id = R.id.update_item_3;
      View updateItem3 = ViewBindings.findChildViewById(rootView, id);
      if (updateItem3 == null) {
        break missingId;
      }
      LayoutGujianUpdateBinding binding_updateItem3 = LayoutGujianUpdateBinding.bind(updateItem3);

      id = R.id.update_item_4;
      View updateItem4 = ViewBindings.findChildViewById(rootView, id);
      if (updateItem4 == null) {
        break missingId;
      }
      LayoutGujianUpdateBinding binding_updateItem4 = LayoutGujianUpdateBinding.bind(updateItem4);

      id = R.id.update_item_5;
      View updateItem5 = ViewBindings.findChildViewById(rootView, id);
      if (updateItem5 == null) {
        break missingId;
      }
      LayoutGujianUpdateBinding binding_updateItem5 = LayoutGujianUpdateBinding.bind(updateItem5);

      id = R.id.value_1;
      TextView textValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textValue1 == null) {
        break missingId;
      }

      id = R.id.value_2;
      TextView textValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textValue2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityHomeBinding((ConstraintLayout) rootView, button, textTop, textBottom,
          viewTop, viewBottom, videoView, imageLeft, textStatus, imageFirst, imageSecond, imageThird,
          binding_updateItem1, binding_updateItem2, binding_updateItem3, binding_updateItem4,
          binding_updateItem5, textValue1, textValue2);
    }
    // getResourceName turns the int id into its package:type/name form for the message, for
    // example a name ending in id/text_top when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null return, so callers never hold
    // a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
