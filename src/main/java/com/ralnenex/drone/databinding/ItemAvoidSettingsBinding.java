/*
 * Binds a layout rooted in a ConstraintLayout that holds a radio group, three radio buttons, two
 * text views and three plain views. Apart from the constructor, the only entry points are inflate,
 * which hands the new root to bind, and bind itself. bind finds all nine children by id before the
 * constructor runs, so every final field is non-null once a binding exists.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnenex.drone.R;

public final class ItemAvoidSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with another root
   * class fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBrake;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbDetour;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvSubItem;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * Assigns each argument once without checking it; bind is what makes sure each view was actually
   * found.
   */
  public ItemAvoidSettingsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View firstView, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbBrake,
      @NonNull RadioButton rbClose, @NonNull RadioButton rbDetour,
      @NonNull TextView tvItem, @NonNull TextView tvSubItem, @NonNull View secondView,
      @NonNull View thirdView) {
    this.rootLayout = rootLayout;
    this.firstView = firstView;
    this.radioGroup = radioGroup;
    this.rbBrake = rbBrake;
    this.rbClose = rbClose;
    this.rbDetour = rbDetour;
    this.tvItem = tvItem;
    this.tvSubItem = tvSubItem;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without attaching and adds the view afterwards only if asked, so it gets the parent's
   * layout params either way; passing true with a null parent fails at addView.
   */
  @NonNull
  public static ItemAvoidSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avoid_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvoidSettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id in id.
    int id;
    // id is set before every lookup, so it names whichever view was missing when the block exits;
    // if the radio group lookup for R.id.radio_group returns null, the radio buttons are never searched
    // and that id is the one reported.
    missingId: {
      id = R.id.divider;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_brake;
      // The generic lookup is cast to RadioButton on assignment, so a view with this id of another
      // class throws ClassCastException rather than breaking out.
      RadioButton rbBrake = ViewBindings.findChildViewById(rootView, id);
      if (rbBrake == null) {
        break missingId;
      }

      id = R.id.rb_close;
      RadioButton rbClose = ViewBindings.findChildViewById(rootView, id);
      if (rbClose == null) {
        break missingId;
      }

      id = R.id.rb_detour;
      RadioButton rbDetour = ViewBindings.findChildViewById(rootView, id);
      if (rbDetour == null) {
        break missingId;
      }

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

      id = R.id.ver_divider_i;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.ver_divider_ii;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ItemAvoidSettingsBinding((ConstraintLayout) rootView, firstView, radioGroup,
          rbBrake, rbClose, rbDetour, tvItem, tvSubItem, secondView, thirdView);
    }
    // Resolves the missing id to its resource name so the exception message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
