/*
 * Binds the listings-summary layout, exposing its ConstraintLayout root and its single summary
 * TextView. Inflation and binding follow one path: inflate always ends in bind, which finds
 * tvListingsSummary by id or throws with its resource name.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.profile.R;

public final class LayoutListingsSummaryEpoxyModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvListingsSummary;

    private LayoutListingsSummaryEpoxyModelBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvListingsSummary) {
        this.rootView = rootView;
        this.tvListingsSummary = tvListingsSummary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListingsSummaryEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListingsSummaryEpoxyModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it after
        // inflating unattached.
        View root = inflater.inflate(R.layout.layout_listings_summary_epoxy_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListingsSummaryEpoxyModelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With one required child, any lookup failure reports tvListingsSummary. The root is
            // cast rather than searched, so a root that is not a ConstraintLayout throws
            // ClassCastException instead.
            id = R.id.tvListingsSummary;
            TextView tvListingsSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvListingsSummary == null) {
                break missingId;
            }

            return new LayoutListingsSummaryEpoxyModelBinding((ConstraintLayout) rootView,
                    tvListingsSummary);
        }
        // The numeric id is resolved to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
