/*
 * Wraps one inflated dialog layout and holds direct references to its root and seven child views,
 * so callers reach them without repeated lookups. Either inflate overload loads the layout and
 * hands its root to bind. bind looks up each child by resource id in a fixed order, then either
 * builds the binding or throws. All fields are final and set once in the constructor, so a binding
 * always refers to the view tree it was built from.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnenex.drone.R;

public final class DialogOneKeyTakeOffBinding implements ViewBinding {
    /**
     * The layout's top-level view, which getRoot returns; bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView iconImage;

    /**
     * Typed as a plain View rather than a button or text view, so only View methods such as click
     * listeners are available without a cast.
     */
    @NonNull
    public final View btConfirm;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView tvTitle;

    public DialogOneKeyTakeOffBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
            @NonNull ImageView iconImage, @NonNull View btConfirm, @NonNull TextView tvCancel,
            @NonNull TextView messageText, @NonNull TextView confirmText, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.iconImage = iconImage;
        this.btConfirm = btConfirm;
        this.tvCancel = tvCancel;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static DialogOneKeyTakeOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOneKeyTakeOffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToRoot is always false here. This lets the inflater use
        // the parent's layout params while still returning the inflated root itself rather than
        // the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.dialog_one_key_take_off, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOneKeyTakeOffBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.hoz_divider;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.iv_action;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.middle_divider;
            View btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogOneKeyTakeOffBinding((ConstraintLayout) rootView, bgView, iconImage,
                    btConfirm, tvCancel, messageText, confirmText, tvTitle);
        }
        // Turns the numeric id into its resource name so the exception names the missing view; for
        // example, a layout lacking only the title fails after the six earlier lookups succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
