/*
 * Wraps the activity_photo_library layout. inflate builds it, and bind finds a divider view, an
 * included toolbar, two text views and a ViewPager2 by id, then builds the object through the
 * constructor. The toolbar is an included layout, so bind wraps it in its own ToolbarBinding and
 * this class holds that binding instead of a plain view. Any missing id, or a root that is not a
 * ConstraintLayout, makes bind throw.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ralnenex.drone.R;

public final class ActivityPhotoLibraryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  /**
   * Nested binding for the included toolbar; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityPhotoLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull ToolbarBinding toolbarInclude,
      @NonNull TextView textLeft, @NonNull TextView textRight, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.toolbarInclude = toolbarInclude;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the layout root comes back for bind, not parent.
    View root = inflater.inflate(R.layout.activity_photo_library, parent, false);
    // A null parent with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLibraryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, whose id goes into the exception.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Only reached after the include was found, so ToolbarBinding.bind always gets a non-null
      // view.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      id = R.id.textLeft;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPhotoLibraryBinding((ConstraintLayout) rootView, dividerView,
          binding_toolbarInclude, textLeft, textRight, viewPager);
    }
    // The resource name makes the message readable, ending in the id's name, such as id/view_pager
    // when the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
