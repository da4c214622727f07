/*
 * Gives typed access to the views of the dialog_connect_handle_info layout: an image, a divider
 * view and two text views under a ConstraintLayout root. Callers either inflate the layout through
 * one of the inflate methods, which both end in bind, or call bind on a view tree they already
 * have. bind looks up each child by id and fails before any instance exists if one is absent. Once
 * built, the references never change, and getRoot hands back the same root.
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

public final class DialogConnectHandleInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public DialogConnectHandleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull View divider, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.divider = divider;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectHandleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectHandleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and the
    // view is added separately below so bind always receives the inflated root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_connect_handle_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectHandleInfoBinding bind(@NonNull View rootView) {
    // Every child is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The divider field is bound to the id line, and further down titleText and messageText come
      // from tvHandleTitle and tvValue, so the field names do not match the layout ids.
      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvHandleTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogConnectHandleInfoBinding((ConstraintLayout) rootView, imageView, divider,
          titleText, messageText);
    }
    // Reached only through a break; id still holds the last id tried, so the message names exactly
    // the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
