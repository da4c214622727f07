/*
 * Collects typed references to the views of a map layout rooted in a ConstraintLayout: a map
 * widget, eight icons, a group, a scale view and a waypoint view. bind looks each one up by ID in
 * a fixed order. It throws naming the first one that is absent; otherwise it passes all of them to
 * the constructor. The fields are final, so a binding keeps pointing at the one tree it was built
 * from, and getRoot returns that tree's root.
 */
package com.ralnenex.drone.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;
import com.ralnenex.drone.widget.WaypointView;
import com.jallaza.common.widget.GDMapView;
import com.jallaza.common.widget.MapScaleView;

/**
 * Thirteen references in all: the root plus the twelve children that bind finds.
 */
public final class MapLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GDMapView gdMapView;

  @NonNull
  public final ImageView iconC;

  @NonNull
  public final ImageView iconD;

  @NonNull
  public final ImageView iconE;

  @NonNull
  public final ImageView iconF;

  @NonNull
  public final ImageView iconG;

  @NonNull
  public final ImageView iconH;

  @NonNull
  public final ImageView iconI;

  @NonNull
  public final ImageView iconJ;

  /**
   * A ConstraintLayout Group, so its visibility is applied to whichever views it references in the
   * layout.
   */
  @NonNull
  public final Group groupControls;

  @NonNull
  public final MapScaleView mapScaleView;

  @NonNull
  public final WaypointView waypointView;

  /**
   * Assigns each argument without checking it; only bind ensures they are non-null.
   */
  public MapLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull GDMapView gdMapView,
      @NonNull ImageView iconC, @NonNull ImageView iconD, @NonNull ImageView iconE,
      @NonNull ImageView iconF, @NonNull ImageView iconG, @NonNull ImageView iconH,
      @NonNull ImageView iconI, @NonNull ImageView iconJ, @NonNull Group groupControls,
      @NonNull MapScaleView mapScaleView, @NonNull WaypointView waypointView) {
    this.rootLayout = rootLayout;
    this.gdMapView = gdMapView;
    this.iconC = iconC;
    this.iconD = iconD;
    this.iconE = iconE;
    this.iconF = iconF;
    this.iconG = iconG;
    this.iconH = iconH;
    this.iconI = iconI;
    this.iconJ = iconJ;
    this.groupControls = groupControls;
    this.mapScaleView = mapScaleView;
    this.waypointView = waypointView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MapLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.map_view;
      GDMapView gdMapView = ViewBindings.findChildViewById(rootView, id);
      if (gdMapView == null) {
        break missingId;
      }

      // Resource IDs and field names differ here: map_icon_c fills iconC, map_scale fills
      // mapScaleView and way_point_view fills waypointView. Renaming an ID in the layout therefore
      // means changing the lookup, not the field.
      id = R.id.icon_c;
      ImageView iconC = ViewBindings.findChildViewById(rootView, id);
      if (iconC == null) {
        break missingId;
      }

      id = R.id.icon_d;
      ImageView iconD = ViewBindings.findChildViewById(rootView, id);
      if (iconD == null) {
        break missingId;
      }

      id = R.id.icon_e;
      ImageView iconE = ViewBindings.findChildViewById(rootView, id);
      if (iconE == null) {
        break missingId;
      }

      id = R.id.icon_f;
      ImageView iconF = ViewBindings.findChildViewById(rootView, id);
      if (iconF == null) {
        break missingId;
      }

      id = R.id.icon_g;
      ImageView iconG = ViewBindings.findChildViewById(rootView, id);
      if (iconG == null) {
        break missingId;
      }

      id = R.id.icon_h;
      ImageView iconH = ViewBindings.findChildViewById(rootView, id);
      if (iconH == null) {
        break missingId;
      }

      id = R.id.icon_i;
      ImageView iconI = ViewBindings.findChildViewById(rootView, id);
      if (iconI == null) {
        break missingId;
      }

      id = R.id.icon_j;
      ImageView iconJ = ViewBindings.findChildViewById(rootView, id);
      if (iconJ == null) {
        break missingId;
      }

      id = R.id.group_controls;
      Group groupControls = ViewBindings.findChildViewById(rootView, id);
      if (groupControls == null) {
        break missingId;
      }

      id = R.id.map_scale;
      MapScaleView mapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mapScaleView == null) {
        break missingId;
      }

      id = R.id.way_point_view;
      WaypointView waypointView = ViewBindings.findChildViewById(rootView, id);
      if (waypointView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout; otherwise this
      // throws ClassCastException even though every child was found.
      return new MapLayoutBinding((ConstraintLayout) rootView, gdMapView, iconC, iconD, iconE, iconF,
          iconG, iconH, iconI, iconJ, groupControls, mapScaleView, waypointView);
    }
    // Reached only when a lookup returned null. For example, if map_view is missing, no further
    // lookups run and the message names map_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
