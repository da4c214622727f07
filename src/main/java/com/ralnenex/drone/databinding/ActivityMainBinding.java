/*
 * Wraps the activity_main layout, whose root is a DrawerLayout, in typed references. inflate
 * creates the layout, then bind casts the root and looks up two fragment containers, two
 * DroneJoystickView joysticks, the MainTopView, four text views and a ViewStub, and the
 * constructor stores them. The root is stored twice, as rootView and as drawerLayout, because the
 * drawer is the root itself rather than a child. bind throws when the root is not a DrawerLayout
 * or when a required id is absent.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;
import com.ralnenex.drone.widget.MainTopView;
import com.jallaza.common.widget.DroneJoystickView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Same object as rootView; bind does no separate lookup for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerTop;

  @NonNull
  public final DroneJoystickView joystickLeft;

  @NonNull
  public final DroneJoystickView joystickRight;

  @NonNull
  public final MainTopView topView;

  @NonNull
  public final FragmentContainerView fragmentContainerBottom;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * A ViewStub takes itself out of the hierarchy when it is inflated, so after that this field
   * refers to a detached stub, not the inflated content.
   */
  @NonNull
  public final ViewStub stub;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragmentContainerTop, @NonNull DroneJoystickView joystickLeft,
      @NonNull DroneJoystickView joystickRight, @NonNull MainTopView topView,
      @NonNull FragmentContainerView fragmentContainerBottom, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainerTop = fragmentContainerTop;
    this.joystickLeft = joystickLeft;
    this.joystickRight = joystickRight;
    this.topView = topView;
    this.fragmentContainerBottom = fragmentContainerBottom;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.stub = stub;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the DrawerLayout root is returned and can be bound;
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than with a missing-id error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups stop at the first null, and that id is the one named in the exception.
      id = R.id.fragmentContainerTop;
      FragmentContainerView fragmentContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerTop == null) {
        break missingId;
      }

      id = R.id.joystickLeft;
      DroneJoystickView joystickLeft = ViewBindings.findChildViewById(rootView, id);
      if (joystickLeft == null) {
        break missingId;
      }

      id = R.id.joystickRight;
      DroneJoystickView joystickRight = ViewBindings.findChildViewById(rootView, id);
      if (joystickRight == null) {
        break missingId;
      }

      id = R.id.topView;
      MainTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerBottom;
      FragmentContainerView fragmentContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerBottom == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, fragmentContainerTop,
          joystickLeft, joystickRight, topView, fragmentContainerBottom, textFirst, textSecond,
          textThird, textFourth, stub);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
