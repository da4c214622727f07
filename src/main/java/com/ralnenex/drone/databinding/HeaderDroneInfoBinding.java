/*
 * Exposes a ConstraintLayout kept in the public, mutable rootLayout field as the binding root;
 * getRoot returns whatever that field currently holds.
 */
package com.ralnenex.drone.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderDroneInfoBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
