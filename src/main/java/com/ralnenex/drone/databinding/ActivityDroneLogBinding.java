/*
 * Exposes a ConstraintLayout as the binding root; getRoot returns whatever view rootView holds
 * when it is called.
 */
package com.ralnenex.drone.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDroneLogBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
