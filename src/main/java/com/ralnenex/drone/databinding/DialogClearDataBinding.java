/*
 * Binds layout dialog_clear_data: the cancel and confirm texts of the clear-data dialog. inflate creates the layout and
 * passes its root to bind, which finds each view by id or throws a NullPointerException naming
 * the first one missing.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;

public final class DialogClearDataBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; public, so callers can also read it as a field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Public and unchecked, so views passed here bypass the id lookups that bind performs.
   */
  public DialogClearDataBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are built for the root, so its layout width and height
    // attributes are ignored until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens below through addView, so
    // the view handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_clear_data, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // textView1 is checked before textView2, so when both are absent the error names textView1.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException if the layout's root is of
      // another type.
      return new DialogClearDataBinding((ConstraintLayout) rootView, textView1, textView2);
    }
    // Reached only after a break, with id still holding the lookup that failed, so its resource
    // name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
