/*
 * Serves as the base for the inbox filter sheet. Once the sheet is attached, it wraps the host
 * context in a ComponentContextWrapper tied to this sheet and injects InboxFilterBottomSheet
 * through InboxFilterComponent. Both onAttach overloads build the wrapper lazily and then call
 * inject, and the injected flag keeps injection to a single run. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so any code that asks this sheet for a context or
 * inflates its views gets the wrapper instead of the plain host context.
 */
package com.gardarel.chat.mgmttab.filter;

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

public abstract class Hilt_InboxFilterBottomSheet extends ComposeBottomSheet {
    private boolean disableGetContextFix;

    private ContextWrapper componentContext;

    private boolean injected = false;

    public Hilt_InboxFilterBottomSheet(boolean isFmRootSheet) {
        super(isFmRootSheet);
    }

    private void initializeComponentContext() {
        // The wrapper and the flag are computed together, and only on the first call. Later calls
        // keep both, even if the host context has changed since.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Until the first initialization, disableGetContextFix is still false, so a sheet with no
        // host context gets null here instead of a wrapper built around a null base.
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
            ((InboxFilterComponent) generatedComponent()).inject((InboxFilterBottomSheet) this);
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

    public Hilt_InboxFilterBottomSheet() {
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
