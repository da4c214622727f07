/*
 * Binds layout item_text: a settings row with a name, value, device name, arrow and a second name/value line. inflate creates the layout and
 * passes its root to bind, which finds each view by id or throws a NullPointerException naming
 * the first one missing.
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

/**
 * Wraps item_text's root, five text views and the arrow image. One row layout carries both the
 * main and the second name/value lines, so any field may be needed by a caller.
 */
public final class ItemTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvSubItem;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvSubItemValue;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ImageView ivEnter;

  /**
   * Arguments are stored in the same order as the fields, with no checks; bind is the path that
   * verifies each view exists.
   */
  public ItemTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvItem,
      @NonNull TextView tvSubItem,
      @NonNull TextView tvValue,
      @NonNull TextView tvSubItemValue,
      @NonNull TextView tvDeviceName,
      @NonNull ImageView ivEnter) {
    this.rootLayout = rootLayout;
    this.tvItem = tvItem;
    this.tvSubItem = tvSubItem;
    this.tvValue = tvValue;
    this.tvSubItemValue = tvSubItemValue;
    this.tvDeviceName = tvDeviceName;
    this.ivEnter = ivEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params; attaching is done separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order tv_item, tv_sub_item, tv_value, tv_sub_item_value,
    // tv_device_name, iv_enter. id is set before each one, and the first null ends the block with
    // id naming that view.
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_sub_item;
      TextView tvSubItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSubItem == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_sub_item_value;
      TextView tvSubItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubItemValue == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // iv_enter is the only image view here; the other five lookups expect TextViews.
      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      // The cast requires the root of item_text to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemTextBinding((ConstraintLayout) rootView, tvItem, tvSubItem, tvValue, tvSubItemValue, tvDeviceName, ivEnter);
    }
    // Example: if tv_item and tv_sub_item are found but tv_value is not, id is R.id.tv_value here
    // and the message ends with its full resource name. Views later in the order are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
