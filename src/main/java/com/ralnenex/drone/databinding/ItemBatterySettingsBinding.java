/*
 * Binds a ConstraintLayout-rooted layout holding one plain view, four image views and six text
 * views. inflate builds the layout and passes its root to bind, which looks up all eleven children
 * by id in a fixed order. The constructor runs only if every lookup succeeds, so the final fields
 * are never null. Otherwise bind throws a NullPointerException naming the first missing view.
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

public final class ItemBatterySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so a different root
   * class throws ClassCastException before any binding is built.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView ivBatteryI;

  @NonNull
  public final ImageView ivBatteryIi;

  @NonNull
  public final ImageView ivBatteryIii;

  @NonNull
  public final ImageView ivBatteryIv;

  @NonNull
  public final TextView tvBatteryI;

  @NonNull
  public final TextView tvBatteryIi;

  @NonNull
  public final TextView tvBatteryIii;

  @NonNull
  public final TextView tvBatteryIv;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvVoltageValue;

  /**
   * Stores each reference once with no checks; bind supplies only views it has found.
   */
  public ItemBatterySettingsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View firstView, @NonNull ImageView ivBatteryI, @NonNull ImageView ivBatteryIi,
      @NonNull ImageView ivBatteryIii, @NonNull ImageView ivBatteryIv, @NonNull TextView tvBatteryI,
      @NonNull TextView tvBatteryIi, @NonNull TextView tvBatteryIii, @NonNull TextView tvBatteryIv,
      @NonNull TextView textView5, @NonNull TextView tvVoltageValue) {
    this.rootLayout = rootLayout;
    this.firstView = firstView;
    this.ivBatteryI = ivBatteryI;
    this.ivBatteryIi = ivBatteryIi;
    this.ivBatteryIii = ivBatteryIii;
    this.ivBatteryIv = ivBatteryIv;
    this.tvBatteryI = tvBatteryI;
    this.tvBatteryIi = tvBatteryIi;
    this.tvBatteryIii = tvBatteryIii;
    this.tvBatteryIv = tvBatteryIv;
    this.textView5 = textView5;
    this.tvVoltageValue = tvVoltageValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without attaching so the view still gets the parent's layout params, then adds it
   * only if attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemBatterySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_battery_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatterySettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id in id.
    int id;
    // Each lookup first records its id, so a break leaves id naming the missing view; if the plain
    // view and four image views are found but the text lookup for R.id.tv_battery_i fails, that id
    // reaches the throw and the remaining five text views are skipped.
    missingId: {
      id = R.id.divider_i;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.iv_battery_i;
      // The generic result is cast to ImageView when assigned, so a view with this id of another
      // class throws ClassCastException rather than breaking out.
      ImageView ivBatteryI = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryI == null) {
        break missingId;
      }

      id = R.id.iv_battery_ii;
      ImageView ivBatteryIi = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryIi == null) {
        break missingId;
      }

      id = R.id.iv_battery_iii;
      ImageView ivBatteryIii = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryIii == null) {
        break missingId;
      }

      id = R.id.iv_battery_iv;
      ImageView ivBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryIv == null) {
        break missingId;
      }

      id = R.id.tv_battery_i;
      TextView tvBatteryI = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryI == null) {
        break missingId;
      }

      id = R.id.tv_battery_ii;
      TextView tvBatteryIi = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryIi == null) {
        break missingId;
      }

      id = R.id.tv_battery_iii;
      TextView tvBatteryIii = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryIii == null) {
        break missingId;
      }

      id = R.id.tv_battery_iv;
      TextView tvBatteryIv = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryIv == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_voltage_value;
      TextView tvVoltageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed.
      return new ItemBatterySettingsBinding((ConstraintLayout) rootView, firstView, ivBatteryI,
          ivBatteryIi, ivBatteryIii, ivBatteryIv, tvBatteryI, tvBatteryIi, tvBatteryIii, tvBatteryIv, textView5,
          tvVoltageValue);
    }
    // Converts the recorded id to its resource name for the exception message; only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
