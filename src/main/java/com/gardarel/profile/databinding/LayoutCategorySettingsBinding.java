/*
 * Binds the category-settings layout: a ConstraintLayout root holding a title plus a push row and
 * an sms row, each with a container, a label and a SwitchMaterial. Both inflate methods funnel
 * into bind, which resolves the seven children in a fixed order and throws naming the first
 * missing one, so a returned binding never holds a null field. The root is not looked up; it is
 * cast to ConstraintLayout in the constructor call.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.gardarel.profile.R;

public final class LayoutCategorySettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout pushContainer;

    @NonNull
    public final TextView pushLabel;

    @NonNull
    public final SwitchMaterial pushSwitch;

    @NonNull
    public final ConstraintLayout smsContainer;

    @NonNull
    public final TextView smsLabel;

    @NonNull
    public final SwitchMaterial smsSwitch;

    @NonNull
    public final TextView title;

    private LayoutCategorySettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout pushContainer, @NonNull TextView pushLabel,
            @NonNull SwitchMaterial pushSwitch, @NonNull ConstraintLayout smsContainer,
            @NonNull TextView smsLabel, @NonNull SwitchMaterial smsSwitch, @NonNull TextView title) {
        this.rootView = rootView;
        this.pushContainer = pushContainer;
        this.pushLabel = pushLabel;
        this.pushSwitch = pushSwitch;
        this.smsContainer = smsContainer;
        this.smsLabel = smsLabel;
        this.smsSwitch = smsSwitch;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCategorySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCategorySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // the parent while still returning the inflated root. The caller must pass a non-null
        // parent when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_category_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCategorySettingsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run pushContainer, pushLabel, pushSwitch, smsContainer, smsLabel, smsSwitch,
        // title, each storing its id first. If both smsLabel and title were missing, only smsLabel
        // would be reported, because the block exits at the first null.
        missingId: {
            id = R.id.pushContainer;
            ConstraintLayout pushContainer = ViewBindings.findChildViewById(rootView, id);
            if (pushContainer == null) {
                break missingId;
            }

            id = R.id.pushLabel;
            TextView pushLabel = ViewBindings.findChildViewById(rootView, id);
            if (pushLabel == null) {
                break missingId;
            }

            id = R.id.pushSwitch;
            SwitchMaterial pushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pushSwitch == null) {
                break missingId;
            }

            id = R.id.smsContainer;
            ConstraintLayout smsContainer = ViewBindings.findChildViewById(rootView, id);
            if (smsContainer == null) {
                break missingId;
            }

            id = R.id.smsLabel;
            TextView smsLabel = ViewBindings.findChildViewById(rootView, id);
            if (smsLabel == null) {
                break missingId;
            }

            id = R.id.smsSwitch;
            SwitchMaterial smsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (smsSwitch == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException if bind is handed a view that is not
            // a ConstraintLayout, even when all children were found.
            return new LayoutCategorySettingsBinding((ConstraintLayout) rootView, pushContainer,
                    pushLabel, pushSwitch, smsContainer, smsLabel, smsSwitch, title);
        }
        // getResourceName gives the full resource name of the missing id, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
