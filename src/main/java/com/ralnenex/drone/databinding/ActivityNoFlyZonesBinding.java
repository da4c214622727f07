/*
 * Binds the activity_no_fly_zones layout into typed fields. inflate builds the view tree and
 * passes its root to bind, which finds a back image, a GDMapView, an overlay layout and an info
 * text by id, then builds the object. The overlay field layoutOverlay is looked up by the id
 * toolbar_include and must be a ConstraintLayout. bind throws when the root is not a
 * ConstraintLayout or when any of the four ids is missing.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;
import com.jallaza.common.widget.GDMapView;

public final class ActivityNoFlyZonesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final GDMapView mapView;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  @NonNull
  public final TextView textInfo;

  public ActivityNoFlyZonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull GDMapView mapView,
      @NonNull ConstraintLayout layoutOverlay, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.mapView = mapView;
    this.layoutOverlay = layoutOverlay;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoFlyZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFlyZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the layout root is returned; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_no_fly_zones, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoFlyZonesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup jumps to the throw with id naming the missing view; when several are
    // missing, the first in this order is the one reported.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.mapView;
      GDMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // The view with this id is used directly as a ConstraintLayout rather than wrapped in a
      // nested binding, so it must be that class or the assignment throws ClassCastException.
      ConstraintLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new ActivityNoFlyZonesBinding((ConstraintLayout) rootView, imageBack, mapView,
          layoutOverlay, textInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
