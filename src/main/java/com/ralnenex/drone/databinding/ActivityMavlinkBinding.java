/*
 * Exposes a ConstraintLayout through the ViewBinding interface; getRoot returns whatever has been
 * assigned to the public root field.
 */
package com.ralnenex.drone.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMavlinkBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
