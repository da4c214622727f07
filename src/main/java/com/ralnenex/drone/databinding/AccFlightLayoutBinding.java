/*
 * Binds an inflated layout to typed view references. inflate builds the view tree from a layout
 * resource, optionally adds it to a parent, and passes the root to bind, which looks up eleven
 * required children by ID. The constructor then stores them in final fields, so callers read views
 * from the returned object instead of calling findViewById. If any required child is absent, the
 * whole bind aborts with an exception that names the missing ID, so a partly filled binding is
 * never returned.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccFlightLayoutBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. bind casts the root view to ConstraintLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mAccAltitude;

  @NonNull
  public final ImageView mAccLevelingAltitude;

  @NonNull
  public final ImageView mAccLevelingOne;

  @NonNull
  public final LinearLayout mAccLevelingOne2;

  @NonNull
  public final LinearLayout mAccLevelingOne3;

  @NonNull
  public final FrameLayout mAccLevelingOne4;

  @NonNull
  public final LinearLayout mAccLevelingOne5;

  @NonNull
  public final LinearLayout mAccLevelingOne6;

  @NonNull
  public final LinearLayout mAccLevelingOne7;

  @NonNull
  public final LinearLayout mAccLevelingOne8;

  @NonNull
  public final TextView mAccLevelingOneAlt;

  public AccFlightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mAccAltitude,
      @NonNull ImageView mAccLevelingAltitude, @NonNull ImageView mAccLevelingOne,
      @NonNull LinearLayout mAccLevelingOne2, @NonNull LinearLayout mAccLevelingOne3,
      @NonNull FrameLayout mAccLevelingOne4,
      @NonNull LinearLayout mAccLevelingOne5, @NonNull LinearLayout mAccLevelingOne6,
      @NonNull LinearLayout mAccLevelingOne7, @NonNull LinearLayout mAccLevelingOne8,
      @NonNull TextView mAccLevelingOneAlt) {
    this.rootView = rootView;
    this.mAccAltitude = mAccAltitude;
    this.mAccLevelingAltitude = mAccLevelingAltitude;
    this.mAccLevelingOne = mAccLevelingOne;
    this.mAccLevelingOne2 = mAccLevelingOne2;
    this.mAccLevelingOne3 = mAccLevelingOne3;
    this.mAccLevelingOne4 = mAccLevelingOne4;
    this.mAccLevelingOne5 = mAccLevelingOne5;
    this.mAccLevelingOne6 = mAccLevelingOne6;
    this.mAccLevelingOne7 = mAccLevelingOne7;
    this.mAccLevelingOne8 = mAccLevelingOne8;
    this.mAccLevelingOneAlt = mAccLevelingOneAlt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccFlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent still supplies layout parameters, but
    // LayoutInflater then returns the inflated view itself rather than the parent, which is the
    // root bind needs. The view is added afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(2131427356, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccFlightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. When a lookup returns null and breaks
    // out of this block, id still names the missing view. For example, if the first three views
    // are found and the fourth lookup returns null, the code after the block reports the fourth
    // ID.
    missingId: {
      id = 2131231023;
      // findChildViewById searches the views under rootView. The assignment casts the result to
      // ImageView, so a view of another type at this ID throws ClassCastException instead of
      // breaking out.
      ImageView mAccAltitude = ViewBindings.findChildViewById(rootView, id);
      if (mAccAltitude == null) {
        break missingId;
      }

      id = 2131231025;
      ImageView mAccLevelingAltitude = ViewBindings.findChildViewById(rootView, id);
      if (mAccLevelingAltitude == null) {
        break missingId;
      }

      id = 2131231059;
      ImageView mAccLevelingOne = ViewBindings.findChildViewById(rootView, id);
      if (mAccLevelingOne == null) {
        break missingId;
      }

      id = 2131231131;
      LinearLayout mAccLevelingOne2 = ViewBindings.findChildViewById(rootView, id);
      if (mAccLevelingOne2 == null) {
        break missingId;
      }

      id = 2131231132;
      LinearLayout mAccLevelingOne3 = ViewBindings.findChildViewById(rootView, id);
      if (mAccLevelingOne3 == null) {
        break missingId;
      }

      id = 2131231133;
      FrameLayout mAccLevelingOne4 = ViewBindings.findChildViewById(rootView, id);
      if (mAccLevelingOne4 == null) {
        break missingId;
      }

      id = 2131231134;
      LinearLayout mAccLevelingOne5 = ViewBindings.findChildViewById(rootView, id);
      if (mAccLevelingOne5 == null) {
        break missingId;
      }

      id = 2131231137;
      LinearLayout mAccLevelingOne6 = ViewBindings.findChildViewById(rootView, id);
      if (mAccLevelingOne6 == null) {
        break missingId;
      }

      id = 2131231138;
      LinearLayout mAccLevelingOne7 = ViewBindings.findChildViewById(rootView, id);
      if (mAccLevelingOne7 == null) {
        break missingId;
      }

      id = 2131231143;
      LinearLayout mAccLevelingOne8 = ViewBindings.findChildViewById(rootView, id);
      if (mAccLevelingOne8 == null) {
        break missingId;
      }

      id = 2131231418;
      TextView mAccLevelingOneAlt = ViewBindings.findChildViewById(rootView, id);
      if (mAccLevelingOneAlt == null) {
        break missingId;
      }

      return new AccFlightLayoutBinding((ConstraintLayout) rootView, mAccAltitude,
          mAccLevelingAltitude, mAccLevelingOne, mAccLevelingOne2, mAccLevelingOne3,
          mAccLevelingOne4, mAccLevelingOne5, mAccLevelingOne6, mAccLevelingOne7,
          mAccLevelingOne8, mAccLevelingOneAlt);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // resource name for the message, and it throws Resources.NotFoundException if these resources
    // do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
