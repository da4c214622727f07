/*
 * Binds layout item_seekbar: a settings row with a name, a value label and a seek bar. inflate creates the layout and
 * passes its root to bind, which finds each view by id or throws a NullPointerException naming
 * the first one missing.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;

/**
 * Wraps item_seekbar's root, two labels and the seek bar. All fields are public and final, so a
 * holder cannot re-point them after construction.
 */
public final class ItemSeekbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemValue;

  @NonNull
  public final SeekBar seekBar;

  /**
   * This public constructor stores its arguments without checking them; bind is the path that
   * looks each view up and fails on a missing one.
   */
  public ItemSeekbarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvItem,
      @NonNull TextView tvItemValue,
      @NonNull SeekBar seekBar) {
    this.rootLayout = rootLayout;
    this.tvItem = tvItem;
    this.tvItemValue = tvItemValue;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToParent true is applied below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_item, tv_item_value, seek_bar. id is updated before each one, so
    // the exception names the first view that was not found.
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      // Example: if the first two views are present and seek_bar is not, the break leaves id as
      // R.id.seek_bar and the message names it.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Casting requires item_seekbar's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemSeekbarBinding((ConstraintLayout) rootView, tvItem, tvItemValue, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
