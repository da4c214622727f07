/*
 * Binds layout item_list: one pickable list row with a name, a progress spinner and a check icon. inflate creates the layout and
 * passes its root to bind, which finds each view by id or throws a NullPointerException naming
 * the first one missing.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;

public final class ItemListBinding implements ViewBinding {
  /**
   * getRoot returns this same object, so the field and getRoot give the same root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ProgressBar pbItem;

  /**
   * Public and unchecked: it takes views as given, so only bind guarantees each was found in the
   * layout.
   */
  public ItemListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvName,
      @NonNull ImageView ivCheck,
      @NonNull ProgressBar pbItem) {
    this.rootLayout = rootLayout;
    this.tvName = tvName;
    this.ivCheck = ivCheck;
    this.pbItem = pbItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root, so its width and height attributes
    // are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes layout params; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run name, check icon, progress spinner; the first absent view ends the block, so
      // with iv_check and pb_item both missing the error names iv_check.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.pb_item;
      ProgressBar pbItem = ViewBindings.findChildViewById(rootView, id);
      if (pbItem == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new ItemListBinding((ConstraintLayout) rootView, tvName, ivCheck, pbItem);
    }
    // id still holds the failed lookup, so its resource name tells which of the three views is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
