/*
 * Binds a footer layout that holds only a circular progress bar under a ConstraintLayout root.
 * Unlike the dialog bindings, there is no single-argument inflate, so callers always pass a parent
 * and an attach flag. bind still fails with a named NullPointerException if the bar is missing.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ralnenex.drone.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressCircular;

    public FooterViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressCircular) {
        this.rootView = rootView;
        this.progressCircular = progressCircular;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent afterwards, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id comes from the AppCompat library's R class rather than a numeric constant, so
            // the layout must use that library id for the lookup to succeed.
            id = R.id.progress_circular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            // The cast requires the footer root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new FooterViewBinding((ConstraintLayout) rootView, progressCircular);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
