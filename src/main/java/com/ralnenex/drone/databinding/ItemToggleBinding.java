/*
 * Binds layout item_toggle: a settings row with a name and an on/off icon. inflate creates the layout and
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
 * Wraps item_toggle's root, the name label and the on/off image. All fields are public and final
 * and are set only once, in the constructor.
 */
public final class ItemToggleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final ImageView ivToggle;

  /**
   * The views are stored as passed, without checks; bind is where missing views are detected.
   */
  public ItemToggleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvItem,
      @NonNull ImageView ivToggle) {
    this.rootLayout = rootLayout;
    this.tvItem = tvItem;
    this.ivToggle = ivToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the row no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent true adds the row
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToggleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_item first, then iv_toggle. id is reassigned before each one, so after a
    // break it names the view that returned null.
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new ItemToggleBinding((ConstraintLayout) rootView, tvItem, ivToggle);
    }
    // Example: if tv_item is found and iv_toggle is not, the message ends with the resource name
    // of iv_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
