/*
 * Wraps the view tree inflated from layout fragment_shutter, whose root is a NestedScrollView, and
 * keeps final references to seventeen of its descendants: three plain Views, three RecyclerViews,
 * five ImageViews and six TextViews. inflate builds the tree and optionally attaches it to a
 * parent, then calls bind. bind looks up each child by numeric id in a fixed order and builds the
 * binding only when all seventeen are found. The fields are assigned once in the constructor and
 * never change afterwards.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;

public final class FragmentShutterBinding implements ViewBinding {
  /**
   * The top of the tree and the value getRoot returns; every other field refers to a view below
   * it.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout places at this id and
   * checks only that one exists.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final View secondView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  /**
   * Copies the eighteen arguments into fields without validating them. Non-null values come from
   * bind's checks, or from the caller when the constructor is used directly.
   */
  public FragmentShutterBinding(@NonNull NestedScrollView rootView, @NonNull View firstView,
      @NonNull RecyclerView firstRecyclerView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage, @NonNull View secondView,
      @NonNull RecyclerView secondRecyclerView, @NonNull View thirdView,
      @NonNull RecyclerView thirdRecyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText) {
    this.rootScrollView = rootView;
    this.firstView = firstView;
    this.firstRecyclerView = firstRecyclerView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.secondView = secondView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdView = thirdView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentShutterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree whose root has no layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not handed to the inflater; the view is added below instead.
    // A true flag therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_shutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShutterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id holding the lookup
      // that failed. For example, if firstView is found but firstRecyclerView is not, the message
      // names firstRecyclerView's id.
      id = R.id.iso_bg;
      // For plain View fields, only presence matters; no narrower type is expected here.
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.iso_rv;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.iv_triangle_i;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.iv_triangle_ii;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.iv_triangle_iii;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.manual_auto_bg;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.rule_rv;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.shutter_bg;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.shutter_rv;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_ec;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_ec_value;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_iso;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.tv_manual;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.tv_shutter;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // Several arguments share a type (five ImageViews, six TextViews, three Views), so the
      // compiler cannot catch a swapped order; this list must follow the constructor's parameter
      // order exactly. The cast also requires the root to be a NestedScrollView, or
      // ClassCastException is thrown.
      return new FragmentShutterBinding((NestedScrollView) rootView, firstView, firstRecyclerView,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, secondView,
          secondRecyclerView, thirdView, thirdRecyclerView, firstText, secondText, thirdText,
          fourthText, fifthText, sixthText);
    }
    // Runs only after a break. getResourceName converts the last id tried into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
