/*
 * Binds a small ConstraintLayout dialog layout with a divider, an OK text and a title text.
 * inflate creates the tree and defers to bind. bind resolves the three children in order and
 * throws on the first one missing, so a returned binding never has null fields.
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

/**
 * 航点任务
 */
public final class DialogWayPointCompleteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    /**
     * The only action view here; click handling is attached by the caller, not by the binding.
     */
    @NonNull
    public final TextView btOk;

    @NonNull
    public final TextView confirmText;

    public DialogWayPointCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
            @NonNull TextView btOk, @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.btOk = btOk;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWayPointCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWayPointCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind requires.
        View root = inflater.inflate(R.layout.dialog_way_point_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWayPointCompleteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Each lookup records its id first; if, for instance, the title is absent, id ends on
            // the third value and that name appears in the message.
            id = R.id.hoz_divider;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new DialogWayPointCompleteBinding((ConstraintLayout) rootView, divider1, btOk,
                    confirmText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
