/*
 * Supplies a set of two view bindings, the dialog view factory and BackStackContainer.d, checked
 * for null before it is returned. A nested holder keeps one shared provider instance.
 */
package dialog;

import app.ui.widgets.ImmutableSets;

import collections.Sets;

import com.squareup.workflow1.ui.backstack.BackStackContainer;

import inject.Factory;

import java.util.Set;

import ui.ViewBinding;

public final class BackStackSetProvider implements Factory {

    @Override
    public Object get() {
        Set set = Sets.setOf(new ViewBinding[]{DialogViewFactory.FACTORY, BackStackContainer.d});
        ImmutableSets.requireNonNull(set);
        return set;
    }

    public static final class SingletonHolder {

        public static final BackStackSetProvider INSTANCE = new BackStackSetProvider();
    }
}
