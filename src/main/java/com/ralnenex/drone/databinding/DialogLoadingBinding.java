/*
 * Holds only a root ConstraintLayout, assigned directly since there is no constructor, inflate or
 * bind; getRoot returns whatever was last stored.
 */
package com.ralnenex.drone.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
