/*
 * Supplies a set of four view bindings through the Factory interface, and exposes one shared
 * provider instance through a nested holder class.
 */
package app.network.providers;

import com.squareup.workflow1.ui.backstack.BackStackContainer;

import java.util.Set;

import collections.SetFactory;

import app.ui.widgets.ImmutableSets;

import inject.Factory;

import screens.ScreenBindings;

import steps.StepBindings;

import views.ViewBinding;

public final class ComponentSetProvider implements Factory {
    @Override
    public final Object get() {
        // Each get call builds the set again from the same four bindings, in this fixed order.
        Set set = SetFactory.setOf(new ViewBinding[]{com.jalrador.sdk2.inquiry.internal.f_2.e, BackStackContainer.d, ScreenBindings.VIEW_BINDING, StepBindings.VIEW_BINDING});
        ImmutableSets.checkNotNull(set);
        return (Set) set;
    }

    public static final class ComponentSetHolder {
        public static final ComponentSetProvider INSTANCE = new ComponentSetProvider();
    }
}
