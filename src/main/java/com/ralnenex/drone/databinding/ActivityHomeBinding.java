/*
 * Holds typed references to the views of the activity_home layout, so callers reach them without
 * doing their own id lookups. inflate builds the layout and hands its root to bind. bind finds
 * each required child by id in a fixed order, wraps the five included update items in their own
 * LayoutGujianUpdateBinding, and passes everything to the constructor. The fields are final and
 * set once. bind throws when the root is not a ConstraintLayout or when any listed id is absent.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot also returns; it is the same object bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ivInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewBottom;

  /**
   * Filled from the view with id home_video, so the id to keep in the layout is not the one this
   * field's name suggests.
   */
  @NonNull
  public final VideoView mainBackground;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final TextView tvCameraStatus;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Each update item is an included layout, so it is held as its own binding rather than as a
   * plain view; all five share one binding type and differ only in the id they were found by.
   */
  @NonNull
  public final LayoutGujianUpdateBinding bannerCmd;

  @NonNull
  public final LayoutGujianUpdateBinding bannerHandle;

  @NonNull
  public final LayoutGujianUpdateBinding bannerFlyc;

  @NonNull
  public final LayoutGujianUpdateBinding bannerGimbal;

  @NonNull
  public final LayoutGujianUpdateBinding bannerSsen;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivBattery;

  /**
   * Only stores the references and checks nothing, so a caller other than bind must pass views
   * that really belong to this layout.
   */
  public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton ivInfo,
      @NonNull TextView tvLocation, @NonNull TextView tvMemory, @NonNull View viewTop,
      @NonNull View viewBottom, @NonNull VideoView mainBackground, @NonNull ImageView ivConnect,
      @NonNull TextView tvCameraStatus, @NonNull ImageView ivCamera, @NonNull ImageView ivMap,
      @NonNull ImageView ivSetting, @NonNull LayoutGujianUpdateBinding bannerCmd,
      @NonNull LayoutGujianUpdateBinding bannerHandle, @NonNull LayoutGujianUpdateBinding bannerFlyc,
      @NonNull LayoutGujianUpdateBinding bannerGimbal, @NonNull LayoutGujianUpdateBinding bannerSsen,
      @NonNull TextView textValue1, @NonNull TextView textValue2, @NonNull ImageView ivPlan, @NonNull ImageView ivLocation,
      @NonNull ImageView ivBattery) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvLocation = tvLocation;
    this.tvMemory = tvMemory;
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
    this.mainBackground = mainBackground;
    this.ivConnect = ivConnect;
    this.tvCameraStatus = tvCameraStatus;
    this.ivCamera = ivCamera;
    this.ivMap = ivMap;
    this.ivSetting = ivSetting;
    this.bannerCmd = bannerCmd;
    this.bannerHandle = bannerHandle;
    this.bannerFlyc = bannerFlyc;
    this.bannerGimbal = bannerGimbal;
    this.bannerSsen = bannerSsen;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.ivPlan = ivPlan;
    this.ivLocation = ivLocation;
    this.ivBattery = ivBattery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root, which is
    // what bind needs; passing parent still lets the root's layout params be made for that
    // container, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found; reaching the return means every view was present.
    missingId: {
      // Lookups run in this order, so when several views are missing, the first one here is the
      // one reported.
      id = R.id.iv_info;
      AppCompatButton ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.home_video;
      VideoView mainBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.tv_camera_status;
      TextView tvCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraStatus == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // The include is found as a plain View first, so LayoutGujianUpdateBinding.bind is only
      // reached once the include is known to exist.
      id = R.id.update_item_1;
      View bannerCmd = ViewBindings.findChildViewById(rootView, id);
      if (bannerCmd == null) {
        break missingId;
      }
      LayoutGujianUpdateBinding binding_bannerCmd = LayoutGujianUpdateBinding.bind(bannerCmd);

      id = R.id.update_item_2;
      View bannerHandle = ViewBindings.findChildViewById(rootView, id);
      if (bannerHandle == null) {
        break missingId;
      }
      LayoutGujianUpdateBinding binding_bannerHandle = LayoutGujianUpdateBinding.bind(bannerHandle);

      id = R.id.update_item_3;
      View bannerFlyc = ViewBindings.findChildViewById(rootView, id);
      if (bannerFlyc == null) {
        break missingId;
      }
      LayoutGujianUpdateBinding binding_bannerFlyc = LayoutGujianUpdateBinding.bind(bannerFlyc);

      id = R.id.update_item_4;
      View bannerGimbal = ViewBindings.findChildViewById(rootView, id);
      if (bannerGimbal == null) {
        break missingId;
      }
      LayoutGujianUpdateBinding binding_bannerGimbal = LayoutGujianUpdateBinding.bind(bannerGimbal);

      id = R.id.update_item_5;
      View bannerSsen = ViewBindings.findChildViewById(rootView, id);
      if (bannerSsen == null) {
        break missingId;
      }
      LayoutGujianUpdateBinding binding_bannerSsen = LayoutGujianUpdateBinding.bind(bannerSsen);

      id = R.id.value_1;
      TextView textValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textValue1 == null) {
        break missingId;
      }

      id = R.id.value_2;
      TextView textValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textValue2 == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityHomeBinding((ConstraintLayout) rootView, ivInfo, tvLocation, tvMemory,
          viewTop, viewBottom, mainBackground, ivConnect, tvCameraStatus, ivCamera, ivMap, ivSetting,
          binding_bannerCmd, binding_bannerHandle, binding_bannerFlyc, binding_bannerGimbal,
          binding_bannerSsen, textValue1, textValue2, ivPlan, ivLocation, ivBattery);
    }
    // getResourceName turns the int id into its package:type/name form for the message, for
    // example a name ending in id/text_top when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null return, so callers never hold
    // a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
