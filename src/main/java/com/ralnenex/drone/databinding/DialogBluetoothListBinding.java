/*
 * Binds layout dialog_bluetooth_list: the remote controller Bluetooth switch, its busy spinner and the device list. inflate creates the layout and
 * passes its root to bind, which finds each view by id or throws a NullPointerException naming
 * the first one missing.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;

public final class DialogBluetoothListBinding implements ViewBinding {
  /**
   * Named rootLayout rather than rootView; getRoot returns this same object, so both give the
   * dialog's outermost view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox cbBluetooth;

  @NonNull
  public final ProgressBar pbBluetooth;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public and unchecked: it keeps whatever views are passed, and the NonNull annotations are lint
   * hints rather than runtime checks, so only bind guarantees each view was found.
   */
  public DialogBluetoothListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox cbBluetooth,
      @NonNull ProgressBar pbBluetooth,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.cbBluetooth = cbBluetooth;
    this.pbBluetooth = pbBluetooth;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no layout params for the root and its layout
    // width and height attributes are not applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params; the inflater does not attach the root, which is
    // added below when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_bluetooth_list, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run switch, spinner, then list, and the first absent one ends the search, so with
      // the spinner and list both missing only pb_bluetooth is reported.
      id = R.id.cb_bluetooth;
      CheckBox cbBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (cbBluetooth == null) {
        break missingId;
      }

      id = R.id.pb_bluetooth;
      ProgressBar pbBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (pbBluetooth == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here even
      // with all three children present.
      return new DialogBluetoothListBinding((ConstraintLayout) rootView, cbBluetooth, pbBluetooth, recyclerView);
    }
    // getResourceName maps the last attempted id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
