/*
 * Declares the data-binding holder for the account-verification layout, exposing its container,
 * icon and title views as fields set through the protected constructor. The static inflate and
 * bind methods do not construct this class themselves; they hand the layout id to ViewDataBinding
 * and type or cast the binding it returns. Every overload without a component argument forwards to
 * its deprecated twin, passing DataBindingUtil's default component.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardarel.profile.R;

public abstract class ProfileAccountVerificationModelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerVerificationRequired;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView title;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the subclass
     * decides its value.
     */
    protected ProfileAccountVerificationModelBinding(@Nullable Object _bindingComponent,
            @Nullable View _root, int _localFieldCount,
            @NonNull ConstraintLayout containerVerificationRequired, @NonNull ImageView imgIcon,
            @NonNull TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerVerificationRequired = containerVerificationRequired;
        this.imgIcon = imgIcon;
        this.title = title;
    }

    @NonNull
    public static ProfileAccountVerificationModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileAccountVerificationModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given root and attach flag and returns the
        // binding created for it; attachToRoot true adds the view to root.
        return ViewDataBinding.<ProfileAccountVerificationModelBinding>inflateInternal(inflater, R.layout.profile_account_verification_model, root, attachToRoot, component);
    }

    @NonNull
    public static ProfileAccountVerificationModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileAccountVerificationModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ProfileAccountVerificationModelBinding>inflateInternal(inflater, R.layout.profile_account_verification_model, null, false, component);
    }

    @NonNull
    public static ProfileAccountVerificationModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileAccountVerificationModelBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast assumes the returned binding
        // belongs to this class.
        return (ProfileAccountVerificationModelBinding)bind(component, view, R.layout.profile_account_verification_model);
    }
}
