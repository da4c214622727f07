/*
 * Wraps the view tree inflated from layout fragment_take, whose root is a NestedScrollView, and
 * keeps final references to two RadioGroups, six RadioButtons, one ImageView and four TextViews.
 * inflate creates the tree, optionally attaches it, and passes it to bind. bind looks up the
 * thirteen children by id in a fixed order and constructs the binding only when every one is
 * found. If any is absent, it throws and names the first missing id.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;

public final class FragmentTakeBinding implements ViewBinding {
  /**
   * The root of the tree; getRoot returns it, and every other field refers to a view beneath it.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final RadioGroup rgLineType;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RadioGroup rgPhotoMode;

  @NonNull
  public final RadioButton rbDiagonalLine;

  @NonNull
  public final RadioButton rbGridLine;

  @NonNull
  public final RadioButton rbNoLine;

  @NonNull
  public final RadioButton rbPhotoI;

  @NonNull
  public final RadioButton rbPhotoIii;

  @NonNull
  public final RadioButton rbPhotoTiming;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView fourthText;

  /**
   * Stores the fourteen arguments unchanged and unchecked. Non-null values are ensured by bind, or
   * by any caller that uses the constructor directly.
   */
  public FragmentTakeBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioGroup rgLineType, @NonNull ImageView ivArrow,
      @NonNull RadioGroup rgPhotoMode, @NonNull RadioButton rbDiagonalLine,
      @NonNull RadioButton rbGridLine, @NonNull RadioButton rbNoLine,
      @NonNull RadioButton rbPhotoI, @NonNull RadioButton rbPhotoIii,
      @NonNull RadioButton rbPhotoTiming, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView tvResolution, @NonNull TextView fourthText) {
    this.rootScrollView = rootView;
    this.rgLineType = rgLineType;
    this.ivArrow = ivArrow;
    this.rgPhotoMode = rgPhotoMode;
    this.rbDiagonalLine = rbDiagonalLine;
    this.rbGridLine = rbGridLine;
    this.rbNoLine = rbNoLine;
    this.rbPhotoI = rbPhotoI;
    this.rbPhotoIii = rbPhotoIii;
    this.rbPhotoTiming = rbPhotoTiming;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tvResolution = tvResolution;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_take, parent, false);
    // The inflater is told not to attach; attachment happens here instead. A true flag therefore
    // requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is assigned ahead of each lookup, so after a break it still identifies the failing
      // view.
      id = R.id.auxiliary_line_rg;
      RadioGroup rgLineType = ViewBindings.findChildViewById(rootView, id);
      if (rgLineType == null) {
        break missingId;
      }

      id = R.id.iv_polygon;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.photo_rg;
      RadioGroup rgPhotoMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPhotoMode == null) {
        break missingId;
      }

      id = R.id.rb_diagonal_line;
      // The six RadioButton lookups run consecutively. If, say, rbNoLine is absent, the
      // error names its id even when later buttons are also missing, because the block ends at the
      // first failure.
      RadioButton rbDiagonalLine = ViewBindings.findChildViewById(rootView, id);
      if (rbDiagonalLine == null) {
        break missingId;
      }

      id = R.id.rb_grid_line;
      RadioButton rbGridLine = ViewBindings.findChildViewById(rootView, id);
      if (rbGridLine == null) {
        break missingId;
      }

      id = R.id.rb_no_line;
      RadioButton rbNoLine = ViewBindings.findChildViewById(rootView, id);
      if (rbNoLine == null) {
        break missingId;
      }

      id = R.id.rb_photo_i;
      RadioButton rbPhotoI = ViewBindings.findChildViewById(rootView, id);
      if (rbPhotoI == null) {
        break missingId;
      }

      id = R.id.rb_photo_iii;
      RadioButton rbPhotoIii = ViewBindings.findChildViewById(rootView, id);
      if (rbPhotoIii == null) {
        break missingId;
      }

      id = R.id.rb_photo_timing;
      RadioButton rbPhotoTiming = ViewBindings.findChildViewById(rootView, id);
      if (rbPhotoTiming == null) {
        break missingId;
      }

      id = R.id.tv_auxiliary_line;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_photo_mode;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tv_rs_video;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Six RadioButtons and four TextViews share types, so a reordering here would compile
      // unnoticed; the order must match the constructor's parameters. The cast requires the root
      // to be a NestedScrollView.
      return new FragmentTakeBinding((NestedScrollView) rootView, rgLineType, ivArrow,
          rgPhotoMode, rbDiagonalLine, rbGridLine, rbNoLine, rbPhotoI,
          rbPhotoIii, rbPhotoTiming, firstText, secondText, tvResolution, fourthText);
    }
    // Only reached via a break. getResourceName turns the failing id into the resource's full name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
