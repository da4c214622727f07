/*
 * Binds a LinearLayout-rooted dialog layout to five text views: agree and disagree actions, a
 * disclaimer title and body, and a message label. Callers either inflate through one of the two
 * inflate methods or pass an existing root to bind. Both paths end in the same lookup sequence, so
 * a binding is produced only when all five views are present.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnenex.drone.R;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to LinearLayout, so a layout with a different
     * root type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Agree and disagree are separate TextViews, and the binding attaches no behaviour to them, so
     * click listeners are set by the caller on these fields.
     */
    @NonNull
    public final TextView tvPrivacyAgree;

    @NonNull
    public final TextView tvPrivacyDisagree;

    @NonNull
    public final TextView disclaimerTitleView;

    @NonNull
    public final TextView policyText;

    @NonNull
    public final TextView messageLabelView;

    public DialogPrivacyAgreementBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPrivacyAgree,
            @NonNull TextView tvPrivacyDisagree,
            @NonNull TextView disclaimerTitleView,
            @NonNull TextView policyText,
            @NonNull TextView messageLabelView) {
        this.rootView = rootView;
        this.tvPrivacyAgree = tvPrivacyAgree;
        this.tvPrivacyDisagree = tvPrivacyDisagree;
        this.disclaimerTitleView = disclaimerTitleView;
        this.policyText = policyText;
        this.messageLabelView = messageLabelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, which
        // bind needs; passing true would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
        // Only when attachToParent is true is parent used, and it must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.tv_privacy_agree;
            // Lookups run in field order and stop at the first null, so only the first missing
            // view is reported even if several are absent.
            TextView tvPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyAgree == null) {
                break missingId;
            }

            id = R.id.tv_privacy_disagree;
            TextView tvPrivacyDisagree = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyDisagree == null) {
                break missingId;
            }

            id = R.id.tv_privacy_navigate;
            TextView disclaimerTitleView = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerTitleView == null) {
                break missingId;
            }

            id = R.id.tv_privacy_paragraph1;
            TextView policyText = ViewBindings.findChildViewById(rootView, id);
            if (policyText == null) {
                break missingId;
            }

            id = R.id.tv_privacy_paragraph2;
            TextView messageLabelView = ViewBindings.findChildViewById(rootView, id);
            if (messageLabelView == null) {
                break missingId;
            }

            return new DialogPrivacyAgreementBinding((LinearLayout) rootView, tvPrivacyAgree,
                    tvPrivacyDisagree, disclaimerTitleView, policyText,
                    messageLabelView);
        }
        // Reached only through a break, with id still holding the value of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
