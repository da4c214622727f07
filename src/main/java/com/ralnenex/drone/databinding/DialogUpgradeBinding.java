/*
 * Exposes a ConstraintLayout root and two text views as mutable public fields with no inflate or
 * bind method, so whoever creates it must assign rootView before getRoot returns anything but
 * null.
 */
package com.ralnenex.drone.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogUpgradeBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public TextView tv_content;

    @NonNull
    public TextView tv_remind;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
