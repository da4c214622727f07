/*
 * Binds layout item_shutter: one shutter value cell of the shutter picker. inflate creates the layout and
 * passes its root to bind, which finds each view by id or throws a NullPointerException naming
 * the first one missing.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;

/**
 * Wraps item_shutter's root and its single text cell. Both fields are public, so callers read
 * tvContent straight from the binding.
 */
public final class ItemShutterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the views as given, without any lookup; bind is where a missing view is detected.
   */
  public ItemShutterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvContent) {
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemShutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; if attachToParent is true, the row is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShutterBinding bind(@NonNull View rootView) {
    int id;
    // tv_content is the only required view, so a break always leaves id equal to R.id.tv_content.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting requires the root of item_shutter to be a ConstraintLayout; anything else throws
      // ClassCastException.
      return new ItemShutterBinding((ConstraintLayout) rootView, tvContent);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
