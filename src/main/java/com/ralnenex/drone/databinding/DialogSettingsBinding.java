/*
 * Binds a settings dialog layout made of a fragment container and four LinearLayout entries for
 * about, device, military and system settings. The inflate methods build the view tree and pass
 * its root to bind. bind resolves the five children in a fixed order and either returns a binding
 * holding them or throws with the name of the first missing one.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnenex.drone.R;

public final class DialogSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A FragmentContainerView, so fragment transactions can target it through its id; the binding
     * itself places no fragment there.
     */
    @NonNull
    public final FragmentContainerView container;

    /**
     * The four entries are LinearLayouts found by id; the binding attaches no click handling to
     * them.
     */
    @NonNull
    public final LinearLayout itemOne;

    @NonNull
    public final LinearLayout itemTwo;

    @NonNull
    public final LinearLayout itemThree;

    @NonNull
    public final LinearLayout systemSettingView;

    public DialogSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView container, @NonNull LinearLayout itemOne,
            @NonNull LinearLayout itemTwo, @NonNull LinearLayout itemThree,
            @NonNull LinearLayout systemSettingView) {
        this.rootView = rootView;
        this.container = container;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.systemSettingView = systemSettingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root that bind expects; a true value
        // would hand bind the parent instead.
        View root = inflater.inflate(R.layout.dialog_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.fl_container;
            // findChildViewById is generic, so if a view of a different class sits under this id,
            // the assignment fails with ClassCastException instead of returning null.
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ll_setting_battery;
            LinearLayout itemOne = ViewBindings.findChildViewById(rootView, id);
            if (itemOne == null) {
                break missingId;
            }

            id = R.id.ll_setting_fly;
            LinearLayout itemTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemTwo == null) {
                break missingId;
            }

            id = R.id.ll_setting_system;
            LinearLayout itemThree = ViewBindings.findChildViewById(rootView, id);
            if (itemThree == null) {
                break missingId;
            }

            id = R.id.ll_settings;
            LinearLayout systemSettingView = ViewBindings.findChildViewById(rootView, id);
            if (systemSettingView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed, so the binding never holds a null
            // field.
            return new DialogSettingsBinding((ConstraintLayout) rootView, container, itemOne,
                    itemTwo, itemThree, systemSettingView);
        }
        // Converts the failing id into a resource name for the message; inflate throws the same
        // exception, since it calls bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
