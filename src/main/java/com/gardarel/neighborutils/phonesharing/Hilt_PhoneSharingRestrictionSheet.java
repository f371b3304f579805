/*
 * Serves as the base for the phone sharing restriction sheet. On attach, it builds a
 * ComponentContextWrapper around the host context and injects PhoneSharingRestrictionSheet through
 * ListingDraftSaver, at most once per object. getContext returns that wrapper whenever a host
 * context exists, and onGetLayoutInflater gives view inflation a matching wrapped context. The
 * Activity overload of onAttach also checks that a wrapper built earlier belongs to the same
 * activity.
 */
package com.gardarel.neighborutils.phonesharing;

import phonesharingdi.ListingDraftSaver;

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

public abstract class Hilt_PhoneSharingRestrictionSheet extends ComposeBottomSheet {
    private boolean disableGetContextFix;

    private ContextWrapper componentContext;

    private boolean injected = false;

    public Hilt_PhoneSharingRestrictionSheet(boolean isFmRootSheet) {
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
            ((ListingDraftSaver) generatedComponent()).inject((PhoneSharingRestrictionSheet) this);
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
        // cloneInContext leaves the inflater from super untouched and returns a copy whose context
        // is a wrapper built from that inflater and this sheet. Views inflated for the sheet
        // therefore see the wrapper.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater,
                    this));
    }

    public Hilt_PhoneSharingRestrictionSheet() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes when no wrapper exists yet, or when the wrapper unwraps to this same
        // activity. Attaching to a different activity after the wrapper was built fails the
        // condition, because the wrapper is never rebuilt.
        DismissRequestHandler.check(
                componentContext == null
                        || ComponentContexts.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
