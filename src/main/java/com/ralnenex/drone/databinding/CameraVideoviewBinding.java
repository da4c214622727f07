/*
 * Binds the camera_videoview layout merged into a VideoView: the video surface and the grid overlay
 * drawn above it.
 */
package com.ralnenex.drone.databinding;

import android.opengl.GLSurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallaza.common.widget.DiagonalGridView;
import com.ralnenex.drone.R;

public final class CameraVideoviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Public, like the other fields, so callers reach the surface directly from the binding.
   */
  @NonNull
  public final GLSurfaceView glSurfaceView;

  @NonNull
  public final DiagonalGridView gridView;

  /**
   * Public and unchecked: it stores whatever views it is given, unlike bind, which finds each one
   * by id first.
   */
  public CameraVideoviewBinding(@NonNull ConstraintLayout rootView, @NonNull GLSurfaceView glSurfaceView, @NonNull DiagonalGridView gridView) {
    this.rootView = rootView;
    this.glSurfaceView = glSurfaceView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory here, with no inflate: the caller must already hold the inflated layout and
   * pass the view that contains it.
   */
  @NonNull
  public static CameraVideoviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The surface is looked up before the grid, so if both are missing the error names
      // gl_surface_view.
      id = R.id.gl_surface_view;
      GLSurfaceView glSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (glSurfaceView == null) {
        break missingId;
      }

      id = R.id.grid_view;
      DiagonalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other type fails with
      // ClassCastException after both children were found.
      return new CameraVideoviewBinding((ConstraintLayout) rootView, glSurfaceView, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
