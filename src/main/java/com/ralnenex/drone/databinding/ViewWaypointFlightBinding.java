/*
 * Binding for view_waypoint_flight, a merge layout: its views are added straight into the parent
 * they are inflated into, so the root is that parent (the WaypointView itself). bind looks each
 * view up by ID and throws naming the first one that is absent.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnenex.drone.R;

/**
 * Wraps the views that view_waypoint_flight adds into its parent: five image buttons, four text
 * views and a ViewPager2. Field names differ from the layout IDs; bind shows the mapping.
 */
public final class ViewWaypointFlightBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or bind, typed as a plain View because a merge layout has
   * no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView flightButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView wayPointText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after each of the ten views has been found.
   */
  private ViewWaypointFlightBinding(@NonNull View rootView, @NonNull ImageView deleteButton,
      @NonNull ImageView flightButton, @NonNull ImageView nextButton,
      @NonNull ImageView previousButton, @NonNull ImageView stopButton,
      @NonNull TextView countText, @NonNull TextView distanceText, @NonNull TextView timeText,
      @NonNull TextView wayPointText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.flightButton = flightButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.stopButton = stopButton;
    this.countText = countText;
    this.distanceText = distanceText;
    this.timeText = timeText;
    this.wayPointText = wayPointText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent that received the merged views, not a view from the layout itself.
    return rootView;
  }

  @NonNull
  public static ViewWaypointFlightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly with the message "parent", before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout requires; its children are
    // added directly to parent.
    inflater.inflate(R.layout.view_waypoint_flight, parent);
    // parent is passed to bind as the root, so lookups search the views just merged into it.
    return bind(parent);
  }

  @NonNull
  public static ViewWaypointFlightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id holds the ID looked up last, so the exception names the
    // first view that is absent.
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The view with ID iv_scout is bound as flightButton.
      id = R.id.iv_scout;
      ImageView flightButton = ViewBindings.findChildViewById(rootView, id);
      if (flightButton == null) {
        break missingId;
      }

      // iv_right_polygon is bound as nextButton, and iv_left_polygon, below, as previousButton.
      id = R.id.iv_right_polygon;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.iv_left_polygon;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // iv_quite is bound as stopButton.
      id = R.id.iv_quite;
      ImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // The four TextViews are bound from tv_total_count, tv_total_distance, tv_total_time and
      // tv_point, in that order.
      id = R.id.tv_total_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView wayPointText = ViewBindings.findChildViewById(rootView, id);
      if (wayPointText == null) {
        break missingId;
      }

      // view_pager2 is the last lookup; a missing pager is reported only if all nine views before
      // it were found.
      id = R.id.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any parent type is
      // accepted.
      return new ViewWaypointFlightBinding(rootView, deleteButton, flightButton, nextButton,
          previousButton, stopButton, countText, distanceText, timeText, wayPointText, viewPager);
    }
    // Example: if iv_scout is missing, id is R.id.iv_scout here, and the message carries that
    // name, not flightButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
