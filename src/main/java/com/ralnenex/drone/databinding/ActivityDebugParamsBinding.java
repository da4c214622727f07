/*
 * Binds a layout with two buttons and an included toolbar. inflate produces the tree, and bind
 * finds each view by ID and wraps the toolbar's view in its own ToolbarBinding. The result exposes
 * all three as final fields. A missing view stops binding with a NullPointerException naming its
 * ID.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnenex.drone.R;

public final class ActivityDebugParamsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  /**
   * Holds the nested binding built from the view at the toolbar ID, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityDebugParamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFirst, @NonNull Button buttonSecond, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugParamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_app_log;
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.btn_drone_log;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The toolbar is looked up as a plain View because ToolbarBinding.bind below binds it. The
      // null check comes first, so a missing toolbar is reported under this ID.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityDebugParamsBinding((ConstraintLayout) rootView, buttonFirst, buttonSecond,
          binding_toolbar);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
