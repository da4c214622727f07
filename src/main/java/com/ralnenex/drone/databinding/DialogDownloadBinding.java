/*
 * Binds the dialog_download layout, exposing two image views, a divider and four text views under
 * a ConstraintLayout root. Either inflate overload creates the view tree and hands it to bind.
 * bind resolves the seven children one at a time in a fixed order and constructs the binding only
 * after all are found. Because the first failing lookup stops the search, a layout missing several
 * ids reports just the earliest one in that order; for example, missing both icon and sizeText
 * reports icon.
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

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  public DialogDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull View divider, @NonNull ImageView ivLoading, @NonNull TextView titleText,
      @NonNull TextView progressText, @NonNull TextView sizeText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.divider = divider;
    this.ivLoading = ivLoading;
    this.titleText = titleText;
    this.progressText = progressText;
    this.sizeText = sizeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Every child is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Field names differ from the ids: divider comes from line, titleText from tvDownloadTitle
      // and statusText from tvValue.
      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvDownloadTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Argument order must match the constructor: both ImageViews share a type, so swapping
      // imageView and ivLoading would compile but bind the wrong views.
      return new DialogDownloadBinding((ConstraintLayout) rootView, imageView, divider, ivLoading,
          titleText, progressText, sizeText, statusText);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message, and
    // itself throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
