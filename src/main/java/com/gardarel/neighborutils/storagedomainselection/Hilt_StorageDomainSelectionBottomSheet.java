/*
 * Serves as the base for the storage domain selection sheet. It wraps the host context in a
 * ComponentContextWrapper tied to this sheet and runs an injection step once after attach.
 * getContext and onGetLayoutInflater expose wrapped contexts, and both onAttach overloads share
 * the lazily built wrapper and the one-shot injected flag. The Activity overload additionally
 * checks that an existing wrapper was built for the same activity.
 */
package com.gardarel.neighborutils.storagedomainselection;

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

public abstract class Hilt_StorageDomainSelectionBottomSheet extends ComposeBottomSheet {
    private boolean disableGetContextFix;

    private ContextWrapper componentContext;

    private boolean injected = false;

    public Hilt_StorageDomainSelectionBottomSheet(boolean isFmRootSheet) {
        super(isFmRootSheet);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            // The flag is read from the raw host context, not from the wrapper. Because it is
            // computed only once, it reflects the first context seen.
            this.disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public Context getContext() {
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
            injected = true;
            // Nothing is injected here; only the component and sheet types are checked.
            ListingFeesKt component = (ListingFeesKt) generatedComponent();
            StorageDomainSelectionBottomSheet sheet = (StorageDomainSelectionBottomSheet) this;
            // Calling getClass throws NullPointerException when the component is null, so a
            // missing component fails here on the first attach rather than later.
            component.getClass();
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
        // The cloned inflater's context wraps the original inflater together with this sheet,
        // while the inflater returned by super stays unchanged.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater,
                    this));
    }

    public Hilt_StorageDomainSelectionBottomSheet() {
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
