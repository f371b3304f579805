/*
 * Serves as the base for the listing optimization sheet. It injects ListingOptimizationBottomSheet
 * through PreferencesLazyContent and wraps the host context in a ComponentContextWrapper bound to
 * this sheet. The wrapper is created on the first attach or the first getContext call that sees a
 * host context, and it is then reused for the life of the object. Each onAttach overload first
 * builds the wrapper and then injects, and getContext, onGetLayoutInflater and the injection step
 * all share that wrapper and the injected flag.
 */
package com.gardarel.neighborutils.listingoptimization;

import listingoptimizationdi.PreferencesLazyContent;

import contextfix.ContextUtils;
import componentcontext.ComponentContextWrapper;
import componentcontext.ComponentContexts;

import preconditions.DismissRequestHandler;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gardarel.utils.compose.ComposeBottomSheet;

public abstract class Hilt_ListingOptimizationBottomSheet extends ComposeBottomSheet {
    private boolean disableGetContextFix;

    private ContextWrapper componentContext;

    private boolean injected = false;

    public Hilt_ListingOptimizationBottomSheet(boolean isFmRootSheet) {
        super(isFmRootSheet);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Worked case: after initialization with the flag true, a detached sheet whose host
        // context is null still gets the cached wrapper. With the flag false, the same sheet gets
        // null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the component call, so a second onAttach, or a failure inside
            // the component call, never leads to a second injection.
            injected = true;
            ((PreferencesLazyContent) generatedComponent()).inject((ListingOptimizationBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater,
                    this));
    }

    public Hilt_ListingOptimizationBottomSheet() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DismissRequestHandler.check(
                componentContext == null
                        || ComponentContexts.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
