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
import com.ralnenex.drone.R;

public final class AccFlightLayoutBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. bind casts the root view to ConstraintLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccSubModeCancel;

  @NonNull
  public final ImageView ivAccompanyShrink;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout llAccMode;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llAcross;

  @NonNull
  public final LinearLayout llFlat;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final TextView textView;

  public AccFlightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAccSubModeCancel,
      @NonNull ImageView ivAccompanyShrink, @NonNull ImageView ivExpand,
      @NonNull LinearLayout layoutSix, @NonNull LinearLayout llAccMode,
      @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llAcross, @NonNull LinearLayout llFlat,
      @NonNull LinearLayout layoutFour, @NonNull LinearLayout layoutFive,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivAccSubModeCancel = ivAccSubModeCancel;
    this.ivAccompanyShrink = ivAccompanyShrink;
    this.ivExpand = ivExpand;
    this.layoutSix = layoutSix;
    this.llAccMode = llAccMode;
    this.frameLayout = frameLayout;
    this.llAcross = llAcross;
    this.llFlat = llFlat;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.textView = textView;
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
    View root = inflater.inflate(R.layout.acc_flight_layout, parent, false);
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
      id = R.id.iv_acc_sub_mode_cancel;
      // findChildViewById searches the views under rootView. The assignment casts the result to
      // ImageView, so a view of another type at this ID throws ClassCastException instead of
      // breaking out.
      ImageView ivAccSubModeCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivAccSubModeCancel == null) {
        break missingId;
      }

      id = R.id.iv_accompany_shrink;
      ImageView ivAccompanyShrink = ViewBindings.findChildViewById(rootView, id);
      if (ivAccompanyShrink == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_acc_fly;
      LinearLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.ll_acc_mode;
      LinearLayout llAccMode = ViewBindings.findChildViewById(rootView, id);
      if (llAccMode == null) {
        break missingId;
      }

      id = R.id.ll_acc_mode_active;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_across;
      LinearLayout llAcross = ViewBindings.findChildViewById(rootView, id);
      if (llAcross == null) {
        break missingId;
      }

      id = R.id.ll_flat;
      LinearLayout llFlat = ViewBindings.findChildViewById(rootView, id);
      if (llFlat == null) {
        break missingId;
      }

      id = R.id.ll_god_view;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.ll_surround_fly;
      LinearLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.tv_acc_sub_mode;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new AccFlightLayoutBinding((ConstraintLayout) rootView, ivAccSubModeCancel,
          ivAccompanyShrink, ivExpand, layoutSix, llAccMode,
          frameLayout, llAcross, llFlat, layoutFour,
          layoutFive, textView);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // resource name for the message, and it throws Resources.NotFoundException if these resources
    // do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
