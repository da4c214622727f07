/*
 * Binds a small ConstraintLayout dialog layout with a divider, a message text and one OK text,
 * giving callers typed access to them. inflate creates the view tree and defers to bind. bind
 * resolves the three children and either returns the binding or throws, naming the first missing
 * id.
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

public final class DialogSdNoInsertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final TextView btOk;

    @NonNull
    public final TextView confirmText;

    public DialogSdNoInsertBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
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
    public static DialogSdNoInsertBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with no parent and no attachment; the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSdNoInsertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true, the root is added
        // explicitly below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_sd_no_insert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSdNoInsertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Three lookups run in the order divider, OK, message; if, for example, only the
            // message view is absent, id ends as the third value and that name is reported.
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

            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new DialogSdNoInsertBinding((ConstraintLayout) rootView, divider1, btOk,
                    confirmText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
