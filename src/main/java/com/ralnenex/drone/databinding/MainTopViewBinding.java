/*
 * Holds typed references to every child view of a top panel layout whose root is a
 * ConstraintLayout, so callers reach each view through a field instead of repeated lookups. bind
 * searches the root's descendants once per ID in a fixed order. If any ID is not found it stops
 * and throws; otherwise it passes every view to the constructor. The fields are final and set only
 * by the constructor, so one binding always points into one inflated tree, and getRoot hands back
 * that tree's root. ConstraintLayout helpers such as groups, a layer and guidelines are bound like
 * ordinary views because they also carry IDs.
 */
package com.ralnenex.drone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;
import com.ralnenex.drone.widget.AccompanyingFlyView;

/**
 * A binding holds thirty-six references: the root plus 35 children found by ID. There are no
 * setters, so it never changes which views it points to.
 */
public final class MainTopViewBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AccompanyingFlyView flyView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * A ConstraintLayout Group, so a visibility or elevation set on it is applied to every view it
   * references.
   */
  @NonNull
  public final Group groupTop;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView ivFlyMode;

  @NonNull
  public final ImageView ivFly;

  @NonNull
  public final ImageView ivReturnHome;

  @NonNull
  public final ImageView ivQuite;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivShutter;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCameraMode;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivSignal;

  /**
   * A ConstraintLayout Layer, so rotation, scale and translation set on it are applied to all of
   * its referenced views together.
   */
  @NonNull
  public final Layer layerPanel;

  /**
   * Guidelines are invisible anchors for constraints. They are still required here, so removing
   * one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWorkMode;

  @NonNull
  public final TextView tvGpsCount;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvHValue;

  @NonNull
  public final TextView tvDValue;

  @NonNull
  public final TextView tvVsValue;

  @NonNull
  public final TextView tvHsValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvSdSize;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvEvValue;

  public MainTopViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AccompanyingFlyView flyView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull Group groupTop, @NonNull Group groupBottom,
      @NonNull ImageView ivFlyMode, @NonNull ImageView ivFly, @NonNull ImageView ivReturnHome,
      @NonNull ImageView ivQuite, @NonNull ImageView ivSettings, @NonNull ImageView ivMap,
      @NonNull ImageView ivMedia, @NonNull ImageView ivShutter, @NonNull ImageView ivCamera,
      @NonNull ImageView ivCameraMode, @NonNull ImageView ivGps, @NonNull ImageView ivBattery,
      @NonNull ImageView ivSignal, @NonNull Layer layerPanel, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull TextView tvStatus, @NonNull TextView tvWorkMode,
      @NonNull TextView tvGpsCount, @NonNull TextView tvBattery, @NonNull TextView tvHValue,
      @NonNull TextView tvDValue, @NonNull TextView tvVsValue, @NonNull TextView tvHsValue,
      @NonNull TextView tvTime, @NonNull TextView tvTemperature, @NonNull TextView tvSdSize,
      @NonNull TextView tvRecordTime, @NonNull TextView tvResolution, @NonNull TextView tvEvValue) {
    this.rootLayout = rootLayout;
    this.flyView = flyView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.groupTop = groupTop;
    this.groupBottom = groupBottom;
    this.ivFlyMode = ivFlyMode;
    this.ivFly = ivFly;
    this.ivReturnHome = ivReturnHome;
    this.ivQuite = ivQuite;
    this.ivSettings = ivSettings;
    this.ivMap = ivMap;
    this.ivMedia = ivMedia;
    this.ivShutter = ivShutter;
    this.ivCamera = ivCamera;
    this.ivCameraMode = ivCameraMode;
    this.ivGps = ivGps;
    this.ivBattery = ivBattery;
    this.ivSignal = ivSignal;
    this.layerPanel = layerPanel;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.tvStatus = tvStatus;
    this.tvWorkMode = tvWorkMode;
    this.tvGpsCount = tvGpsCount;
    this.tvBattery = tvBattery;
    this.tvHValue = tvHValue;
    this.tvDValue = tvDValue;
    this.tvVsValue = tvVsValue;
    this.tvHsValue = tvHsValue;
    this.tvTime = tvTime;
    this.tvTemperature = tvTemperature;
    this.tvSdSize = tvSdSize;
    this.tvRecordTime = tvRecordTime;
    this.tvResolution = tvResolution;
    this.tvEvValue = tvEvValue;
  }

  /**
   * Returns the same ConstraintLayout that bind received, and every other field points into this
   * tree. Callers attach it to a parent or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Expects rootView to be the root of an already inflated layout; nothing is inflated here.
   * Either all 35 lookups succeed and a complete binding is returned, or it throws and no binding
   * exists.
   */
  @NonNull
  public static MainTopViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed. It is declared
    // outside the labeled block so the error path below can read it.
    int id;
    // Any missing view breaks out of this block and skips the return, so the 35 failure branches
    // share the one error path after the block.
    missingId: {
      id = R.id.fly_view;
      // findChildViewById searches rootView's descendants, not rootView itself. The result is cast
      // to the declared type on assignment, so a view with this ID but another class throws
      // ClassCastException instead of reaching the null check.
      AccompanyingFlyView flyView = ViewBindings.findChildViewById(rootView, id);
      if (flyView == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both top_divider and icon_h were absent, only
      // top_divider would be reported.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.group_top;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.btn_drone_mode;
      ImageView ivFlyMode = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyMode == null) {
        break missingId;
      }

      id = R.id.btn_take_off;
      ImageView ivFly = ViewBindings.findChildViewById(rootView, id);
      if (ivFly == null) {
        break missingId;
      }

      id = R.id.btn_landing;
      ImageView ivReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnHome == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView ivQuite = ViewBindings.findChildViewById(rootView, id);
      if (ivQuite == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.setting_right;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView ivShutter = ViewBindings.findChildViewById(rootView, id);
      if (ivShutter == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView ivCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraMode == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = ViewBindings.findChildViewById(rootView, id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.layer_panel;
      Layer layerPanel = ViewBindings.findChildViewById(rootView, id);
      if (layerPanel == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_mode;
      TextView tvWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkMode == null) {
        break missingId;
      }

      id = R.id.tv_gps_count;
      TextView tvGpsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsCount == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_h_value;
      TextView tvHValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHValue == null) {
        break missingId;
      }

      id = R.id.tv_d_value;
      TextView tvDValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDValue == null) {
        break missingId;
      }

      id = R.id.tv_vs_value;
      TextView tvVsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVsValue == null) {
        break missingId;
      }

      id = R.id.tv_hs_value;
      TextView tvHsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHsValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_sd_size;
      TextView tvSdSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSdSize == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tv_ev_value;
      TextView tvEvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEvValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child lookup already succeeded.
      return new MainTopViewBinding((ConstraintLayout) rootView, flyView, topDivider, bottomDivider,
          groupTop, groupBottom, ivFlyMode, ivFly, ivReturnHome, ivQuite, ivSettings, ivMap, ivMedia, ivShutter, ivCamera,
          ivCameraMode, ivGps, ivBattery, ivSignal, layerPanel, guidelineStart, guidelineEnd, tvStatus, tvWorkMode,
          tvGpsCount, tvBattery, tvHValue, tvDValue, tvVsValue, tvHsValue, tvTime, tvTemperature, tvSdSize, tvRecordTime, tvResolution,
          tvEvValue);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name; if icon_h failed, the name ends in id/icon_h.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries that resource
    // name, so the caller sees exactly which ID the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
