/*
 * Serves as the base for the review prompt sheet. It holds one lazily built
 * ComponentContextWrapper and injects ReviewPromptSheet through ClickableTextUpdate. Each attach
 * path runs the same order: call super, build the wrapper if it is absent, then inject. The
 * injected flag ensures that only the first of those calls reaches the component.
 */
package com.gardarel.neighborutils.reviews;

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

public abstract class Hilt_ReviewPromptSheet extends ComposeBottomSheet {
    private boolean disableGetContextFix;

    private ContextWrapper componentContext;

    private boolean injected = false;

    /**
     * Passes isFmRootSheet to ComposeBottomSheet unchanged. This class stores no copy of it.
     */
    public Hilt_ReviewPromptSheet(boolean isFmRootSheet) {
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
            ((ClickableTextUpdate) generatedComponent()).inject((ReviewPromptSheet) this);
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

    /**
     * Leaves every setting to the superclass's no-argument constructor. The wrapper and the
     * injected flag start empty either way.
     */
    public Hilt_ReviewPromptSheet() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DismissRequestHandler.check(
                componentContext == null
                        || ComponentContexts.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // Runs after the check, so on the first attach the wrapper is built from the host context
        // that was just attached.
        initializeComponentContext();
        inject();
    }
}
