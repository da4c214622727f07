/*
 * Binds a waypoint dialog layout whose ConstraintLayout root holds a background view, a divider
 * and ten text views. The binding only stores references; callers write values into these views.
 * inflate loads the layout and calls bind. bind must find all twelve children, or it throws on the
 * first one that is missing.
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
public final class DialogWayPointBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider1;

    /**
     * The ten TextViews hold no formatting of their own; any units or number formatting come from
     * the code that sets their text.
     */
    @NonNull
    public final TextView tvAltitude;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVe;

    @NonNull
    public final TextView tvVl;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tvWaypointDialogCancel;

    /**
     * Takes the views in the same order bind finds them. The constructor does no checking, so
     * calling it directly skips the missing-view error and accepts whatever is passed.
     */
    public DialogWayPointBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
            @NonNull View divider1, @NonNull TextView tvAltitude, @NonNull TextView distanceText,
            @NonNull TextView tvHeading, @NonNull TextView tvTitle, @NonNull TextView tvVe,
            @NonNull TextView tvVl, @NonNull TextView tvSpeed, @NonNull TextView tvState,
            @NonNull TextView timeText, @NonNull TextView tvWaypointDialogCancel) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.divider1 = divider1;
        this.tvAltitude = tvAltitude;
        this.distanceText = distanceText;
        this.tvHeading = tvHeading;
        this.tvTitle = tvTitle;
        this.tvVe = tvVe;
        this.tvVl = tvVl;
        this.tvSpeed = tvSpeed;
        this.tvState = tvState;
        this.timeText = timeText;
        this.tvWaypointDialogCancel = tvWaypointDialogCancel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWayPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWayPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while bind
        // still receives the layout's own root.
        View root = inflater.inflate(R.layout.dialog_way_point, parent, false);
        // Attaching after inflation keeps the returned root unchanged; parent must be non-null in
        // this case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWayPointBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Twelve lookups run in this order. For example, if tvSpeed is absent, the first eight
            // succeed, id stops at the ninth value and the error names that resource.
            id = R.id.btn_divider;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.hoz_divider;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
            if (tvAltitude == null) {
                break missingId;
            }

            id = R.id.tv_drone_electricity;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.tv_right_now;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_ve;
            TextView tvVe = ViewBindings.findChildViewById(rootView, id);
            if (tvVe == null) {
                break missingId;
            }

            id = R.id.tv_vl;
            TextView tvVl = ViewBindings.findChildViewById(rootView, id);
            if (tvVl == null) {
                break missingId;
            }

            id = R.id.tv_voyage_length;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_voyage_time;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_vt;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_waypoint_dialog_cancel;
            TextView tvWaypointDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvWaypointDialogCancel == null) {
                break missingId;
            }

            // Built only when every lookup has succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new DialogWayPointBinding((ConstraintLayout) rootView, bgView, divider1,
                    tvAltitude, distanceText, tvHeading, tvTitle, tvVe, tvVl, tvSpeed, tvState,
                    timeText, tvWaypointDialogCancel);
        }
        // Resolves the failed id to its resource name; if the id is not in the resources at all,
        // getResourceName throws its own exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
