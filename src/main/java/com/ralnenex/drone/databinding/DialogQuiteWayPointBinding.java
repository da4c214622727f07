/*
 * Binds a confirmation dialog layout with a ConstraintLayout root, a background view, a divider
 * and three text views used as title, cancel and OK. inflate loads the layout detached, optionally
 * adds it to the parent, then passes the root to bind. bind resolves each child id in turn and
 * fails on the first one that is absent.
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
 * 退出航点任务确认
 */
public final class DialogQuiteWayPointBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    /**
     * A plain View, unlike the TextView field of the same name in the take-off dialog binding.
     */
    @NonNull
    public final View divider1;

    /**
     * Cancel and OK are TextViews acting as buttons; click handling is added by whoever holds the
     * binding.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    public DialogQuiteWayPointBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
            @NonNull View divider1, @NonNull TextView tvCancel, @NonNull TextView tvSure,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.divider1 = divider1;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuiteWayPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuiteWayPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the layout's own root view and
        // not the parent.
        View root = inflater.inflate(R.layout.dialog_quite_way_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuiteWayPointBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Each step stores the id before looking it up, so when a break leaves the block, id
            // names exactly the view that was missing.
            id = R.id.hoz_divider;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.middle_divider;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogQuiteWayPointBinding((ConstraintLayout) rootView, bgView, divider1,
                    tvCancel, tvSure, tvTitle);
        }
        // getResourceName gives a readable name for the failed id; the NullPointerException then
        // reaches the caller of bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
